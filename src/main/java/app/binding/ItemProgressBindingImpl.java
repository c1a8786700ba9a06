/*
 * Binds a ProgressInfo to a row: an info line, a thumbnail loaded from the nested video info, a
 * progress bar, a progress text and a URL text. Each setter stores a value, raises a dirty bit and
 * requests a rebind. executeBindings takes the bits in one locked step and touches the views only
 * when the item bit or the full-invalidate bit is set. One ClickHandler, made in the constructor,
 * is attached on a full invalidate, and onClick reads handler, itemId and selected as they stand
 * at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.BindingAdapters;
import app.browse.ui.SelectionListener;
import app.callback.ClickHandler;
import app.data.entity.ProgressInfo;

/**
 * Row showing a ProgressInfo: info line, thumbnail, percent, progress text and URL. A tap on the
 * icon in slot 6 reports the row's id and selection.
 */
public class ItemProgressBindingImpl extends ItemProgressBinding implements ClickHandler.ClickCallback {

    /**
     * Built once in the static block and read by mapBindings to place ip_more in slot 7.
     */
    private static final SparseIntArray sViewsWithIds;

    
    /**
     * This is the root card at slot 0. The base field ipMore is the ip_more card at slot 7,
     * found by id.
     */
    @androidx.annotation.NonNull
        private final MaterialCardView mboundView0;
    /**
     * Slot 6, found by its layout tag; it is the only view given the click callback.
     */
    @androidx.annotation.NonNull
        private final AppCompatImageView mboundView6;

    private long mDirtyFlags = -1;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ip_more, 7);
    }
    

    public ItemProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 8 slots. Slots 0 to 6 are views tagged in the layout, and slot 7 is ip_more.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8
                , null, sViewsWithIds));
    }
    /**
     * Slots by index: 5 is the title text, 7 the ip_more card, 1 the thumbnail, 3 the progress
     * bar, 4 the size text and 2 the URL text. Each cast must match the type of the view at its
     * slot.
     */
    private ItemProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialTextView) bindings[5]
                , (MaterialCardView) bindings[7]
                , (ShapeableImageView) bindings[1]
                , (ProgressBar) bindings[3]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[2]
        );
        // Clears the layout tags that mapBindings used for lookup; ipMore was found by id and is
        // left as it is.
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.mboundView0 =  (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 =  (AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.progressBar.setTag(null);
        this.sizeText.setTag(null);
        this.urlText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        // Called last, so every final field, including mCallback1, is set before the first rebind.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs and drops pending bits; 0x10 lies inside the 0x11 mask, so the
     * item views are still rebound.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 item, 0x2 handler, 0x4 selected, 0x8 itemId, 0x10 full invalidate.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Shares the lock with the setters, so bits raised on another thread are seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Raises 0x8, which no view reads, so the rebind changes nothing on screen; onClick picks up
     * the new id.
     */
    @Override
    public void setItemId(@Nullable Long ItemId) {
        this.itemId = ItemId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * The only setter whose bit, 0x1, makes executeBindings rewrite the views.
     */
    @Override
    public void setItem(@Nullable ProgressInfo Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable SelectionListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    /**
     * No observable is registered, matching the 0 observed fields passed to the base constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Read and cleared under the lock, so a setter running during binding raises a new bit
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoInfoThumbnailUrl = null;
        // Copied into a local, so one pass reads a single item even if setItem runs meanwhile.
        app.data.entity.ProgressInfo item = this.item;
        java.lang.String videoInfoUrl = null;
        // These defaults stay in place when item is null. For example, the progress bar is then
        // set to 0 and the texts to null.
        int itemPercent = 0;
        java.lang.String itemProgressText = null;
        java.lang.String itemInfoLine = null;
        app.data.entity.VideoInfo videoInfo = null;

        // 0x11 is 0x1 | 0x10. Changes to handler, selected or itemId update no view, because
        // onClick reads them directly.
        if ((dirtyFlags & 0x11L) != 0) {
            // Example: an item with percent 42 and a videoInfo sets the bar to 42 and fills both
            // URL values. An item with a null videoInfo still sets the bar and its texts, but
            // passes null to loadImage and to the URL text.
            if (item != null) {
                // read item.progressText
                itemProgressText = item.getProgressText();
                // read item.videoInfo
                videoInfo = item.getVideoInfo();
                // read item.percent
                itemPercent = item.getPercent();
                // read item.infoLine
                itemInfoLine = item.getInfoLine();
            }
            // videoInfo can only be non-null if item is non-null. A null item or a null videoInfo
            // leaves the thumbnail URL and the URL text null.
            if (videoInfo != null) {
                // read item.videoInfo.thumbnail
                videoInfoThumbnailUrl = videoInfo.getThumbnail();
                // read item.videoInfo.url
                videoInfoUrl = videoInfo.getUrl();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemInfoLine);
            BindingAdapters.loadImage(this.thumbnail, videoInfoThumbnailUrl);
            // ProgressBar clamps this value to its own range. For example, 150 with a max of 100
            // shows as 100.
            this.progressBar.setProgress(itemPercent);
            TextViewBindingAdapter.setText(this.sizeText, itemProgressText);
            TextViewBindingAdapter.setText(this.urlText, videoInfoUrl);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the AppCompatImageView in slot 6 gets this listener. Neither card is clickable
            // through this binding.
            this.mboundView6.setOnClickListener(this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // selected
        java.lang.Boolean selected = this.selected;
        // handler
        app.browse.ui.SelectionListener handler = this.handler;
        // itemId
        java.lang.Long itemId = this.itemId;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            // itemId and selected are passed as held at click time, unboxed (null gives 0 and
            // false). Nothing happens while no handler is set.
            handler.onSelectionChanged(callbackArg_0, ViewDataBinding.safeUnbox(itemId), ViewDataBinding.safeUnbox(selected));
        }
    }
    private final View.OnClickListener mCallback1;

    /**
     * Ids 5, 11, 18 and 19 match the ids each setter notifies. A wrong type throws
     * ClassCastException, and any other id returns false with nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setItemId((Long) variable);
        } else if (11 == variableId) {
            setSelected((Boolean) variable);
        } else if (18 == variableId) {
            setItem((ProgressInfo) variable);
        } else if (19 == variableId) {
            setHandler((SelectionListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
