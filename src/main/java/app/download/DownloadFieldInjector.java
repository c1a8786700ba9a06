package app.download;

import androidx.lifecycle.ViewModelProvider;

import com.brasaRix.ui.main.home.MainActivity;

import downloads.DownloadFragment;

/**
 * Sets the fragment's fields directly. Each call overwrites the field without any check.
 */
public final class DownloadFieldInjector {

    public static void injectViewModelFactory(DownloadFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

    public static void injectMainActivity(DownloadFragment fragment, MainActivity activity) {
        fragment.activity = activity;
    }
}
