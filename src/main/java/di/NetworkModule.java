/*
 * Builds the network objects the graph shares. The page-info service is built on the client passed
 * in, and the session manager needs no dependencies.
 */
package di;

import android.content.Context;

import api.DownloadService;
import api.PageInfoService;
import api.SessionManager;
import manager.DownloadHelper;
import manager.DownloadManager;
import okhttp3.OkHttpClient;

/** The HTTP client and the services built on it. */
public class NetworkModule {

    /** The component hands the application over; the client needs nothing from it. */
    public OkHttpClient provideClient(Context context) {
        // Each call builds a separate client with OkHttp's defaults, so whether callers share one
        // depends on how the component scopes this method.
        return new OkHttpClient.Builder().build();
    }

    public PageInfoService providePageInfoService(OkHttpClient client) {
        return new PageInfoService(client);
    }

    /** The extractor goes through the download client, proxied while the proxy switch is on. */
    public DownloadService provideDownloadService(DownloadManager downloadManager, DownloadHelper downloadHelper) {
        return new DownloadService(downloadHelper);
    }

    public SessionManager provideSessionManager() {
        return new SessionManager();
    }
}
