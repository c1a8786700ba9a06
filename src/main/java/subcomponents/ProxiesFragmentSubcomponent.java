/*
 * Dagger-Android member injector for ProxiesFragment, built per fragment instance by the nested
 * Factory.
 */
package subcomponents;

import dagger.android.AndroidInjector;

import proxies.ProxiesFragment;

public interface ProxiesFragmentSubcomponent extends AndroidInjector<ProxiesFragment> {

    interface Factory extends AndroidInjector.Factory<ProxiesFragment> {
    }
}
