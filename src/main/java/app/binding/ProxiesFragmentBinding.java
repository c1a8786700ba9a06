/*
 * Holds references to the views of the fragment_proxies layout, along with the ProxiesViewModel
 * that supplies its data and the ActionListener that receives switch toggles. inflate builds the
 * layout through the data-binding runtime and casts the result. Callers then pass the listener
 * with setSwitchViewModel and the view model with setProxiesViewModel, and the concrete subclass
 * applies both.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import proxies.ProxiesViewModel;
import app.browse.ui.ActionListener;

public abstract class ProxiesFragmentBinding extends ViewDataBinding {

  /**
   * Final references set once in the constructor; the subclass fills the list, empty layout and
   * proxySwitch from the view model.
   */
  public final FrameLayout container;
  public final ShapeableImageView emptyIcon;
  public final ConstraintLayout emptyLayout;
  public final RecyclerView recyclerView;
  public final LinearLayout switchContainer;
  public final MaterialSwitch proxySwitch;
  public final MaterialTextView emptyText;

  /**
   * Set only through setSwitchViewModel and read when the switch is toggled.
   */
  protected ActionListener actionListener;
  protected ProxiesViewModel proxiesViewModel;

  protected ProxiesFragmentBinding(Object bindingComponent, View view, int localFieldCount
      , FrameLayout container, ShapeableImageView emptyIcon, ConstraintLayout emptyLayout
      , RecyclerView recyclerView, LinearLayout switchContainer, MaterialSwitch proxySwitch
      , MaterialTextView emptyText) {
    super(bindingComponent, view, localFieldCount);
    this.container = container;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.switchContainer = switchContainer;
    this.proxySwitch = proxySwitch;
    this.emptyText = emptyText;
  }

  public static ProxiesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the component unchanged to inflateInternal with R.layout.fragment_proxies; the cast
   * assumes the runtime returns this binding type for that layout.
   */
  @Deprecated
  public static ProxiesFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ProxiesFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_proxies, root, attachToRoot, component);
  }

  public abstract void setSwitchViewModel(ActionListener switchViewModel);

  public abstract void setProxiesViewModel(ProxiesViewModel proxiesViewModel);

}
