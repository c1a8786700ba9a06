package app.download;

import androidx.lifecycle.ViewModelProvider;

import com.brasaRix.ui.main.home.MainActivity;

import downloads.DownloadFragment;

/**
 * Sets the dialog's fields directly. Each call overwrites the field without any check.
 */
public final class DownloadFieldInjector {

    public static void injectViewModelFactory(DownloadFragment dialog, ViewModelProvider.Factory owner) {
        dialog.viewModelFactory = owner;
    }

    public static void injectMainActivity(DownloadFragment dialog, MainActivity activity) {
        dialog.activity = activity;
    }
}
