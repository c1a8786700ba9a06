/*
 * Dagger factory that builds an EntryRepository from two LocalEntryDataSource providers and a
 * DownloadHelper provider. get resolves all three providers when it is called and passes the
 * results to newInstance. newInstance can also be called directly with ready objects, and create
 * wraps the providers into a factory.
 */
package history;

import manager.DownloadHelper;

public final class EntryRepositoryFactory implements dagger.internal.Factory<EntryRepository> {
    private final javax.inject.Provider<LocalEntryDataSource> localProvider;

    /**
     * Has the same type as localProvider, so only its position as the constructor's second
     * argument sets its role. Swapping the two providers would swap the roles without any error.
     */
    private final javax.inject.Provider<LocalEntryDataSource> remoteProvider;

    private final javax.inject.Provider<DownloadHelper> helperProvider;

    public EntryRepositoryFactory(
        javax.inject.Provider<LocalEntryDataSource> localProvider,
        javax.inject.Provider<LocalEntryDataSource> remoteProvider,
        javax.inject.Provider<DownloadHelper> helperProvider
    ) {
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public EntryRepository get() {
        // Every call asks each provider anew and builds a new repository. Whether the sources are
        // shared therefore depends on the providers.
        return newInstance(localProvider.get(), remoteProvider.get(), helperProvider.get());
    }

    public static EntryRepositoryFactory create(
        javax.inject.Provider<LocalEntryDataSource> localProvider,
        javax.inject.Provider<LocalEntryDataSource> remoteProvider,
        javax.inject.Provider<DownloadHelper> helperProvider
    ) {
        return new EntryRepositoryFactory(localProvider, remoteProvider, helperProvider);
    }

    public static EntryRepository newInstance(
        LocalEntryDataSource local,
        LocalEntryDataSource remote,
        DownloadHelper helper
    ) {
        return new EntryRepository(local, remote, helper);
    }
}
