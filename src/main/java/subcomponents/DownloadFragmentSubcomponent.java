/*
 * Dagger-Android member injector for DownloadFragment, built per fragment instance by the nested
 * Factory.
 */
package subcomponents;

import dagger.android.AndroidInjector;

import downloads.DownloadFragment;

public interface DownloadFragmentSubcomponent extends AndroidInjector<DownloadFragment> {

    interface Factory extends AndroidInjector.Factory<DownloadFragment> {
    }
}
