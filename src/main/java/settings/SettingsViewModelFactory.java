/*
 * Acts as a Dagger factory for SettingsViewModel. Each get call pulls a PrefsHelper from the
 * provider and builds a new view model from it, so every call yields a fresh instance unless the
 * caller keeps one.
 */
package settings;

import app.util.PrefsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
    private final Provider<PrefsHelper> provider;

    public SettingsViewModelFactory(Provider<PrefsHelper> provider) {
        this.provider = provider;
    }

    public static SettingsViewModelFactory create(Provider<PrefsHelper> provider) {
        return new SettingsViewModelFactory(provider);
    }

    public static SettingsViewModel newInstance(PrefsHelper prefsHelper) {
        return new SettingsViewModel(prefsHelper);
    }

    @Override
    public SettingsViewModel get() {
        return newInstance(this.provider.get());
    }
}
