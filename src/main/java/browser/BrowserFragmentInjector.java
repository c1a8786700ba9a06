/*
 * Static setters that each write one of BrowserFragment's public lateinit fields, for the Dagger
 * graph to call. onCreate already reads viewModelFactory and mainActivity, so those two must be
 * injected before it runs, not only before onCreateView, since an unset lateinit field throws when
 * read. Nothing is checked, so a null argument is stored as given.
 */
package browser;

import androidx.lifecycle.ViewModelProvider;

import api.SessionManager;

import app.util.IntentUtil;
import app.util.PrefsHelper;

import com.brasaRix.ui.main.home.MainActivity;

import manager.DownloadHelper;
import manager.DownloadManager;

/**
 * Sets the fragment's public fields directly. viewModelFactory and mainActivity must be set before
 * onCreateView, which reads them.
 */
public final class BrowserFragmentInjector {

    public static void injectViewModelFactory(BrowserFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * mainActivity also supplies the shared settings and tab view models that onCreate takes from
     * it.
     */
    public static void injectMainActivity(BrowserFragment instance, MainActivity mainActivity) {
        instance.mainActivity = mainActivity;
    }

    public static void injectIntentUtil(BrowserFragment instance, IntentUtil intentUtil) {
        instance.intentUtil = intentUtil;
    }

    public static void injectDownloadManager(BrowserFragment instance, DownloadManager downloadManager) {
        instance.downloadManager = downloadManager;
    }

    public static void injectPrefsHelper(BrowserFragment instance, PrefsHelper prefsHelper) {
        instance.prefsHelper = prefsHelper;
    }

    public static void injectDownloadHelper(BrowserFragment instance, DownloadHelper downloadHelper) {
        instance.downloadHelper = downloadHelper;
    }

    public static void injectSessionManager(BrowserFragment instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }
}
