package history;

/**
 * Each get() wraps the provided data source in a new ProgressRepository.
 */
public final class ProgressRepositoryFactory implements qd.d_2<ProgressRepository> {
    private final qe.a_2<ProgressDataSource> provider;

    public ProgressRepositoryFactory(qe.a_2<ProgressDataSource> provider) {
        this.provider = provider;
    }

    @Override
    public ProgressRepository get() {
        return newInstance(provider.get());
    }

    public static ProgressRepositoryFactory create(
        qe.a_2<ProgressDataSource> provider) {
        return new ProgressRepositoryFactory(provider);
    }

    public static ProgressRepository newInstance(ProgressDataSource dataSource) {
        return new ProgressRepository(dataSource);
    }
}
