/*
 * Dagger-Android member injector for DownloadLinkFragment, built for each fragment instance by the
 * nested Factory.
 */
package subcomponents;

import dagger.android.AndroidInjector;

import video.link.ui.DownloadLinkFragment;

public interface DownloadLinkFragmentSubcomponent extends AndroidInjector<DownloadLinkFragment> {

    interface Factory extends AndroidInjector.Factory<DownloadLinkFragment> {
    }
}
