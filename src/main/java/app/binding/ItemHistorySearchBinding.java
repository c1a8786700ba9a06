/*
 * Declares the views and variables of a history search row. A subclass locates the four views and
 * implements the setters that store the label, the listener and the HistoryItem. The final view
 * fields are set once, in the constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.browse.ui.HistoryListener;
import app.data.entity.HistoryItem;

/**
 * Holds a history search row's views. Its label, listener and HistoryItem variables match those of
 * ItemHistoryBinding but expose no more button.
 */
public abstract class ItemHistorySearchBinding extends ViewDataBinding {
    public final ShapeableImageView faviconImage;
    public final MaterialTextView urlText;
    public final MaterialTextView timeText;
    public final MaterialTextView titleText;
    /**
     * Unlike in ItemHistoryBinding, these variable fields carry no m prefix, so subclasses refer
     * to label, clickListener and videoInfo directly.
     */
    protected String label;
    protected HistoryListener clickListener;
    protected HistoryItem videoInfo;

    @SuppressWarnings("unused")
    protected ItemHistorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ShapeableImageView faviconImage, MaterialTextView urlText,
                                  MaterialTextView timeText, MaterialTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.faviconImage = faviconImage;
        this.urlText = urlText;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    public abstract void setLabel(String label);

    public abstract void setClickListener(HistoryListener clickListener);

    public abstract void setVideoInfo(HistoryItem videoInfo);
}
