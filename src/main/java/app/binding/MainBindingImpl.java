/*
 * Binds the main screen's BrowserViewModel to its views: tabCount sets the bottom navigation's
 * visibility and the ViewPager's page count, and maxTabs sets the ViewPager's page limit.
 * setViewModel and changes to either observed field set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits, re-reads only the values they affect,
 * re-registers the observables in slots 0 and 1, and passes the results to the binding adapters. A
 * missing view model or value ends up as 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brasaRix.R;

import bindings.ViewPagerBindingAdapter;
import bindings.VisibilityBindingAdapter;
import browser.tabs.BrowserViewModel;

public class MainBindingImpl extends MainBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the fragment container needs an id entry, for slot 3; the root, the ViewPager and
        // the bottom navigation fill slots 0, 1 and 2.
        sViewsWithIds.put(R.id.fragment_container_view, 3);
    }
    /**
     * Bits: 0x1 means maxTabs changed, 0x2 tabCount changed, 0x4 view model replaced and 0x8 full
     * invalidation; the constructor's invalidateAll replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout mboundView0;

    public MainBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for maxTabs and 1 for tabCount, matching onFieldChange and the
        // updateRegistration calls.
        super(bindingComponent, root, 2
            , (BottomNavigationView) bindings[2]
            , (FragmentContainerView) bindings[3]
            , (ViewPager) bindings[1]
            );
        this.bottomNavigation.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough because both masks, 0xd and 0xe, include it, so every
                // value is read again.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 28 is the view model; any other id returns false, so the caller knows the value was
        // not taken.
        if (28 == variableId) {
            setViewModel((BrowserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BrowserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMaxTabs((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTabCount((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMaxTabs(ObservableField<Integer> ViewModelMaxTabs, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports; any other id
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabCount(ObservableField<Integer> ViewModelTabCount, int fieldId) {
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
            // Copying and clearing the bits under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Integer> viewModelMaxTabs = null;
        ObservableField<Integer> viewModelTabCount = null;
        int viewModelMaxTabsGet = 0;
        Integer viewModelMaxTabsGet1 = null;
        int viewModelTabCountGet = 0;
        Integer viewModelTabCountGet1 = null;
        BrowserViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers maxTabs changed, view model replaced and full invalidation. For example,
            // a tabCount change alone sets 0x2, and 0x2 & 0xd is 0, so maxTabs is neither read
            // again nor passed to the ViewPager.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.maxTabs
                    viewModelMaxTabs = viewModel.getMaxTabs();
                }
                // Re-registering slot 0 moves the listener to the current maxTabs observable, or
                // drops it when that is null, so later set calls reach onFieldChange; slot 1 below
                // does the same for tabCount.
                updateRegistration(0, viewModelMaxTabs);

                if (viewModelMaxTabs != null) {
                    // read viewModel.maxTabs.get()
                    viewModelMaxTabsGet1 = viewModelMaxTabs.get();
                }
                // safeUnbox turns a null Integer into 0.
                viewModelMaxTabsGet = safeUnbox(viewModelMaxTabsGet1);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tabCount
                    viewModelTabCount = viewModel.getTabCount();
                }
                updateRegistration(1, viewModelTabCount);

                if (viewModelTabCount != null) {
                    // read viewModel.tabCount.get()
                    viewModelTabCountGet1 = viewModelTabCount.get();
                }
                viewModelTabCountGet = safeUnbox(viewModelTabCountGet1);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Visibility and page count both come from the same tab count; how a count maps to a
            // visibility is decided inside VisibilityBindingAdapter.
            VisibilityBindingAdapter.setVisibility(this.bottomNavigation, viewModelTabCountGet);
            ViewPagerBindingAdapter.setPageCount(this.viewPager, viewModelTabCountGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewPagerBindingAdapter.setMaxPages(this.viewPager, viewModelMaxTabsGet);
        }
    }
}
