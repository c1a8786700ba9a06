/*
 * Binds the progress screen: an observable list of progress items from DownloadViewModel fills the
 * RecyclerView and toggles the empty-state layout, and an observable desktop-mode flag from
 * BrowserViewModel shows or hides progressContainer. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits
 * and updates just the views whose masks match. Bit 1 is a list change, 2 a desktop-mode change, 4
 * a new list view model, 16 a new progress view model and 32 a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import app.download.DownloadViewModel;
import app.data.entity.ProgressInfo;
import browser.tabs.BrowserViewModel;

public class FragmentProgressBindingImpl extends FragmentProgressBinding {

  private static final SparseIntArray sViewsWithIds;

  // Views without bindings, by their index in the bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.anchor, 5);
    sViewsWithIds.put(R.id.iv_empty_icon, 6);
    sViewsWithIds.put(R.id.tv_empty_text, 7);
  }

  /**
   * Starts with every bit set, though the constructor's invalidateAll replaces it with 32 before
   * any binding runs; every read and write takes the lock on this, so setters, field callbacks and
   * executeBindings see a consistent value.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public FragmentProgressBindingImpl(DataBindingComponent bindingComponent, View view) {
    // Eight slots: 0 is the root, 1 to 3 are bound views, and 4 to 7 are the views in sViewsWithIds.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds));
  }

  private FragmentProgressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Two observed fields. Slot 0 is the item list and slot 1 the desktop-mode state; these slots
    // must match the cases in onFieldChange() and the updateRegistration calls in
    // executeBindings().
    super(bindingComponent, view, 2
        , (FrameLayout) bindings[5]
        , (ShapeableImageView) bindings[6]
        , (ConstraintLayout) bindings[2]
        , (FrameLayout) bindings[3]
        , (RecyclerView) bindings[1]
        , (MaterialToolbar) bindings[4]
        , (MaterialTextView) bindings[7]
    );
    // Clears the binding tags that mapBindings used to locate these views, so they carry no tag
    // after setup.
    this.emptyLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressContainer.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(view);
    // Schedules the first full binding, so views are filled even if no setter is called; with both
    // view models null, the empty layout shows and the container is hidden.
    invalidateAll();
  }

  private boolean onChangeListViewModelDesktopModeEnabled(ObservableBoolean ListViewModelDesktopModeEnabled, int fieldId) {
    // Only field id 0 marks bit 2; any other id returns false, so no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItems(ObservableList<ProgressInfo> Items, int fieldId) {
    // Field id 0 marks bit 1, which falls only in mask 49, so only the list and empty layout are
    // rebound.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 1L;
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
    switch(localFieldId) {
      case 0:
        return onChangeItems((ObservableList<ProgressInfo>) object, fieldId);
      case 1:
        return onChangeListViewModelDesktopModeEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setListViewModel(BrowserViewModel listViewModel) {
    this.listViewModel = listViewModel;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    // Announces the change under id 16, the same id setVariable maps to this setter.
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public void setProgressViewModel(DownloadViewModel progressViewModel) {
    this.progressViewModel = progressViewModel;
    synchronized(this) {
      // Bit 16 falls in mask 49 but not 38, so only the list side of executeBindings reruns and
      // the desktop-mode side is left alone.
      mDirtyFlags |= 16L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 32 is in both masks 38 and 49, so the full refresh already
        // covers any pending bits.
        mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Snapshot and clear under the lock, then work outside it; a change during binding sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }

    // Reads the fields once, so both sections use the same view models for this pass.
    BrowserViewModel listViewModel = this.listViewModel;
    DownloadViewModel progressViewModel = this.progressViewModel;
    int emptyLayoutVisibility = 0;
    ObservableList<ProgressInfo> items = null;
    int progressContainerVisibility = 0;

    // Mask 38 is bits 32, 4 and 2: a full refresh, a new list view model or a desktop-mode change.
    // For example, a desktop-mode toggle gives 2 & 38 = 2, so this section runs, while 2 & 49 = 0
    // skips the list.
    long listViewModelDirtyFlags = (dirtyFlags & (38L));
    if (listViewModelDirtyFlags != 0) {
      ObservableBoolean listViewModelDesktopModeEnabled = null;
      if (listViewModel != null) {
        listViewModelDesktopModeEnabled = listViewModel.getDesktopModeEnabled();
      }
      // Moves the observer in slot 1 to the current view model's boolean, so a replaced view
      // model's flag no longer drives this view.
      updateRegistration(1, listViewModelDesktopModeEnabled);

      boolean listViewModelDesktopModeEnabledGet = false;
      if (listViewModelDesktopModeEnabled != null) {
        listViewModelDesktopModeEnabledGet = listViewModelDesktopModeEnabled.get();
      }

      if ((dirtyFlags & 38L) != 0) {
          dirtyFlags |= listViewModelDesktopModeEnabledGet ? 128L : 64L;
      }
      // The container shows only in desktop mode, and stays hidden when no view model or state is
      // present.
      progressContainerVisibility = listViewModelDesktopModeEnabledGet ? View.VISIBLE : View.GONE;
    }

    // Mask 49 is bits 32, 16 and 1: a full refresh, a new progress view model or a list change.
    long progressViewModelDirtyFlags = (dirtyFlags & (49L));
    if (progressViewModelDirtyFlags != 0) {
      if (progressViewModel != null) {
        items = progressViewModel.getProgressList();
      }
      updateRegistration(0, items);

      // A missing view model or list counts as zero items, so the empty layout shows; with three
      // items, for example, itemsIsEmpty is false and the layout is GONE.
      int itemsSize = (items != null ? items.size() : 0);
      boolean itemsIsEmpty = itemsSize == 0;

      if ((dirtyFlags & 49) != 0) {
          dirtyFlags |= itemsIsEmpty ? 512L : 256L;
      }
      emptyLayoutVisibility = itemsIsEmpty ? View.VISIBLE : View.GONE;
    }
    // Both views are set even when items is null, so a missing view model passes null on to
    // setProgressItems.
    if ((dirtyFlags & 49) != 0) {
      this.emptyLayout.setVisibility(emptyLayoutVisibility);
      adapters.ListBindingAdapters.setProgressItems(this.recyclerView, items);
    }
    if ((dirtyFlags & 38) != 0) {
      this.progressContainer.setVisibility(progressContainerVisibility);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 16 and 28 are the ones the setters pass to notifyPropertyChanged; any other id returns
    // false and changes nothing.
    boolean variableSet = true;
    if (16 == variableId) {
      setListViewModel((BrowserViewModel) variable);
    } else if (28 == variableId) {
      setProgressViewModel((DownloadViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
