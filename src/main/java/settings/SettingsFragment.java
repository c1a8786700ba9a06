/*
 * Shows the settings screen, using the view model held by the host MainActivity. The fragment
 * binds that view model into the inflated layout, starts it when the view is created and stops it
 * when the view is destroyed. Two checkbox listeners turn toggles into show or hide calls on the
 * view model. Two view-model events are observed to clear the cache or open the download folder
 * through injected helpers. The helpers and the activity arrive as public fields set by
 * SettingsFragmentInjector, and each getter throws if its field was never set.
 */
package settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import app.ads.BaseFragment;
import app.binding.FragmentSettingsBinding;
import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.SystemUtil;

import com.brasaRix.ui.main.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseFragment {
    public ViewModelProvider.Factory viewModelFactory;
    public SystemUtil systemUtil;
    public IntentUtil intentUtil;
    public FileUtils fileUtil;
    private SettingsViewModel settingsViewModel;
    private FragmentSettingsBinding binding;
    public MainActivity mainActivity;

    public static final Companion Companion = new Companion();



    /**
     * Throws Kotlin's UninitializedPropertyAccessException when the field is unset, so the
     * trailing return null is never reached; the three getters below follow the same rule.
     */
    public final SystemUtil getSystemUtil() {
        SystemUtil systemUtil = this.systemUtil;
        if (systemUtil != null) {
            return systemUtil;
        }
        Intrinsics.throwUninitializedPropertyAccessException("systemUtil");
        return null;
    }

    public final IntentUtil getIntentUtil() {
        IntentUtil intentUtil = this.intentUtil;
        if (intentUtil != null) {
            return intentUtil;
        }
        Intrinsics.throwUninitializedPropertyAccessException("intentUtil");
        return null;
    }

    public final FileUtils getFileUtil() {
        FileUtils fileUtils = this.fileUtil;
        if (fileUtils != null) {
            return fileUtils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fileUtil");
        return null;
    }

    public final MainActivity getMainActivity() {
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            return mainActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
        return null;
    }


    /**
     * Observers are tied to the view lifecycle owner, so they are dropped when the view is
     * destroyed. They are added afresh each time onViewCreated runs rather than piling up across
     * view recreations.
     */
    private final void observeViewModel () {
        SettingsViewModel viewModel = this.settingsViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            viewModel = null;
        }
        viewModel.getClearCacheEvent().observe(getViewLifecycleOwner(), parameter -> {
            onClearCacheRequested(SettingsFragment.this, parameter);
        });
        viewModel.getOpenFolderEvent().observe(getViewLifecycleOwner(), parameter -> {
            onOpenFolderRequested(SettingsFragment.this, parameter);
        });
    }

    /**
     * The event carries no value, so the Void argument is ignored; the cache is cleared with the
     * fragment's current context.
     */
    private static final void onClearCacheRequested (SettingsFragment fragment, Void it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getSystemUtil().clearCache(fragment.getContext());
    }
    private static final void onOpenFolderRequested (SettingsFragment fragment, Void it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        IntentUtil intentUtil = fragment.getIntentUtil();
        Context context = fragment.getContext();
        // The folder path is read when the event fires, so it reflects the download directory at
        // that moment. checkNotNullExpressionValue throws if getPath returns null.
        String path = fragment.getFileUtil().getDownloadDirectory().getPath();
        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
        intentUtil.openFolder(context, path);
    }
    private static final void onVideoAlertChanged (SettingsFragment fragment, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SettingsViewModel settingsViewModel = fragment.settingsViewModel;
        // The new checked state picks the call: ticking the box calls showVideoAlert, and
        // unticking it calls hideVideoAlert.
        if (isChecked) {
            if (settingsViewModel == null) Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            else settingsViewModel.showVideoAlert();
        } else {
            if (settingsViewModel == null) Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            else settingsViewModel.hideVideoAlert();
        }
    }
    private static final void onVideoActionButtonChanged (SettingsFragment fragment, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SettingsViewModel settingsViewModel = fragment.settingsViewModel;
        if (isChecked) {
            if (settingsViewModel == null) Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            else settingsViewModel.showVideoActionButton();
        } else {
            if (settingsViewModel == null) Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            else settingsViewModel.hideVideoActionButton();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view model must be taken here, before onViewCreated and observeViewModel read the
        // field. The fragment uses the instance the activity holds rather than creating one, so
        // mainActivity must already be injected.
        this.settingsViewModel = getMainActivity().getSettingsViewModel();
        FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater, container, false);
        binding.setSettingsViewModel(this.settingsViewModel);
        // The first pass runs before the listeners are set, so a checkbox the binding sets is not
        // taken for a toggle (which would store the view model's default over the stored pref).
        binding.executePendingBindings();

        // From here on, every checked change is passed to the view model.
        binding.videoAlertCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onVideoAlertChanged(SettingsFragment.this, buttonView, isChecked);
        });
        binding.videoActionCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onVideoActionButtonChanged(SettingsFragment.this, buttonView, isChecked);
        });

        this.binding = binding;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        SettingsViewModel viewModel = this.settingsViewModel;
        // stop is paired with the start in onViewCreated and runs before super.onDestroyView.
        if (viewModel == null) Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
        else viewModel.stop();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated (View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated (view, savedInstanceState);

        SettingsViewModel viewModel = this.settingsViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            viewModel = null;
        }
        // Runs on every view creation to match the stop in onDestroyView, so a view recreated from
        // the back stack starts the view model again.
        viewModel.start();

        observeViewModel();
    }




    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns a bare fragment with no arguments; its dependency fields must be set before
         * onCreateView runs.
         */
        public final SettingsFragment newInstance() {
            return new SettingsFragment();
        }
    }
}
