package app.history;

import history.LocalHistoryDataSource;
import qd.d_2;
import qe.a_2;
import schedulers.BaseSchedulers;

/**
 * Creates a HistoryViewModel on every get(). Both providers are asked for fresh values each time,
 * and nothing is cached here.
 */
public final class HistoryModelFactory implements d_2<HistoryViewModel> {
    private final a_2<LocalHistoryDataSource> repositoryProvider;

    private final a_2<BaseSchedulers> helperProvider;



    public HistoryModelFactory(a_2<LocalHistoryDataSource> repositoryProvider, a_2<BaseSchedulers> helperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;

    }

    @Override
    public HistoryViewModel get() {
        return newInstance(repositoryProvider.get(), helperProvider.get());
    }

    public static HistoryModelFactory create(a_2<LocalHistoryDataSource> repositoryProvider, a_2<BaseSchedulers> helperProvider) {
        return new HistoryModelFactory(repositoryProvider, helperProvider);
    }

    /**
     * Builds the view model from given instances without going through any provider.
     */
    public static HistoryViewModel newInstance(LocalHistoryDataSource repository, BaseSchedulers helper) {
        return new HistoryViewModel(repository, helper);
    }
}
