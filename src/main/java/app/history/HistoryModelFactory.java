/*
 * Dagger factory that builds a HistoryViewModel from a LocalHistoryDataSource and a BaseSchedulers
 * instance.
 */
package app.history;

import history.LocalHistoryDataSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import schedulers.BaseSchedulers;

public final class HistoryModelFactory implements Factory<HistoryViewModel> {
    private final Provider<LocalHistoryDataSource> repositoryProvider;

    private final Provider<BaseSchedulers> baseSchedulersProvider;



    public HistoryModelFactory(Provider<LocalHistoryDataSource> repositoryProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.baseSchedulersProvider = baseSchedulersProvider;

    }

    @Override
    public HistoryViewModel get() {
        return newInstance(repositoryProvider.get(), baseSchedulersProvider.get());
    }

    public static HistoryModelFactory create(Provider<LocalHistoryDataSource> repositoryProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        return new HistoryModelFactory(repositoryProvider, baseSchedulersProvider);
    }

    /**
     * Static entry point that builds a model from ready instances, bypassing the providers.
     */
    public static HistoryViewModel newInstance(LocalHistoryDataSource repository, BaseSchedulers baseSchedulers) {
        return new HistoryViewModel(repository, baseSchedulers);
    }
}
