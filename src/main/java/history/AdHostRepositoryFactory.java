package history;

import app.util.PrefsHelper;

/**
 * Each get() builds a new AdHostRepository and asks every provider once.
 */
public final class AdHostRepositoryFactory implements dagger.internal.Factory<AdHostRepository> {
    private final javax.inject.Provider<AdHostStore> primaryStoreProvider;

    private final javax.inject.Provider<AdHostStore> secondaryStoreProvider;

    private final javax.inject.Provider<PrefsHelper> prefsHelperProvider;

    public AdHostRepositoryFactory(
        javax.inject.Provider<AdHostStore> primaryStoreProvider,
        javax.inject.Provider<AdHostStore> secondaryStoreProvider,
        javax.inject.Provider<PrefsHelper> prefsHelperProvider
    ) {
        this.primaryStoreProvider = primaryStoreProvider;
        this.secondaryStoreProvider = secondaryStoreProvider;
        this.prefsHelperProvider = prefsHelperProvider;
    }

    @Override
    public AdHostRepository get() {
        // Argument order matters here. Both stores have the same type, so swapping primary and
        // secondary would still compile.
        return newInstance(primaryStoreProvider.get(), secondaryStoreProvider.get(), prefsHelperProvider.get());
    }

    public static AdHostRepositoryFactory create(
        javax.inject.Provider<AdHostStore> primaryStoreProvider,
        javax.inject.Provider<AdHostStore> secondaryStoreProvider,
        javax.inject.Provider<PrefsHelper> prefsHelperProvider
    ) {
        return new AdHostRepositoryFactory(primaryStoreProvider, secondaryStoreProvider, prefsHelperProvider);
    }

    public static AdHostRepository newInstance(
        AdHostStore primaryStore,
        AdHostStore secondaryStore,
        PrefsHelper prefsHelper
    ) {
        return new AdHostRepository(primaryStore, secondaryStore, prefsHelper);
    }
}
