/*
 * Dagger factory that wraps the ProgressDataSource from its provider in a new ProgressRepository
 * on each get. create and newInstance are the provider-based and direct ways to get one.
 */
package history;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressRepositoryFactory implements Factory<ProgressRepository> {
    private final Provider<ProgressDataSource> provider;

    public ProgressRepositoryFactory(Provider<ProgressDataSource> provider) {
        this.provider = provider;
    }

    @Override
    public ProgressRepository get() {
        return newInstance(provider.get());
    }

    public static ProgressRepositoryFactory create(
        Provider<ProgressDataSource> provider) {
        return new ProgressRepositoryFactory(provider);
    }

    /**
     * Each ProgressRepository keeps its own last saved and last removed items. Two instances built
     * here therefore skip repeats independently of each other.
     */
    public static ProgressRepository newInstance(ProgressDataSource dataSource) {
        return new ProgressRepository(dataSource);
    }
}
