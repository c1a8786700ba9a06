package app.history;

import history.LocalHistoryDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.BaseSchedulers;

/**
 * Creates a HistoryViewModel on every get(). Both providers are asked for fresh values each time,
 * and nothing is cached here.
 */
public final class HistoryModelFactory implements Factory<HistoryViewModel> {
    private final Provider<LocalHistoryDataSource> repositoryProvider;

    private final Provider<BaseSchedulers> helperProvider;



    public HistoryModelFactory(Provider<LocalHistoryDataSource> repositoryProvider, Provider<BaseSchedulers> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;

    }

    @Override
    public HistoryViewModel get() {
        return newInstance(repositoryProvider.get(), helperProvider.get());
    }

    public static HistoryModelFactory create(Provider<LocalHistoryDataSource> repositoryProvider, Provider<BaseSchedulers> helperProvider) {
        return new HistoryModelFactory(repositoryProvider, helperProvider);
    }

    /**
     * Builds the view model from given instances without going through any provider.
     */
    public static HistoryViewModel newInstance(LocalHistoryDataSource repository, BaseSchedulers helper) {
        return new HistoryViewModel(repository, helper);
    }
}
