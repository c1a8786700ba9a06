/*
 * Dagger-Android member injector for HistoryFragment, built per fragment instance by the nested
 * Factory.
 */
package subcomponents;

import dagger.android.AndroidInjector;

import app.history.HistoryFragment;

public interface HistoryFragmentSubcomponent extends AndroidInjector<HistoryFragment> {

    interface Factory extends AndroidInjector.Factory<HistoryFragment> {
    }
}
