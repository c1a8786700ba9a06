package app.download;

import androidx.lifecycle.e0_2;

import com.brasaRix.ui.main.home.MainActivity;

/**
 * Sets the dialog's fields directly. Each call overwrites the field without any check.
 */
public final class DownloadFieldInjector {

    public static void injectOwner(DownloadDialog dialog, e0_2.b_2 owner) {
        dialog.viewModelFactory = owner;
    }

    public static void injectActivity(DownloadDialog dialog, MainActivity activity) {
        dialog.activity = activity;
    }
}
