/*
 * Holds typed references to the views of the fragment_progress layout and the two view models that
 * drive it, for a concrete subclass to bind. Callers create it with inflate, which inflates the
 * layout through the data-binding runtime and casts the result. They then hand in the models with
 * setListViewModel and setProgressViewModel, and the subclass turns those calls into view updates.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import app.download.DownloadViewModel;
import browser.tabs.BrowserViewModel;

public abstract class FragmentProgressBinding extends ViewDataBinding {

  /**
   * Final view references filled once by the constructor from the inflated layout; they do not
   * change for the life of the binding.
   */
  public final FrameLayout anchor;
  public final ShapeableImageView emptyIcon;
  public final ConstraintLayout emptyLayout;
  public final FrameLayout progressContainer;
  public final RecyclerView recyclerView;
  public final MaterialToolbar toolbar;
  public final MaterialTextView emptyText;

  /**
   * Set only through setProgressViewModel and null until then, which the subclass treats as an
   * empty list.
   */
  protected DownloadViewModel progressViewModel;

  /**
   * Set only through setListViewModel; its desktop-mode state decides whether progressContainer
   * shows.
   */
  protected BrowserViewModel listViewModel;

  protected FragmentProgressBinding(Object bindingComponent, View view, int localFieldCount,
      FrameLayout anchor, ShapeableImageView emptyIcon, ConstraintLayout emptyLayout
      , FrameLayout progressContainer, RecyclerView recyclerView, MaterialToolbar toolbar
      , MaterialTextView emptyText) {
    super(bindingComponent, view, localFieldCount);
    this.anchor = anchor;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.progressContainer = progressContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
  }

  public static FragmentProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed unchanged to inflateInternal, and R.layout.fragment_progress picks the
   * layout; the cast assumes the runtime returns a binding of this type for that layout.
   */
  @Deprecated
  public static FragmentProgressBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (FragmentProgressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_progress, root, attachToRoot, component);
  }

  public abstract void setListViewModel(BrowserViewModel listViewModel);

  public abstract void setProgressViewModel(DownloadViewModel progressViewModel);

}
