/*
 * Binds the proxies screen to a ProxiesViewModel: the selected proxy's title goes to the title
 * text, the enabled flag checks proxySwitch, and the proxy list fills the RecyclerView and decides
 * whether the empty layout shows. Each observable has its own slot, and any change or setter only
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then rebinds just the views
 * whose masks match, and toggles go out through the ActionListener. Bits: 1 selection, 2 enabled
 * flag, 4 list, 8 listener, 32 view model, 64 full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import app.video.ProxyData;
import proxies.ProxiesViewModel;
import app.browse.ui.ActionListener;

public class ProxiesFragmentBindingImpl extends ProxiesFragmentBinding implements callback.SwitchCheckListener.SwitchCheckHandler {

  private static final SparseIntArray sViewsWithIds;

  // Views without bindings, by their index in the bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.anchor, 6);
    sViewsWithIds.put(R.id.iv_empty_icon, 7);
    sViewsWithIds.put(R.id.tv_empty_text, 8);
  }

  /**
   * Locked on this for every read and write; executeBindings is the only place that clears it.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;
  private final MaterialTextView titleText;
  private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

  public ProxiesFragmentBindingImpl(DataBindingComponent bindingComponent, View view) {
    // Nine slots: 0 root, 1 title, 2 switch, 3 list, 4 empty layout, and 5 to 8 as mapped in
    // sViewsWithIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
  }

  private ProxiesFragmentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Three observed fields. Slots 0, 1 and 2 must match the cases in onFieldChange() and the
    // updateRegistration calls in executeBindings().
    super(bindingComponent, view, 3
        , (FrameLayout) bindings[6]
        , (ShapeableImageView) bindings[7]
        , (ConstraintLayout) bindings[4]
        , (RecyclerView) bindings[3]
        , (LinearLayout) bindings[5]
        , (MaterialSwitch) bindings[2]
        , (MaterialTextView) bindings[8]
    );
    // Drops the binding tags that mapBindings used to find each bound view.
    this.emptyLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (MaterialTextView) bindings[1];
    this.titleText.setTag(null);
    this.recyclerView.setTag(null);
    this.proxySwitch.setTag(null);
    setRootTag(view);
    // Source id 1 is handed back to onCheckedChanged, which ignores it because only one switch
    // reports here.
    this.checkedChangeListener = new callback.SwitchCheckListener(this, 1);
    // Runs the first full pass; with no view model yet, the list counts as empty, the title is
    // null and the switch is unchecked.
    invalidateAll();
  }

  private boolean onChangeSelectedProxy(ObservableField<ProxyData> SelectedProxy, int fieldId) {
    // Only field id 0 marks bit 1, which lies in masks 97 and 103 but not 98 or 100, so just the
    // title is rebound.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProxyEnabled(ObservableField<Boolean> ProxyEnabled, int fieldId) {
    // Bit 2 reaches only mask 98 among the view updates, so an enabled-flag change updates just
    // the switch.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeProxyList(ObservableList<ProxyData> ProxyList, int fieldId) {
    // Bit 4 reaches only mask 100 among the view updates, so a list change rebinds the list and
    // empty layout but leaves the title and switch alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
          return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots 0, 1 and 2 are the numbers passed to updateRegistration for the selected proxy,
    // enabled flag and list; each cast relies on that match.
    switch(localFieldId) {
      case 0:
        return onChangeSelectedProxy((ObservableField<ProxyData>) object, fieldId);
      case 1:
        return onChangeProxyEnabled((ObservableField<Boolean>) object, fieldId);
      case 2:
        return onChangeProxyList((ObservableList<ProxyData>) object, fieldId);
    }
    return false;
  }

  @Override
  public final void onCheckedChanged(int sourceId, CompoundButton callbackArg0, boolean callbackArg1) {
    // The listener is read at each toggle, so bit 8 from setSwitchViewModel appears in no mask in
    // executeBindings(). With no listener set, toggles are dropped.
    final ActionListener actionListener = this.actionListener;
    boolean actionListenerJavaLangObjectNull = false;

    actionListenerJavaLangObjectNull = actionListener != null;
    if (actionListenerJavaLangObjectNull) {
        actionListener.onToggle(callbackArg1);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 13 and 28 match the ids the setters pass to notifyPropertyChanged; an unknown id returns
    // false with nothing changed.
    if (13 == variableId) {
      setSwitchViewModel((ActionListener) variable);
    } else if (28 == variableId) {
      setProxiesViewModel((ProxiesViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setSwitchViewModel(ActionListener switchViewModel) {
    this.actionListener = switchViewModel;
    synchronized(this) {
      mDirtyFlags |= 8L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setProxiesViewModel(ProxiesViewModel proxiesViewModel) {
    this.proxiesViewModel = proxiesViewModel;
    synchronized(this) {
      // Bit 32 is in masks 97, 98 and 100, so a new view model re-reads all three observables and
      // moves each registration to it.
      mDirtyFlags |= 32L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Replaces pending bits with 64, which every mask includes, and also marks the switch
        // listener for attaching.
        mDirtyFlags = 64L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing under the lock lets a change that arrives mid-pass set new bits for the
    // next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }

    ProxiesViewModel proxiesViewModel = this.proxiesViewModel;
    boolean proxyEnabledValue = false;
    String selectedProxyTitle = null;
    ObservableField<ProxyData> selectedProxy = null;
    int emptyLayoutVisibility = 0;
    ObservableList<ProxyData> proxyList = null;

    // Mask 103 is the union of 97, 98 and 100, the three sections below.
    long proxyViewModelDirtyFlags = (dirtyFlags & (103L));
    if (proxyViewModelDirtyFlags != 0) {
      if ((dirtyFlags & (97L)) != 0) {
        if (proxiesViewModel != null) {
          selectedProxy = proxiesViewModel.getSelectedProxy();
        }
        // Points slot 0 at this view model's field, so later changes to the selection call
        // onFieldChange with localFieldId 0.
        updateRegistration(0, selectedProxy);
        ProxyData selectedProxyGet = null;
        if (selectedProxy != null) {
          selectedProxyGet = selectedProxy.get();
        }

        // A missing view model, an empty field or no selection all leave the title null.
        if (selectedProxyGet != null) {
          selectedProxyTitle = selectedProxyGet.getTitle();
        }
      }

      if ((dirtyFlags & (98L)) != 0) {
        ObservableField<Boolean> proxyEnabled = null;
        if (proxiesViewModel != null) {
          proxyEnabled = proxiesViewModel.getProxyEnabled();
        }
        updateRegistration(1, proxyEnabled);

        // safeUnbox turns a missing or null Boolean into false, so the switch shows unchecked.
        proxyEnabledValue = ViewDataBinding.safeUnbox(proxyEnabled != null ? proxyEnabled.get() : null);
      }

      if ((dirtyFlags & (100L)) != 0) {
        if (proxiesViewModel != null) {
          proxyList = proxiesViewModel.getProxyList();
        }
        updateRegistration(2, proxyList);

        // A missing list counts as size 0; a list of two proxies, for example, gives false here,
        // so the empty layout is GONE.
        int proxyListSize = (proxyList != null ? proxyList.size() : 0);
        boolean proxyListIsEmpty = proxyListSize == 0;

        if ((dirtyFlags & (100L)) != 0) {
            dirtyFlags |= proxyListIsEmpty ? 256L : 128L;
        }
        if ((dirtyFlags & (100L)) != 0) {
            emptyLayoutVisibility = proxyListIsEmpty ? View.VISIBLE : View.GONE;
        }
      }
    }
    // Runs even when proxyList is null, passing null on to setProxyItems.
    if ((dirtyFlags & 100L) != 0) {
      this.emptyLayout.setVisibility(emptyLayoutVisibility);
      adapters.ListBindingAdapters.setProxyItems(this.recyclerView, proxyList);
    }
    if ((dirtyFlags & 97L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, selectedProxyTitle);
    }
    // On a full pass this runs before the listener below is attached, so the first checked value
    // is applied before any toggle listener is in place.
    if ((dirtyFlags & 98L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.proxySwitch, proxyEnabledValue);
    }
    if ((dirtyFlags & 64) != 0) {
      // Attached only on a full refresh and with no inverse listener, so the binding itself never
      // writes the switch state back into the view model.
      CompoundButtonBindingAdapter.setListeners(this.proxySwitch, this.checkedChangeListener, null);
    }
  }
}
