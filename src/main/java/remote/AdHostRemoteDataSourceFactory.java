package remote;

import api.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AdHostRemoteDataSource. get() takes a DownloadService from the provider and
 * builds a new source through newInstance.
 */
public final class AdHostRemoteDataSourceFactory implements Factory<AdHostRemoteDataSource> {
    private final Provider<DownloadService> downloadServiceProvider;

    public AdHostRemoteDataSourceFactory(Provider<DownloadService> downloadServiceProvider) {
        this.downloadServiceProvider = downloadServiceProvider;
    }

    @Override
    public AdHostRemoteDataSource get() {
        // The provider is asked on every call, and each call returns a separate source.
        return newInstance(downloadServiceProvider.get());
    }

    public static AdHostRemoteDataSourceFactory create(Provider<DownloadService> downloadServiceProvider) {
        return new AdHostRemoteDataSourceFactory(downloadServiceProvider);
    }

    public static AdHostRemoteDataSource newInstance(DownloadService downloadService) {
        // The single construction point, also usable directly by code that already holds a
        // DownloadService.
        return new AdHostRemoteDataSource(downloadService);
    }
}
