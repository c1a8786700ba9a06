/*
 * Binds one HistoryItem to a card row: a favicon bitmap, a URL text and a title text, with card
 * clicks sent on to a HistoryListener. Each setter stores its value, raises a dirty bit under the
 * object lock, notifies its property id and requests a rebind. executeBindings later takes and
 * clears the bits in one locked step and updates only the views those bits cover. The click
 * handler is built once in the constructor and attached to the card on a full invalidate, and
 * onClick reads the listener and label fields at click time.
 */
package app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapters.BindingAdapters;
import app.browse.ui.HistoryListener;
import app.callback.ClickHandler;
import app.data.entity.HistoryItem;

/**
 * Card row for a HistoryItem. A click on the card reports the view and the current label to the
 * HistoryListener.
 */
public class ItemHistorySearchBindingImpl extends ItemHistorySearchBinding implements ClickHandler.ClickCallback {

    /**
     * Built once in the static block below and shared by every instance; mapBindings reads it to
     * place tv_time in slot 4.
     */
    private static final SparseIntArray sViewsWithIds;

    
    /**
     * Root card at slot 0; it receives mCallback1 in executeBindings, and its clicks reach
     * onClick.
     */
    private final MaterialCardView cardView;

    /**
     * The field starts at -1 (all bits set), so hasPendingBindings is true even before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 4);
    }
    

    public ItemHistorySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 5 slots. Slots 0 to 3 are views tagged in the layout, and slot 4 is tv_time,
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
                , null, sViewsWithIds));
    }
    /**
     * The bindings array is indexed by slot, and each cast must match the type of the view at that
     * slot, or construction throws ClassCastException.
     */
    private ItemHistorySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[2]
        );
        // Clears the tags that mapBindings used to find these views; tv_time was found by id, so
        // it has no tag to clear.
        this.faviconImage.setTag(null);
        this.cardView =  (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.urlText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick. The handler there does not check it, because the
        // card is the only click source.
        mCallback1 = new ClickHandler(this, 1);
        // Called last, so every final field, including mCallback1, is set before the first rebind
        // is scheduled.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs, so pending label or videoInfo bits are dropped; 0x8 still lies
     * inside the 0xc mask, so the item views are rebound anyway.
     */
    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 clickListener, 0x2 label, 0x4 videoInfo, 0x8 full invalidate (click
                // wiring).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use, so a bit raised on another thread is
     * seen.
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
     * Dispatches by id: 7 is label, 8 is videoInfo and 9 is clickListener, the same ids each
     * setter notifies. A wrong type throws ClassCastException, and any other id returns false with
     * nothing stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (7 == variableId) {
            setLabel((String) variable);
        } else if (8 == variableId) {
            setVideoInfo((HistoryItem) variable);
        } else if (9 == variableId) {
            setClickListener((HistoryListener) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Stores the value first, then marks 0x2 and schedules a rebind; a rebind for this bit alone
     * changes no view.
     */
    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    public void setVideoInfo(@Nullable HistoryItem VideoInfo) {
        this.videoInfo = VideoInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    public void setClickListener(@Nullable HistoryListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing in one locked step means a setter that runs during binding raises a
        // fresh bit and gets its own rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoInfoPageUrl = null;
        java.lang.String videoInfoTitle = null;
        Bitmap videoInfoFaviconBitmap = null;
        // Copied into a local, so one pass reads a single item even if setVideoInfo replaces the
        // field meanwhile.
        app.data.entity.HistoryItem videoInfo = this.videoInfo;

        // 0xc is 0x4 | 0x8, so the item fields are read only when videoInfo changes or on a
        // full invalidate. A label or clickListener change updates no view, because both are read
        // when the click happens.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null videoInfo leaves all three values null, and those nulls are passed to the
            // adapters below.
            if (videoInfo != null) {
                // read videoInfo.url
                videoInfoPageUrl = videoInfo.getUrl();
                // read videoInfo.title
                videoInfoTitle = videoInfo.getTitle();
                // read videoInfo.faviconBitmap
                videoInfoFaviconBitmap = videoInfo.getFaviconBitmap();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Example: after setVideoInfo alone dirtyFlags is 0x4, and 0x4 & 0xc is non-zero, so
            // all three views update; after setLabel alone, 0x2 & 0xc is 0 and this block is
            // skipped.
            BindingAdapters.bindBitmap(this.faviconImage, videoInfoFaviconBitmap);
            TextViewBindingAdapter.setText(this.urlText, videoInfoPageUrl);
            TextViewBindingAdapter.setText(this.titleText, videoInfoTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is created once in the constructor, so it only needs attaching
            // on a full invalidate.
            this.cardView.setOnClickListener(this.mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        app.browse.ui.HistoryListener clickListener = this.clickListener;
        // label
        java.lang.String label = this.label;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            // A plain click is forwarded as onOpenClick. It carries the label held at click time,
            // not at bind time, and nothing happens while no listener is set.
            clickListener.onOpenClick(callbackArg_0, label);
        }
    }
    /**
     * The single ClickHandler, created in the constructor with this class as callback and id 1,
     * and attached to cardView by executeBindings.
     */
    private final View.OnClickListener mCallback1;
}
