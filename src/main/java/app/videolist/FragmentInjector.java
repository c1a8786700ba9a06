/*
 * Assigns dependencies straight into a VideoFragment's fields, with one static method per
 * dependency. Each call simply overwrites its field, so a later call replaces an earlier value.
 */
package app.videolist;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtil;
import app.util.IntentUtil;

import com.brasaRix.ui.main.home.MainActivity;

public final class FragmentInjector {
    public static void injectAppUtil(VideoFragment videoFragment, AppUtil appUtil) {
        videoFragment.appUtil = appUtil;
    }

    public static void injectIntentUtil(VideoFragment videoFragment, IntentUtil intentUtil) {
        videoFragment.intentUtil = intentUtil;
    }

    public static void injectMainActivity(VideoFragment videoFragment, MainActivity mainActivity) {
        videoFragment.mainActivity = mainActivity;
    }

    public static void injectViewModelFactory(VideoFragment videoFragment, ViewModelProvider.Factory viewModelFactory) {
        videoFragment.viewModelFactory = viewModelFactory;
    }
}
