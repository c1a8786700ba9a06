/*
 * Field-injection helpers that assign AppUtil and the view model factory into a VideoFragment
 * before its view is created.
 */
package video.player;

import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtil;

public final class VideoFragmentInjector {

    public static void injectAppUtil(VideoFragment fragment, AppUtil appUtil) {
        fragment.appUtil = appUtil;
    }

    public static void injectViewModelFactory(VideoFragment fragment, ViewModelProvider.Factory factory) {
        fragment.viewModelFactory = factory;
    }
}
