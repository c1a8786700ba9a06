/*
 * get() resolves PrefsHelper from its provider and passes it to newInstance, so every call yields
 * a new BrowserViewModel. create and newInstance are the static entry points a component uses.
 */
package home;

import app.util.PrefsHelper;

import browser.tabs.BrowserViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Builds the main view model (browser.tabs.BrowserViewModel: tabs and flags) from the settings. */
public final class MainViewModelFactory implements Factory<BrowserViewModel> {
    private final Provider<PrefsHelper> prefsHelperProvider;

    public MainViewModelFactory(Provider<PrefsHelper> prefsHelperProvider) {
        this.prefsHelperProvider = prefsHelperProvider;
    }

    public static MainViewModelFactory create(Provider<PrefsHelper> prefsHelperProvider) {
        return new MainViewModelFactory(prefsHelperProvider);
    }

    public static BrowserViewModel newInstance(PrefsHelper prefsHelper) {
        return new BrowserViewModel(prefsHelper);
    }

    @Override
    public BrowserViewModel get() {
        return newInstance(prefsHelperProvider.get());
    }
}
