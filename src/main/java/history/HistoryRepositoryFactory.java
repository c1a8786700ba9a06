/*
 * Dagger factory that wraps the LocalHistoryDataSource from its provider in a HistoryRepository.
 * create builds the factory, and newInstance builds directly from a source.
 */
package history;

public final class HistoryRepositoryFactory implements dagger.internal.Factory<HistoryRepository> {
    private final javax.inject.Provider<LocalHistoryDataSource> dataSourceProvider;

    public HistoryRepositoryFactory(javax.inject.Provider<LocalHistoryDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public HistoryRepository get() {
        // A new repository is built on every call; nothing is cached here.
        return newInstance(dataSourceProvider.get());
    }

    public static HistoryRepositoryFactory create(
        javax.inject.Provider<LocalHistoryDataSource> dataSourceProvider) {
        return new HistoryRepositoryFactory(dataSourceProvider);
    }

    public static HistoryRepository newInstance(LocalHistoryDataSource dataSource) {
        return new HistoryRepository(dataSource);
    }
}
