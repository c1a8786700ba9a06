package app.videolist;

import androidx.lifecycle.e0_2;

import app.util.AppUtil;
import app.util.IntentUtil;

import com.brasaRix.ui.main.home.MainActivity;

/**
 * Writes straight into VideoFragment fields, so those fields must stay visible to this package and
 * not become private.
 */
public final class FragmentInjector {
    public static void injectFragmentRouter(VideoFragment videoFragment, AppUtil appUtil) {
        videoFragment.appUtil = appUtil;
    }

    public static void injectNavigator(VideoFragment videoFragment, IntentUtil intentUtil) {
        videoFragment.intentUtil = intentUtil;
    }

    public static void injectActivity(VideoFragment videoFragment, MainActivity mainActivity) {
        videoFragment.mainActivity = mainActivity;
    }

    public static void injectViewModelFactory(VideoFragment videoFragment, e0_2.b_2 viewModelFactory) {
        videoFragment.viewModelFactory = viewModelFactory;
    }
}
