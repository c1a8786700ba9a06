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
    public final ShapeableImageView thumbnail;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final MaterialTextView durationText;
    protected String label;
    protected HistoryListener clickListener;
    protected HistoryItem downloadInfo;

    @SuppressWarnings("unused")
    protected ItemHistorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ShapeableImageView thumbnail, MaterialTextView titleText,
                                  MaterialTextView subtitleText, MaterialTextView durationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
    }

    public abstract void setLabel(String label);

    public abstract void setClickListener(HistoryListener clickListener);

    public abstract void setDownloadInfo(HistoryItem downloadInfo);
}
