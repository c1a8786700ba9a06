/*
 * Sets SettingsFragment's public dependency fields one at a time so that an injector can fill them
 * before the fragment's view is created. Each setter overwrites its field without checks, and
 * mainActivity is the field that onCreateView needs first.
 */
package settings;

import androidx.lifecycle.ViewModelProvider;

import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.SystemUtil;

import com.brasaRix.ui.main.home.MainActivity;

public final class SettingsFragmentInjector {
    public SettingsFragmentInjector() {
    }

    public static void injectViewModelFactory(SettingsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectSystemUtil(SettingsFragment fragment, SystemUtil systemUtil) {
        fragment.systemUtil = systemUtil;
    }

    public static void injectIntentUtil(SettingsFragment fragment, IntentUtil intentUtil) {
        fragment.intentUtil = intentUtil;
    }

    public static void injectFileUtils(SettingsFragment fragment, FileUtils fileUtil) {
        fragment.fileUtil = fileUtil;
    }

    public static void injectMainActivity(SettingsFragment fragment, MainActivity mainActivity) {
        fragment.mainActivity = mainActivity;
    }
}
