/*
 * Declares the candidate tile's binding: the title view, fixed at construction, and four bindable
 * variables that the subclass setters change. The static inflate methods go through
 * inflateInternal with the tile layout, so the concrete subclass comes from the layout mapping.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import app.rename.CandidateListener;

/**
 * Abstract base for download_candidate_item. It has one title view plus four bindable values whose
 * handling the subclass defines.
 */
public abstract class DownloadCandidateItemBinding extends ViewDataBinding {
    /**
     * Found in the layout by the id tv_title.
     */
    @NonNull
    public final MaterialTextView titleView;
    @Bindable
    protected BottomSheetDialog bottomSheet;
    /**
     * Boxed, so it can be null; the subclass unboxes null as false.
     */
    @Bindable
    protected Boolean checked;
    /**
     * Handed to the listener when the tile is clicked.
     */
    @Bindable
    protected String text;
    /**
     * While this is null, clicks on the tile do nothing.
     */
    @Bindable
    protected CandidateListener listener;
    /**
     * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding.
     */
    protected DownloadCandidateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           MaterialTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
    }
    public abstract void setBottomSheet(@Nullable BottomSheetDialog bottomSheet);

    public abstract void setText(@Nullable String text);

    /**
     * Implementations restyle the card from this value on the next rebind.
     */
    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setListener(@Nullable CandidateListener listener);

    @NonNull
    public static DownloadCandidateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null if none was ever
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DownloadCandidateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This cast holds only while the binding that R.layout.download_candidate_item maps to
        // extends this type. Otherwise it throws ClassCastException.
        return (DownloadCandidateItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.download_candidate_item, root, attachToRoot, component);
    }
}
