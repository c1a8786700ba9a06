/*
 * Keeps the purchases screen in step with a PurchasesViewModel. Setting the view model, or a
 * change in its isPresent or loading observable, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed: isPresent drives the title and the buy button's visibility, and loading drives whether
 * the button is enabled. The flags are read and written under the binding's own lock, because
 * changes can arrive from other threads while the views are bound on the UI thread.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import purchases.PurchasesViewModel;

/**
 * Binds the purchases screen: the title says whether the app is paid for, and the buy button shows
 * while it is not and is disabled while a purchase is loading.
 */
public class PurchasesFragmentBindingImpl extends PurchasesFragmentBinding {

    private static final SparseIntArray sViewsWithIds;
    static {
        // Holds the views that take no binding expression, with their slots in the bindings array:
        // app_bar goes to slot 3 and tv_subtitle to slot 4, of the 5 slots that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.tv_subtitle, 4);
    }
    // 0x1 isPresent changed, 0x2 loading changed, 0x4 view model replaced, 0x8 full invalidation.
    private long mDirtyFlags = -1L;
    /**
     * Holds the root layout, which mapBindings puts in slot 0.
     */
    private final ConstraintLayout mboundView0;

    public PurchasesFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree into a 5-slot array; slots 1 and 2 hold the title
        // and the button that have bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PurchasesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding watches, local field ids 0 and 1. The
        // casts rely on the slot order set in sViewsWithIds.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[2]
            , (MaterialTextView) bindings[1]
            , (MaterialTextView) bindings[4]
            , (AppBarLayout) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buyButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the full-invalidation bit alone already runs both
            // branches of executeBindings: 0x8 is part of both 0xd and 0xe.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 28 belongs to this binding; returning false tells the caller that this
        // binding has no such variable.
        if (28 == variableId) {
            setPurchasesViewModel((PurchasesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setPurchasesViewModel(PurchasesViewModel purchasesViewModel) {
        this.purchasesViewModel = purchasesViewModel;
        synchronized(this) {
            // A new view model may bring different observables, so both branches must run again
            // (0x4 is part of both 0xd and 0xe).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value changes (fieldId 0) of the two registered observables count.
        // localFieldId 0 is isPresent and 1 is loading, as registered in executeBindings.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        // Returning true lets the base class schedule a rebind for the bit set above.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while the views are being updated then sets its bit again for the next pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchasesViewModel viewModel = this.purchasesViewModel;
        // These defaults apply when the view model or an observable is missing: the unpaid title
        // and a visible, enabled button.
        boolean present = true;
        boolean loading = false;

        // 0xd is isPresent changed, view model replaced or full invalidation.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableBoolean isPresent = viewModel != null ? viewModel.isPresent() : null;
            // Moves the observer from any earlier isPresent to this one, or drops it on null, so
            // that later changes come back through onFieldChange with id 0.
            updateRegistration(0, isPresent);
            if (isPresent != null) {
                present = isPresent.get();
            }
            // true gives the unpaid title and a visible button; false gives the paid title and
            // removes the button from the layout.
            this.titleText.setText(present ? R.string.purchases_unpaid_title : R.string.purchases_paid_title);
            this.buyButton.setVisibility(present ? View.VISIBLE : View.GONE);
        }
        // 0xe is loading changed, view model replaced or full invalidation.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<Boolean> loadingField = viewModel != null ? viewModel.getLoading() : null;
            updateRegistration(1, loadingField);
            // safeUnbox turns a null Boolean into false, so an unset loading value leaves the
            // button enabled.
            loading = ViewDataBinding.safeUnbox(loadingField != null ? loadingField.get() : null);
            this.buyButton.setEnabled(!loading);
        }
    }
}
