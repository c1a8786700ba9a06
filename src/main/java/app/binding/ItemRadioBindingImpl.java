/*
 * Binds one radio-option row: a card that holds a radio button and two text views, fed by three
 * variables, checked, state and viewModel. Each setter stores its value, sets a dirty bit,
 * notifies its property id and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose inputs changed. The card's click listener
 * is a ClickHandler built with this binding as callback. onClick reads viewModel and state at
 * click time and forwards both to onAction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import click.ClickHandler;

public class ItemRadioBindingImpl extends ItemRadioBinding implements click.ClickHandler.ClickCallback {

    /**
     * Left null, so mapBindings receives no extra id-to-index entries and collects only the views
     * tagged for binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = null;
    }
    
    /**
     * The card root (index 0) and the two text views (indices 2 and 3) have no public field, so
     * they are kept here. Index 1, the radio button, is handed to the superclass.
     */
    private final com.google.android.material.card.MaterialCardView mboundView0;
    private final com.google.android.material.textview.MaterialTextView mboundView2;
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Dirty bits are 0x1 viewModel, 0x2 checked, 0x8 state and 0x10 full pass. The field starts at
     * -1 (all bits set), so everything counts as pending until the constructor's invalidateAll
     * narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    public ItemRadioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the tagged layout into an array indexed by their
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemRadioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.radiobutton.MaterialRadioButton) bindings[1]
            );
        // The tags used to locate each view are cleared once mapping is done, and setRootTag then
        // marks the root as belonging to this binding.
        this.radioButton.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Sets only the full-pass bit. On the first bind this applies the texts, the checked state
        // and the click listener without any setter having been called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is tracked and there is never a field
        // change to react to.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Maps numeric variable ids to setters; the ids match those passed to
        // notifyPropertyChanged. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setChecked((Boolean) variable);
        } else if (20 == variableId) {
            setViewModel((app.browse.ui.ActionListener) variable);
        } else if (21 == variableId) {
            setState((app.video.ProxyData) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Marks bit 0x2, notifies id 10 and requests a rebind. The radio button itself changes only
     * when executeBindings runs.
     */
    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        app.browse.ui.ActionListener viewModel = this.viewModel;
        app.video.ProxyData state = this.state;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no viewModel the click is dropped. state may be null and is passed through as it
        // is.
        if (viewModelJavaLangObjectNull) {
            viewModel.onAction(callbackArg_0, state);
        }
    }
    /**
     * Sets bit 0x1, but no mask in executeBindings includes that bit, because viewModel is read
     * only when a click happens.
     */
    @Override
    public void setViewModel(@Nullable app.browse.ui.ActionListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable app.video.ProxyData state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them in. Since 0x10 is part of every mask
                // in executeBindings, any pending partial bits are covered by the full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and zeroed in one locked step, so a setter that runs during binding
        // leaves fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // safeUnbox turns a null checked into false, so an unset value shows the button as
        // unchecked.
        java.lang.Boolean checked = this.checked;
        app.video.ProxyData state = this.state;
        java.lang.String stateContentDescription = null;
        boolean checkedBoolean = false;
        java.lang.String stateTitle = null;
        java.lang.String stateSubtitle = null;

        // Mask 0x12 means checked changed (0x2) or a full pass (0x10). Example: setChecked(true)
        // after the first bind leaves the flags at 0x2. Then 0x2 & 0x12 is non-zero, so the button
        // is checked, while 0x2 & 0x18 is zero, so the texts stay as they are.
        if ((dirtyFlags & 0x12L) != 0) {
                // read checked
                checkedBoolean = ViewDataBinding.safeUnbox(checked);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // When state is null the three strings stay null, so all three text views are
                // cleared.
                if (state != null) {
                        // read state.contentDescription
                        stateContentDescription = state.getContentDescription();
                        // read state.title
                        stateTitle = state.getTitle();
                        // read state.subtitle
                        stateSubtitle = state.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, checkedBoolean);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The radio button's own label shows the subtitle; the title and the content
            // description go to the two separate text views.
            TextViewBindingAdapter.setText(this.radioButton, stateSubtitle);
            TextViewBindingAdapter.setText(this.mboundView2, stateTitle);
            TextViewBindingAdapter.setText(this.mboundView3, stateContentDescription);
        }
        // The click listener is attached only on a full pass, that is on the first bind or after
        // invalidateAll, not on every rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
}
