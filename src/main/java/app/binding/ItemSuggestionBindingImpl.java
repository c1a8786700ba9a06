/*
 * Implements the suggestion-row binding. setItem and setListener store their values, mark dirty
 * bits and request a rebind. executeBindings then writes the item's content into the title text. A
 * tap on the title reaches onClick through a ClickHandler, which hands the current item to the
 * listener as read at that moment. Dirty state is one long guarded by this object's lock.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;

public class ItemSuggestionBindingImpl extends ItemSuggestionBinding implements click.ClickHandler.ClickCallback {

    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = null;
    }
    
    /**
     * The ConstraintLayout root is index 0 of the mapped views; titleText at index 1 goes to the
     * superclass.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Dirty bits are 0x1 item, 0x2 listener and 0x4 full pass. The initial -1 marks everything
     * pending until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    public ItemSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped from the tagged layout; with sViewsWithIds null, no extra id map is
        // consulted.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags on both views are cleared once they are mapped, and setRootTag then
        // ties the root to this binding.
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full pass, so the click listener and text are applied even if no
        // setter is called.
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
        return false;
    }


    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean listenerJavaLangObjectNull = false;
        app.browse.ui.SuggestionClickListener listener = this.listener;
        app.video.Suggestion item = this.item;

        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // A null listener drops the tap. item may be null and is still passed on.
        if (listenerJavaLangObjectNull) {
            listener.onSuggestionClick(item);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 23 and 13 match the ids that setItem and setListener pass to notifyPropertyChanged.
        // Any other id leaves the binding unchanged and returns false.
        if (23 == variableId) {
            setItem((app.video.Suggestion) variable);
        }
        else if (13 == variableId) {
            setListener((app.browse.ui.SuggestionClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x1, notifies id 23 and requests a rebind; the text changes only when executeBindings
     * runs.
     */
    @Override
    public void setItem(@Nullable app.video.Suggestion item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Marks 0x2 only. The listener is read at click time, so no view update depends on this bit.
     */
    @Override
    public void setListener(@Nullable app.browse.ui.SuggestionClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so setters that run during binding
            // queue a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.video.Suggestion item = this.item;
        java.lang.String itemContent = null;

        // Mask 0x5 means the item changed (0x1) or a full pass (0x4). Example: calling setListener
        // alone leaves the flags at 0x2, and 0x2 & 0x5 is zero, so the text is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null item leaves itemContent null, which clears the title text.
                if (item != null) {
                        // read item.content
                        itemContent = item.getContent();
                }
        }
        // Only a full pass attaches the listener to titleText, so taps are wired once per
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setText(itemContent);
        }
    }
}
