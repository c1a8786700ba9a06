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
public class VideoCardItemBinding extends DownloadItemBinding implements ClickHandler.ClickCallback {

    private static final SparseIntArray viewIdIndex;

    
    private final MaterialCardView cardView;

    /**
     * The field starts at -1 (all bits set), so hasPendingBindings is true even before
     * invalidateAll runs.
     */
    private long dirtyFlags = -1;

    static
    {
        viewIdIndex = new SparseIntArray();
        viewIdIndex.put(R.id.tv_time, 4);
    }
    

    public VideoCardItemBinding(@Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There are 5 slots. Slots 0 to 3 are views tagged in the layout, and slot 4 is tv_time,
        // found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5
                , null, viewIdIndex));
    }
    private VideoCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[2]
        );
        this.thumbnail.setTag(null);
        this.cardView =  (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onClick. The handler there does not check it, because the
        // card is the only click source.
        clickListener2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 clickListener, 0x2 label, 0x4 downloadInfo, 0x8 full invalidate (click
                // wiring).
                dirtyFlags = 0x8l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (7 == variableId) {
            setLabel((String) variable);
        } else if (8 == variableId) {
            setDownloadInfo((HistoryItem) variable);
        } else if (9 == variableId) {
            setClickListener((HistoryListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    
    @Override
    public void setDownloadInfo(@Nullable HistoryItem DownloadInfo) {
        this.downloadInfo = DownloadInfo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    @Override
    public void setClickListener(@Nullable HistoryListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String videoInfoPageUrl = null;
        java.lang.String videoInfoTitle = null;
        Bitmap videoInfoFaviconBitmap = null;
        app.data.entity.HistoryItem downloadInfo = this.downloadInfo;

        // 0xc is 0x4 | 0x8, so the item fields are read only when downloadInfo changes or on a
        // full invalidate. A label or clickListener change updates no view, because both are read
        // when the click happens.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null downloadInfo leaves all three values null, and those nulls are passed to the
            // adapters below.
            if (downloadInfo != null) {
                // read downloadInfo.url
                videoInfoPageUrl = downloadInfo.getUrl();
                // read downloadInfo.title
                videoInfoTitle = downloadInfo.getTitle();
                // read downloadInfo.faviconBitmap
                videoInfoFaviconBitmap = downloadInfo.getFaviconBitmap();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdapters.bindBitmap(this.thumbnail, videoInfoFaviconBitmap);
            TextViewBindingAdapter.setText(this.titleText, videoInfoPageUrl);
            TextViewBindingAdapter.setText(this.durationText, videoInfoTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is created once in the constructor, so it only needs attaching
            // on a full invalidate.
            this.cardView.setOnClickListener(this.clickListener2);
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
    private final View.OnClickListener clickListener2;
}
