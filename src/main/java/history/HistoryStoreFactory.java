package history;

import app.util.PrefsHelper;

/**
 * Each get() builds a new HistoryStoreRepository and asks every provider once.
 */
public final class HistoryStoreFactory implements qd.d_2<HistoryStoreRepository> {
    private final qe.a_2<HistoryStore> primaryStoreProvider;

    private final qe.a_2<HistoryStore> secondaryStoreProvider;

    private final qe.a_2<PrefsHelper> prefsHelperProvider;

    public HistoryStoreFactory(
        qe.a_2<HistoryStore> primaryStoreProvider,
        qe.a_2<HistoryStore> secondaryStoreProvider,
        qe.a_2<PrefsHelper> prefsHelperProvider
    ) {
        this.primaryStoreProvider = primaryStoreProvider;
        this.secondaryStoreProvider = secondaryStoreProvider;
        this.prefsHelperProvider = prefsHelperProvider;
    }

    @Override
    public HistoryStoreRepository get() {
        // Argument order matters here. Both stores have the same type, so swapping primary and
        // secondary would still compile.
        return newInstance(primaryStoreProvider.get(), secondaryStoreProvider.get(), prefsHelperProvider.get());
    }

    public static HistoryStoreFactory create(
        qe.a_2<HistoryStore> primaryStoreProvider,
        qe.a_2<HistoryStore> secondaryStoreProvider,
        qe.a_2<PrefsHelper> prefsHelperProvider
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
