/*
 * Dagger-Android member injector for the player's VideoFragment, built per instance by the nested
 * Factory.
 */
package subcomponents;

import dagger.android.AndroidInjector;

import video.player.VideoFragment;

public interface VideoFragmentSubcomponent extends AndroidInjector<VideoFragment> {

    interface Factory extends AndroidInjector.Factory<VideoFragment> {
    }
}
