/*
 * Dagger-Android member injector for SettingsFragment, built per fragment instance by the nested
 * Factory.
 */
package subcomponents;

import dagger.android.AndroidInjector;

import settings.SettingsFragment;

public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

    interface Factory extends AndroidInjector.Factory<SettingsFragment> {
    }
}
