/*
 * Binds one history list row to a HistoryItem, using dirty bits that the three setters set under
 * the instance lock. Each setter schedules a rebind. executeBindings copies and clears the bits,
 * then reads title, url and favicon only when the item was replaced or everything was invalidated.
 * The card and the more button share this object as their click target through two OnClickListener
 * wrappers with source ids 1 and 2. onClick reads the current label, listener and item at tap
 * time. Nothing is observed, so each change must come through a setter.
 */
package app.binding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import app.browse.ui.HistoryListener;
import app.data.entity.HistoryItem;
import app.adapters.BindingAdapters;
import callback.OnClickListener;

/**
 * Binds a HistoryItem's title, url and favicon, and routes card and more-button clicks to the
 * listener.
 */
public class ItemHistoryBindingImpl extends ItemHistoryBinding implements OnClickListener.Listener {

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The time text is looked up by id at slot 5 and is never written here.
        sViewsWithIds.put(R.id.tv_time, 5);
    }
    /**
     * Dirty bits: 0x1 listener changed, 0x2 label changed, 0x4 item replaced, 0x8 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    // views
    private final MaterialCardView cardView;
    /**
     * Card wrapper with source id 1. mCallback2 is the more-button wrapper with source id 2.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots are used. Slots 0 to 4 hold the tagged card, favicon, url, title and more
        // button, and slot 5 holds the id-mapped time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, so edits inside the same HistoryItem show only after setVideoInfo is
        // called again.
        super(bindingComponent, root, 0
            , (ShapeableImageView) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[2]
            );
        // Tags are cleared once mapBindings has used them to fill the array.
        this.faviconView.setTag(null);
        this.moreButton.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        this.urlView.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Without this first full pass, the row would show no item and neither view would have a
        // click listener.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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
        // Ids 7, 8 and 9 must match the ones each setter passes to notifyPropertyChanged. Unknown
        // ids return false.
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

    @Override
    public void setLabel(String Label) {
        // Example: setLabel alone leaves mDirtyFlags at 0x2. Since 0x2 & 0xc is 0, the next pass
        // changes no view, yet hasPendingBindings reports true until that pass runs.
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setVideoInfo(HistoryItem VideoInfo) {
        this.mVideoInfo = VideoInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setClickListener(HistoryListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row is built with zero local fields, so no observable ever calls in here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Bitmap videoInfoFaviconBitmap = null;
        String videoInfoUrl = null;
        String videoInfoTitle = null;
        HistoryItem videoInfo = mVideoInfo;

        // 0xc is 0x4 | 0x8. Label and listener changes redraw nothing, since both are read at
        // click time.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null item passes null title, url and thumbnail to the adapters.
            if (videoInfo != null) {
                // read videoInfo.title
                videoInfoTitle = videoInfo.getTitle();
                // read videoInfo.url
                videoInfoUrl = videoInfo.getUrl();
                // read videoInfo.faviconBitmap
                videoInfoFaviconBitmap = videoInfo.getFaviconBitmap();
            }
        }
        // Both blocks test the same 0xc mask, so the adapters run only when the locals were filled
        // from the current item or left null on purpose.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.bindBitmap(this.faviconView, videoInfoFaviconBitmap);
            TextViewBindingAdapter.setText(this.titleView, videoInfoTitle);
            TextViewBindingAdapter.setText(this.urlView, videoInfoUrl);
        }
        // Listeners are attached once. They read the current fields at click time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.moreButton.setOnClickListener(mCallback2);
            this.cardView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // 1 is the card and 2 is the more button. The more button needs both listener and item,
        // but the card passes the label even when it is null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                HistoryListener clickListener = mClickListener;
                HistoryItem videoInfo = mVideoInfo;
                if (clickListener != null && videoInfo != null) {
                    // The more button reports the item's id, while the card reports the label
                    // instead.
                    clickListener.onClick(callbackArg_0, videoInfo.getId());
                }
            }
        }
        else {
            HistoryListener clickListener = mClickListener;
            String label = mLabel;
            if (clickListener != null) {
                clickListener.onItemClick(callbackArg_0, label);
            }
        }
    }
}
