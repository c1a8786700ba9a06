/*
 * Declares the views of a progress row and four bindable fields: a ProgressInfo, its id, its
 * selection flag and a SelectionListener. The constructor hands the binding component, root and
 * observed-field count to ViewDataBinding and stores six views. The subclass implements the
 * setters and decides what each one rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import app.browse.ui.SelectionListener;
import app.data.entity.ProgressInfo;

/**
 * Abstract base for a video progress row. The subclass binds item to the views, while itemId,
 * selected and handler are only read when the click handler runs.
 */
public abstract class ItemProgressBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView titleText;
    /**
     * Typed MaterialCardView; the subclass supplies it from slot 7, which is found by id.
     */
    @NonNull
    public final MaterialCardView ipMore;
    @NonNull
    public final ShapeableImageView thumbnail;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialTextView sizeText;
    @NonNull
    public final MaterialTextView urlText;
    /**
     * itemId and selected are boxed and may be null; they reach SelectionListener unboxed.
     */
    @Bindable
    protected Long itemId;
    @Bindable
    protected Boolean selected;
    @Bindable
    protected ProgressInfo item;
    @Bindable
    protected SelectionListener handler;
    /**
     * Views are stored in the order given, so a subclass must pass them in this parameter order.
     * Three of them are MaterialTextView, so swapping two of those would still compile.
     */
    protected ItemProgressBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, MaterialTextView titleText, MaterialCardView ipMore,
                                   ShapeableImageView thumbnail, ProgressBar progressBar,
                                   MaterialTextView sizeText, MaterialTextView urlText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.ipMore = ipMore;
        this.thumbnail = thumbnail;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.urlText = urlText;
    }
    public abstract void setItemId(@Nullable Long itemId);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setItem(@Nullable ProgressInfo item);

    public abstract void setHandler(@Nullable SelectionListener handler);

}
