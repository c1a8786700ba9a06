/*
 * Implements the video list binding. The view model's empty flag sets the ad container to VISIBLE
 * or GONE, and the loader's item list sets the empty layout's visibility and is handed to the
 * RecyclerView through ListBindingAdapters. Setters and observable changes set bits in mDirtyFlags
 * and request a rebind. executeBindings takes the bits, re-reads the affected side, re-registers
 * that side's observable and applies the results. Each side has its own mask, so a change to one
 * side does not update the other side's views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.brasaRix.R;

import app.video.LocalVideo;
import app.videolist.VideoLoader;
import adapters.ListBindingAdapters;
import browser.tabs.BrowserViewModel;

/**
 * Binds the ad container to viewModel.empty and the empty layout and RecyclerView to
 * the loader's items.
 */
public class VideoBindingImpl extends VideoBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Toolbar, anchor, icon and text map to slots 4 to 7; the root, RecyclerView, empty layout
        // and ad container fill slots 0 to 3 without an id entry.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.anchor, 5);
        sViewsWithIds.put(R.id.iv_empty_icon, 6);
        sViewsWithIds.put(R.id.tv_empty_text, 7);
    }
    /**
     * Bits: 0x1 means the empty flag changed, 0x2 the item list changed, 0x4 view model replaced,
     * 0x8 loader replaced and 0x10 full invalidation; the constructor's invalidateAll overwrites
     * the -1 start value.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout mboundView0;

    public VideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private VideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for viewModel.empty and 1 for the loader's items.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[3]
            , (ShapeableImageView) bindings[6]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[1]
            , (MaterialToolbar) bindings[4]
            , (TextView) bindings[7]
            );
        // Tags are cleared only on the root and on the views that the bindings write to.
        this.videoAdContainer.setTag(null);
        this.emptyLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone runs both sides again, since it is part of both masks, 0x15 and 0x1a.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(BrowserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setDownloadsViewModel(VideoLoader DownloadsViewModel) {
        this.mDownloadsViewModel = DownloadsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeDownloadsViewModelItems((androidx.databinding.ObservableList<LocalVideo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
        // Setting 0x1 makes the next pass read empty again and update only the ad container.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadsViewModelItems(androidx.databinding.ObservableList<LocalVideo> DownloadsViewModelItems, int fieldId) {
        // Setting 0x2 makes the next pass recompute emptiness and send the whole list to the
        // RecyclerView again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the bits under the lock means a change that arrives during the pass sets
            // new bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelEmpty = null;
        boolean viewModelEmptyGet = false;
        BrowserViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<LocalVideo> downloadsViewModelItems = null;
        int viewModelEmptyViewVISIBLEViewGONE = 0;
        boolean downloadsViewModelItemsEmpty = false;
        int downloadsViewModelItemsEmptyViewVISIBLEViewGONE = 0;
        VideoLoader downloadsViewModel = mDownloadsViewModel;

        // 0x15 covers empty changed, view model replaced and full invalidation. For example,
        // replacing the loader sets only 0x8, and 0x8 & 0x15 is 0, so the ad container is left
        // unchanged.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewModel != null) {
                // read viewModel.empty
                viewModelEmpty = viewModel.getEmpty();
            }
            // Moves the slot 0 listener to the current empty observable, or removes it when there
            // is none, so later changes call onChangeViewModelEmpty.
            updateRegistration(0, viewModelEmpty);

            // A null view model or observable reads as not empty, so videoAdContainer becomes GONE.
            if (viewModelEmpty != null) {
                // read viewModel.empty.get()
                viewModelEmptyGet = viewModelEmpty.get();
            }
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelEmptyGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // read viewModel.empty.get() ? View.VISIBLE : View.GONE
            viewModelEmptyViewVISIBLEViewGONE = ((viewModelEmptyGet) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x1a covers list changed, loader replaced and full invalidation.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (downloadsViewModel != null) {
                // read downloadsViewModel.items
                downloadsViewModelItems = downloadsViewModel.getItems();
            }
            updateRegistration(1, downloadsViewModelItems);

            // read downloadsViewModel.items.size() == 0
            downloadsViewModelItemsEmpty = (downloadsViewModelItems != null ? downloadsViewModelItems.size() : 0) == 0;
            if((dirtyFlags & 0x1aL) != 0) {
                if(downloadsViewModelItemsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read downloadsViewModel.items.size() == 0 ? View.VISIBLE : View.GONE
            downloadsViewModelItemsEmptyViewVISIBLEViewGONE = ((downloadsViewModelItemsEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            this.videoAdContainer.setVisibility(viewModelEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.emptyLayout.setVisibility(downloadsViewModelItemsEmptyViewVISIBLEViewGONE);
            // The list, which may be null, goes to the adapter on every pass over this side,
            // including passes for content changes only.
            ListBindingAdapters.setItems(this.recyclerView, downloadsViewModelItems);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (16 == variableId) {
            // 16 selects the view model and 28 the loader; for any other id, false tells the
            // caller the value was not taken.
            setViewModel((BrowserViewModel) variable);
        } else if (28 == variableId) {
            setDownloadsViewModel((VideoLoader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
