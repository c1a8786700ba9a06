/*
 * Declares the views and three variables of a history list row for the data binding framework. A
 * subclass finds the views, stores the values passed to the abstract setters and binds them. The
 * constructor takes views that are already located and stores them in final fields, so they cannot
 * be swapped afterwards.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.browse.ui.HistoryListener;
import app.data.entity.HistoryItem;

/**
 * Holds a history row's views. mLabel is handed back on card clicks, and mVideoInfo supplies the
 * text, thumbnail and id.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
    public final ShapeableImageView faviconView;
    public final AppCompatImageView moreButton;
    public final MaterialTextView titleView;
    public final MaterialTextView timeView;
    public final MaterialTextView urlView;
    /**
     * Set through setLabel. The shown subclass passes it, even when null, to
     * HistoryListener.onItemClick when the card is tapped.
     */
    protected String mLabel;
    protected HistoryListener mClickListener;
    protected HistoryItem mVideoInfo;

    @SuppressWarnings("unused")
    protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ShapeableImageView faviconView, AppCompatImageView moreButton,
                               MaterialTextView titleView, MaterialTextView timeView,
                               MaterialTextView urlView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faviconView = faviconView;
        this.moreButton = moreButton;
        this.titleView = titleView;
        this.timeView = timeView;
        this.urlView = urlView;
    }

    public abstract void setLabel(String label);

    public abstract void setClickListener(HistoryListener clickListener);

    public abstract void setVideoInfo(HistoryItem videoInfo);
}
