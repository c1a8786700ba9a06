/*
 * Dagger factory for DownloadHelper. get() draws an OkHttpClient and a DownloadManager from their
 * providers on every call and passes them, in that order, to the constructor through newInstance.
 */
package manager;

import okhttp3.OkHttpClient;

/**
 * Each get() builds a new DownloadHelper from the provided client and download manager.
 */
public final class DownloadHelperFactory implements dagger.internal.Factory<DownloadHelper> {
    private final javax.inject.Provider<OkHttpClient> clientProvider;

    private final javax.inject.Provider<DownloadManager> downloadManagerProvider;

    public DownloadHelperFactory(javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<DownloadManager> downloadManagerProvider) {
        this.clientProvider = clientProvider;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    @Override
    public DownloadHelper get() {
        // Both providers are asked afresh each time, so each helper gets whatever instances they
        // return at that moment.
        return newInstance(clientProvider.get(), downloadManagerProvider.get());
    }

    public static DownloadHelperFactory create(javax.inject.Provider<OkHttpClient> clientProvider,
            javax.inject.Provider<DownloadManager> downloadManagerProvider) {
        return new DownloadHelperFactory(clientProvider, downloadManagerProvider);
    }

    /**
     * The argument order matches the DownloadHelper constructor. Callers with both objects in hand
     * can build a helper without providers.
     */
    public static DownloadHelper newInstance(OkHttpClient client, DownloadManager downloadManager) {
        return new DownloadHelper(client, downloadManager);
    }
}
