/*
 * Holds references to the purchase screen's buy button, title and subtitle texts and app bar, plus
 * the PurchasesViewModel that a concrete subclass binds to them. inflate builds the
 * fragment_purchases layout through the data-binding runtime and casts the result, and callers
 * then pass the view model in with setPurchasesViewModel.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import purchases.PurchasesViewModel;

public abstract class PurchasesFragmentBinding extends ViewDataBinding {

  /**
   * Final references set once by the constructor from the inflated layout.
   */
  public final MaterialButton buyButton;
  public final MaterialTextView titleText;
  public final MaterialTextView subtitleText;
  public final AppBarLayout appBar;

  /**
   * Set through setPurchasesViewModel, which the concrete subclass implements.
   */
  protected PurchasesViewModel purchasesViewModel;

  protected PurchasesFragmentBinding(Object bindingComponent, View view, int localFieldCount
      , MaterialButton buyButton, MaterialTextView titleText, MaterialTextView subtitleText
      , AppBarLayout appBar) {
    super(bindingComponent, view, localFieldCount);
    this.buyButton = buyButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.appBar = appBar;
  }

  public static PurchasesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes unchanged to inflateInternal; the cast assumes the runtime returns this
   * binding type for the layout.
   */
  @Deprecated
  public static PurchasesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (PurchasesFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchases, root, attachToRoot, component);
  }

  public abstract void setPurchasesViewModel(PurchasesViewModel purchasesViewModel);

}
