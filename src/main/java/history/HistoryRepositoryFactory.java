package history;

/**
 * Each get() asks the provider for a data source and wraps it in a new HistoryRepository.
 */
public final class HistoryRepositoryFactory implements qd.d_2<HistoryRepository> {
    private final qe.a_2<LocalHistoryDataSource> dataSourceProvider;

    public HistoryRepositoryFactory(qe.a_2<LocalHistoryDataSource> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    @Override
    public HistoryRepository get() {
        return newInstance(dataSourceProvider.get());
    }

    public static HistoryRepositoryFactory create(
        qe.a_2<LocalHistoryDataSource> dataSourceProvider) {
        return new HistoryRepositoryFactory(dataSourceProvider);
    }

    public static HistoryRepository newInstance(LocalHistoryDataSource dataSource) {
        return new HistoryRepository(dataSource);
    }
}
