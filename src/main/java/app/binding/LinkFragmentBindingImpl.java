/*
 * Binds the link screen's loading state to view visibility. setLinkViewModel stores the model and
 * marks it dirty. executeBindings then reads the model's isLoading observable, subscribes to it in
 * local slot 0 and shows either the action button or the progress indicator. Later isLoading
 * changes reach onFieldChange, which sets dirty bit 0x1 so the next pass recomputes visibility.
 * mDirtyFlags is shared between setters, change callbacks and the binding pass, and every access
 * is guarded by synchronizing on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.brasaRix.R;

import video.link.ui.LinkViewModel;

public class LinkFragmentBindingImpl extends LinkFragmentBinding {

    /**
     * Maps view ids to slots 3 to 5 of the array that mapBindings fills; slots 0 to 2 are found
     * through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.textField, 4);
        sViewsWithIds.put(R.id.pasteButton, 5);
    }
    private final LinearLayout mboundView0;
    private final CircularProgressIndicator mboundView2;

    public LinkFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: indices 0 to 5, as the casts in the private constructor use them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LinkFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0, which holds isLoading.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[5]
            , (TextInputEditText) bindings[4]
            , (MaterialToolbar) bindings[3]
            );
        // Clears the binding tag that mapBindings used to find this view, leaving the view's tag
        // free.
        this.actionButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CircularProgressIndicator) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root so the runtime can find this binding again from the root view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while any bit is set, including the 0x4 from the constructor
            // until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLinkViewModel(LinkViewModel LinkViewModel) {
        this.mLinkViewModel = LinkViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same variable id that setVariable accepts, so property observers of this
        // binding see the new model.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigns the flags rather than OR-ing them, because 0x4 already forces every binding
            // to refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so every other slot is ignored.
                return onChangeLinkViewModelIsLoading((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLinkViewModelIsLoading(ObservableField<Boolean> LinkViewModelIsLoading, int fieldId) {
        // Only a change reported with field id 0 marks bit 0x1; any other id returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int linkViewModelIsLoadingViewModelIsLoadingBooleanViewGoneViewVisible = 0;
        Boolean linkViewModelIsLoadingGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLinkViewModelIsLoadingGet = false;
        ObservableField<Boolean> linkViewModelIsLoading = null;
        int androidxDatabindingViewDataBindingSafeUnboxLinkViewModelIsLoadingGetViewGoneViewVisible = 0;
        LinkViewModel linkViewModel = mLinkViewModel;

        // Mask 0x7 covers all three bits: a new model, a changed isLoading or a full invalidate
        // each lead to recomputing the values.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    // read linkViewModel.isLoading
                    linkViewModelIsLoading = linkViewModel != null ? linkViewModel.isLoading() : null;
                    // Moves the slot-0 listener onto the current field, or drops it when the model
                    // is null, so a previous model's field no longer triggers rebinds.
                    updateRegistration(0, linkViewModelIsLoading);


                    if (linkViewModelIsLoading != null) {
                        // read linkViewModel.isLoading.get()
                        linkViewModelIsLoadingGet = linkViewModelIsLoading.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing model or an unset
                    // field counts as not loading.
                    androidxDatabindingViewDataBindingSafeUnboxLinkViewModelIsLoadingGet = ViewDataBinding.safeUnbox(linkViewModelIsLoadingGet);
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxLinkViewModelIsLoadingGet) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read linkViewModel.isLoading.get() ? View.GONE : View.VISIBLE
                    linkViewModelIsLoadingViewModelIsLoadingBooleanViewGoneViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxLinkViewModelIsLoadingGet) ? (View.GONE) : (View.VISIBLE));
                    // read linkViewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxLinkViewModelIsLoadingGetViewGoneViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxLinkViewModelIsLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: isLoading true gives the button GONE and the indicator VISIBLE; false or
            // null gives the reverse, so only one of the two is shown.
            this.actionButton.setVisibility(linkViewModelIsLoadingViewModelIsLoadingBooleanViewGoneViewVisible);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxLinkViewModelIsLoadingGetViewGoneViewVisible);
        }
    }
    // bits: 0x1 linkViewModel.isLoading, 0x2 linkViewModel, 0x4 all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 28 is accepted; any other id returns false and changes nothing.
        if (28 == variableId) {
            setLinkViewModel((LinkViewModel) variable);
            return true;
        }
        return false;
    }
}
