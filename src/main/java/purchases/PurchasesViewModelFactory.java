package purchases;

import app.util.PrefsHelper;
import dagger.internal.Factory;

import javax.inject.Provider;

import schedulers.BaseSchedulers;

/**
 * Dagger factory for PurchasesViewModel. get() draws a PrefsHelper and a BaseSchedulers from their
 * providers and builds a new view model through newInstance.
 */
public final class PurchasesViewModelFactory implements Factory<PurchasesViewModel> {
    private final Provider<PrefsHelper> prefsHelperProvider;
    private final Provider<BaseSchedulers> baseSchedulersProvider;

    public PurchasesViewModelFactory(Provider<PrefsHelper> prefsHelperProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        this.prefsHelperProvider = prefsHelperProvider;
        this.baseSchedulersProvider = baseSchedulersProvider;
    }

    public static PurchasesViewModelFactory create(Provider<PrefsHelper> prefsHelperProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        return new PurchasesViewModelFactory(prefsHelperProvider, baseSchedulersProvider);
    }

    public static PurchasesViewModel newInstance(PrefsHelper prefsHelper, BaseSchedulers baseSchedulers) {
        // The argument order matches the PurchasesViewModel constructor: the preferences helper
        // first, then the schedulers.
        return new PurchasesViewModel(prefsHelper, baseSchedulers);
    }

    @Override
    public PurchasesViewModel get() {
        // Each call builds a separate view model; keeping one per screen is left to the
        // ViewModelProvider.
        return newInstance(prefsHelperProvider.get(), baseSchedulersProvider.get());
    }
}
