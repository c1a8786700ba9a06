/*
 * Dagger factory for HistoryLocalStore: create wraps a DAO provider, get() draws a DAO from it on
 * every call, and newInstance is the one place that calls the store's constructor.
 */
package local;

/**
 * Each get() builds a new HistoryLocalStore from the provided historyDao.
 */
public final class HistoryLocalStoreFactory implements dagger.internal.Factory<HistoryLocalStore> {
    private final javax.inject.Provider<app.data.HistoryDao> historyDaoProvider;

    public HistoryLocalStoreFactory(javax.inject.Provider<app.data.HistoryDao> historyDaoProvider) {
        this.historyDaoProvider = historyDaoProvider;
    }

    @Override
    public HistoryLocalStore get() {
        // Nothing is cached, so each call returns a separate store object.
        return newInstance(historyDaoProvider.get());
    }

    public static HistoryLocalStoreFactory create(javax.inject.Provider<app.data.HistoryDao> historyDaoProvider) {
        return new HistoryLocalStoreFactory(historyDaoProvider);
    }

    public static HistoryLocalStore newInstance(app.data.HistoryDao historyDao) {
        return new HistoryLocalStore(historyDao);
    }
}
