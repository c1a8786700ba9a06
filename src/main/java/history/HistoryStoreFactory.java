/*
 * Dagger factory that assembles a HistoryStoreRepository from two HistoryStore providers and a
 * PrefsHelper provider. get resolves the three providers on each call, in primary, secondary and
 * prefs order, and hands the results to newInstance. create wraps the providers into a factory,
 * and newInstance can be used directly with ready objects.
 */
package history;

import app.util.PrefsHelper;

public final class HistoryStoreFactory implements dagger.internal.Factory<HistoryStoreRepository> {
    private final javax.inject.Provider<HistoryStore> primaryStoreProvider;

    /**
     * Has the same type as primaryStoreProvider, so only its place as the second constructor
     * argument tells the two stores apart. Passing them in the other order would compile and
     * silently exchange their roles.
     */
    private final javax.inject.Provider<HistoryStore> secondaryStoreProvider;

    private final javax.inject.Provider<PrefsHelper> prefsHelperProvider;

    public HistoryStoreFactory(
        javax.inject.Provider<HistoryStore> primaryStoreProvider,
        javax.inject.Provider<HistoryStore> secondaryStoreProvider,
        javax.inject.Provider<PrefsHelper> prefsHelperProvider
    ) {
        this.primaryStoreProvider = primaryStoreProvider;
        this.secondaryStoreProvider = secondaryStoreProvider;
        this.prefsHelperProvider = prefsHelperProvider;
    }

    @Override
    public HistoryStoreRepository get() {
        // Each call builds a new repository from freshly requested dependencies; no instance is
        // kept.
        return newInstance(primaryStoreProvider.get(), secondaryStoreProvider.get(), prefsHelperProvider.get());
    }

    public static HistoryStoreFactory create(
        javax.inject.Provider<HistoryStore> primaryStoreProvider,
        javax.inject.Provider<HistoryStore> secondaryStoreProvider,
        javax.inject.Provider<PrefsHelper> prefsHelperProvider
    ) {
        return new HistoryStoreFactory(primaryStoreProvider, secondaryStoreProvider, prefsHelperProvider);
    }

    public static HistoryStoreRepository newInstance(
        HistoryStore primaryStore,
        HistoryStore secondaryStore,
        PrefsHelper prefsHelper
    ) {
        return new HistoryStoreRepository(primaryStore, secondaryStore, prefsHelper);
    }
}
