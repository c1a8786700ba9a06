/*
 * Dagger Android injector for VideoPlayerActivity; its Factory makes one for each activity
 * instance it injects.
 */
package di;

import dagger.android.AndroidInjector;

import com.brasaRix.ui.main.player.VideoPlayerActivity;

public interface VideoPlayerActivitySubcomponent extends AndroidInjector<VideoPlayerActivity> {

    interface Factory extends AndroidInjector.Factory<VideoPlayerActivity> {
    }
}
