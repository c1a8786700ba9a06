/*
 * Dagger-Android member injector for PreferenceFragment, built for each fragment instance by the
 * nested Factory.
 */
package subcomponents;

import dagger.android.AndroidInjector;

import preference.PreferenceFragment;

public interface PreferenceFragmentSubcomponent extends AndroidInjector<PreferenceFragment> {

    interface Factory extends AndroidInjector.Factory<PreferenceFragment> {
    }
}
