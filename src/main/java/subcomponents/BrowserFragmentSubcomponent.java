/*
 * Dagger-Android member injector for BrowserFragment, built per fragment instance by the nested
 * Factory.
 */
package subcomponents;

import dagger.android.AndroidInjector;

import browser.BrowserFragment;

public interface BrowserFragmentSubcomponent extends AndroidInjector<BrowserFragment> {

    interface Factory extends AndroidInjector.Factory<BrowserFragment> {
    }
}
