/*
 * Member injector for app.videolist.VideoFragment, not the player's same-named fragment; Factory
 * builds one per instance.
 */
package subcomponents;

import dagger.android.AndroidInjector;

import app.videolist.VideoFragment;

public interface VideoListFragmentSubcomponent extends AndroidInjector<VideoFragment> {

    interface Factory extends AndroidInjector.Factory<VideoFragment> {
    }
}
