/*
 * Dagger factory for ProgressRemoteDataSource. newInstance passes only the download helper, so
 * through @JvmOverloads the address is null and loadHosts uses the ad_hosts_url resource.
 */
package remote;

import manager.DownloadHelper;

/**
 * Each get() builds a new ProgressRemoteDataSource from the provided download helper.
 */
public final class ProgressRemoteDataSourceFactory implements dagger.internal.Factory<ProgressRemoteDataSource> {
    private final javax.inject.Provider<DownloadHelper> downloadHelperProvider;

    public ProgressRemoteDataSourceFactory(javax.inject.Provider<DownloadHelper> downloadHelperProvider) {
        this.downloadHelperProvider = downloadHelperProvider;
    }

    @Override
    public ProgressRemoteDataSource get() {
        // Each call gives a separate source, built on the helper the provider returns at that
        // moment.
        return newInstance(downloadHelperProvider.get());
    }

    public static ProgressRemoteDataSourceFactory create(javax.inject.Provider<DownloadHelper> downloadHelperProvider) {
        return new ProgressRemoteDataSourceFactory(downloadHelperProvider);
    }

    public static ProgressRemoteDataSource newInstance(DownloadHelper downloadHelper) {
        return new ProgressRemoteDataSource(downloadHelper);
    }
}
