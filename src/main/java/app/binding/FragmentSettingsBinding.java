/*
 * Declares the view references and the settings view model variable for the settings layout, and
 * inflates that layout through the data binding framework. The constructor only stores views that
 * a subclass has already located. The concrete subclass supplies setSettingsViewModel and all
 * binding logic. Both inflate overloads end in inflateInternal with R.layout.fragment_settings,
 * and the result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.brasaRix.R;

import settings.SettingsViewModel;

/**
 * Base binding for the settings screen: the folder and browser rows, the two checkboxes and the
 * settings view model.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBrowser;
    @NonNull
    public final ImageView ivFolder;
    @NonNull
    public final ConstraintLayout browserRow;
    @NonNull
    public final ConstraintLayout folderRow;
    @NonNull
    public final MaterialCheckBox videoActionCheckBox;
    @NonNull
    public final MaterialCheckBox videoAlertCheckBox;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView tvFolderLabel;
    @NonNull
    public final MaterialTextView tvFolderPath;
    @NonNull
    public final MaterialTextView tvGeneral;
    @NonNull
    public final View viewPadding1;
    @NonNull
    public final View viewPadding2;

    /**
     * Starts as null. In the shown subclass it is written only through setSettingsViewModel and is
     * read both while binding and at click time.
     */
    protected SettingsViewModel mSettingsViewModel;

    /**
     * localFieldCount is the number of observables the subclass registers. Every view must be
     * found before this call, since the view fields are final and assigned only here.
     */
    protected FragmentSettingsBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , ImageView ivBrowser
        , ImageView ivFolder
        , ConstraintLayout browserRow
        , ConstraintLayout folderRow
        , MaterialCheckBox videoActionCheckBox
        , MaterialCheckBox videoAlertCheckBox
        , MaterialToolbar toolbar
        , MaterialTextView tvFolderLabel
        , MaterialTextView tvFolderPath
        , MaterialTextView tvGeneral
        , View viewPadding1
        , View viewPadding2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBrowser = ivBrowser;
        this.ivFolder = ivFolder;
        this.browserRow = browserRow;
        this.folderRow = folderRow;
        this.videoActionCheckBox = videoActionCheckBox;
        this.videoAlertCheckBox = videoAlertCheckBox;
        this.toolbar = toolbar;
        this.tvFolderLabel = tvFolderLabel;
        this.tvFolderPath = tvFolderPath;
        this.tvGeneral = tvGeneral;
        this.viewPadding1 = viewPadding1;
        this.viewPadding2 = viewPadding2;
    }

    /**
     * In the shown implementation this stores the model, marks it dirty and schedules a rebind,
     * rather than updating views at once.
     */
    public abstract void setSettingsViewModel(@Nullable SettingsViewModel settingsViewModel);

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component so callers need not pass one. With attachToRoot true,
        // LayoutInflater adds the inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding class mapped to this layout is this type or a
        // subclass of it; otherwise it throws ClassCastException.
        return (FragmentSettingsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
}
