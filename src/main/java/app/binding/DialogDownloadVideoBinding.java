/*
 * Declares the download dialog's binding: seven views fixed once by the constructor, and three
 * bindable variables that the subclass setters change. getBottomSheet is the only getter, and the
 * subclass reads dialogState and viewModel directly. The static inflate methods go through
 * ViewDataBinding.inflateInternal with the dialog layout, so the concrete subclass comes from the
 * layout mapping, not from this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import browser.tabs.BrowserViewModel;
import app.rename.BottomSheetCallback;

/**
 * Abstract base for dialog_download_video. It exposes the views as final fields and declares the
 * three bindable variables that the subclass reads when a click happens.
 */
public abstract class DialogDownloadVideoBinding extends ViewDataBinding {
    /**
     * Found by the id candidatesList rather than by a layout tag.
     */
    @NonNull
    public final GridView candidatesGrid;
    @NonNull
    public final MaterialTextView headerText;
    @NonNull
    public final MaterialTextView downloadText;
    @NonNull
    public final MaterialTextView sizeText;
    @NonNull
    public final MaterialTextView urlText;
    @NonNull
    public final TextInputEditText titleEdit;
    @NonNull
    public final MaterialButton renameButton;
    /**
     * Receives the header, size, URL and card clicks; while it is null, every click does nothing.
     */
    @Bindable
    protected BottomSheetCallback dialogState;
    /**
     * May be null. The subclass passes it through to BottomSheetCallback unchanged.
     */
    @Bindable
    protected BottomSheetDialog bottomSheet;
    /**
     * Supplies pageInfo at click time; every click except the header click needs it to be
     * non-null.
     */
    @Bindable
    protected BrowserViewModel viewModel;
    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The views arrive
     * already located by the subclass.
     */
    protected DialogDownloadVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        GridView candidatesGrid, MaterialTextView headerText, MaterialTextView downloadText,
                                        MaterialTextView sizeText, MaterialTextView urlText, TextInputEditText titleEdit,
                                        MaterialButton renameButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.candidatesGrid = candidatesGrid;
        this.headerText = headerText;
        this.downloadText = downloadText;
        this.sizeText = sizeText;
        this.urlText = urlText;
        this.titleEdit = titleEdit;
        this.renameButton = renameButton;
    }
    public abstract void setDialogState(@Nullable BottomSheetCallback dialogState);
    @Nullable
    public BottomSheetDialog getBottomSheet() {
        return bottomSheet;
    }

    public abstract void setBottomSheet(@Nullable BottomSheetDialog bottomSheet);

    /**
     * Passing null leaves only the header click working.
     */
    public abstract void setViewModel(@Nullable BrowserViewModel viewModel);

    @NonNull
    public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which is null if none was ever
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDownloadVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This cast holds only while the binding that R.layout.dialog_download_video maps to
        // extends this type. Otherwise it throws ClassCastException.
        return (DialogDownloadVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_download_video, root, attachToRoot, component);
    }
}
