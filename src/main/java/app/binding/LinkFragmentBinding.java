/*
 * Declares the data-binding holder for the link entry screen: it inflates R.layout.fragment_link
 * and exposes its action button, paste button, link field and toolbar as final fields. Callers
 * inflate it, then pass a LinkViewModel to setLinkViewModel, which a concrete subclass implements.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.brasaRix.R;

import video.link.ui.LinkViewModel;

public abstract class LinkFragmentBinding extends ViewDataBinding {

  /**
   * Read by the subclass when it binds; it changes only through setLinkViewModel and is null until
   * then.
   */
  protected LinkViewModel mLinkViewModel;
  public final MaterialButton actionButton;
  public final MaterialButton pasteButton;
  public final TextInputEditText linkField;
  public final MaterialToolbar toolbar;

  protected LinkFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    , MaterialButton actionButton
    , MaterialButton pasteButton
    , TextInputEditText linkField
    , MaterialToolbar toolbar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.pasteButton = pasteButton;
    this.linkField = linkField;
    this.toolbar = toolbar;
  }



  /**
   * Passes the app-wide default binding component, so callers need not supply one.
   */
  public static LinkFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LinkFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if the data-binding runtime creates a LinkFragmentBinding subtype for
    // fragment_link.
    return ((LinkFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_link, root, attachToRoot, bindingComponent));
  }


  /**
   * Abstract, so storing the model and scheduling a rebind are left to the subclass.
   */
  public abstract void setLinkViewModel(LinkViewModel LinkViewModel);
}
