/*
 * Builds DownloadStatusLocalStore objects for Dagger from a provider of DownloadStatusDao. get()
 * asks the provider for a DAO on each call and hands it to newInstance, so every call yields a new
 * store. Whether the DAO itself is shared is left to the provider.
 */
package local;

import app.data.DownloadStatusDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadStatusLocalStoreFactory implements Factory<DownloadStatusLocalStore> {
    private final Provider<DownloadStatusDao> downloadStatusDaoProvider;

    public DownloadStatusLocalStoreFactory(Provider<DownloadStatusDao> downloadStatusDaoProvider) {
        this.downloadStatusDaoProvider = downloadStatusDaoProvider;
    }

    @Override
    public DownloadStatusLocalStore get() {
        return newInstance(downloadStatusDaoProvider.get());
    }

    public static DownloadStatusLocalStoreFactory create(Provider<DownloadStatusDao> downloadStatusDaoProvider) {
        return new DownloadStatusLocalStoreFactory(downloadStatusDaoProvider);
    }

    /**
     * This is the single construction point, and code that already holds a DAO can call it
     * directly.
     */
    public static DownloadStatusLocalStore newInstance(DownloadStatusDao downloadStatusDao) {
        return new DownloadStatusLocalStore(downloadStatusDao);
    }
}
