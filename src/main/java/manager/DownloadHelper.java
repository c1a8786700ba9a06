/*
 * Hands out the download manager's current client rather than one fixed at construction, so a
 * proxy change applies from the next request on.
 */
package manager;

import okhttp3.OkHttpClient;

/**
 * Holds the OkHttpClient for the browser's own requests (page resources, favicons, the ad-host
 * list): the download manager's client, which goes through the chosen proxy while the proxy switch
 * is on, so a video is checked the way it will be downloaded.
 */
public class DownloadHelper {
    private final DownloadManager downloadManager;

    public DownloadHelper(OkHttpClient client, DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    public OkHttpClient client() {
        // The client is read on each call, not cached here. A caller that holds on to the result
        // keeps the proxy setting that was current when it asked.
        return downloadManager.getClient();
    }
}
