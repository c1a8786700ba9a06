/*
 * Static setters that place DownloadManager and MainActivity into ProxiesFragment's public fields.
 * mainActivity must be set before onCreateView reads it.
 */
package proxies;

import com.brasaRix.ui.main.home.MainActivity;

import manager.DownloadManager;

public final class ProxiesFragmentInjector {
    public static void injectDownloadManager(ProxiesFragment fragment, DownloadManager downloadManager) {
        fragment.downloadManager = downloadManager;
    }

    public static void injectMainActivity(ProxiesFragment fragment, MainActivity mainActivity) {
        fragment.mainActivity = mainActivity;
    }
}
