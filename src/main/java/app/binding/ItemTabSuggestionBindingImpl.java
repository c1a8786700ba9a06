/*
 * Implements the history-row binding. setItem and setListener store their values, set dirty bits
 * and request a rebind. executeBindings then writes the item's URL into the title text. Tapping
 * the title reaches onClick through a ClickHandler, which passes the current HistoryItem to the
 * listener read at click time. The bit layout and the variable ids 23 and 13 are the same as in
 * ItemSuggestionBindingImpl.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import click.ClickHandler;

public class ItemTabSuggestionBindingImpl extends ItemTabSuggestionBinding implements click.ClickHandler.ClickCallback {

    private static final android.util.SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = null;
    }
    
    /**
     * The ConstraintLayout root is index 0 of the mapped views; titleText at index 1 is passed to
     * the superclass.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Dirty bits are 0x1 item, 0x2 listener and 0x4 full pass. Starting at -1 keeps
     * hasPendingBindings true until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;
    public ItemTabSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected from the tagged layout into an array indexed by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemTabSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding tags are cleared once the views are mapped, and setRootTag marks the root as
        // owned by this binding.
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Requests the first full pass, so the listener and the URL text are applied without any
        // setter call.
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
        app.data.entity.HistoryItem item = this.item;
        boolean listenerJavaLangObjectNull = false;
        app.browse.ui.HistoryItemClickListener listener = this.listener;

        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        // Without a listener the tap is ignored. A null item is still forwarded.
        if (listenerJavaLangObjectNull) {
            listener.onHistoryItemClick(item);
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids must equal those passed to notifyPropertyChanged in the two setters. Unknown ids
        // return false, and a wrongly typed value fails at the cast.
        if (23 == variableId) {
            setItem((app.data.entity.HistoryItem) variable);
        }
        else if (13 == variableId) {
            setListener((app.browse.ui.HistoryItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.data.entity.HistoryItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Only bit 0x2 is set. No binding mask reads it, because onClick fetches the listener when the
     * tap happens.
     */
    @Override
    public void setListener(@Nullable app.browse.ui.HistoryItemClickListener listener) {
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
            // Reading and zeroing the bits under one lock means a setter racing with this pass
            // simply schedules another.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.entity.HistoryItem item = this.item;
        java.lang.String itemUrl = null;

        // Mask 0x5 covers an item change (0x1) or a full pass (0x4). Example: after setItem, the
        // flags are 0x1 and 0x1 & 0x5 = 1, so the URL is rewritten, while 0x1 & 0x4 = 0 leaves the
        // listener alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // With no item, itemUrl stays null and the title text is cleared.
                if (item != null) {
                        // read item.url
                        itemUrl = item.getUrl();
                }
        }
        // The listener is attached only on a full pass, that is on the first bind or after
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setText(itemUrl);
        }
    }
}
