/*
 * Each static method assigns one dependency to a DownloadLinkFragment field, so those fields are
 * non-private. A field read before its injector runs is null.
 */
package link;

import androidx.lifecycle.ViewModelProvider;

import com.brasaRix.ui.main.home.MainActivity;

import app.util.AppUtil;
import video.link.ui.DownloadLinkFragment;

/**
 * Sets the link screen's injected fields.
 */
public final class DownloadLinkFragmentInjector {

    public static void injectViewModelFactory(DownloadLinkFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectMainActivity(DownloadLinkFragment fragment, MainActivity mainActivity) {
        fragment.mainActivity = mainActivity;
    }

    public static void injectAppUtil(DownloadLinkFragment fragment, AppUtil appUtil) {
        fragment.appUtil = appUtil;
    }
}
