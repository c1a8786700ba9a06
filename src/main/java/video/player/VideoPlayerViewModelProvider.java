/*
 * Dagger factory whose get builds a new VideoPlayerViewModel on every call.
 */
package video.player;

import dagger.internal.Factory;

public final class VideoPlayerViewModelProvider implements Factory<VideoPlayerViewModel> {

    public static VideoPlayerViewModelProvider getInstance() {

        return SingletonHolder.INSTANCE;
    }

    public static VideoPlayerViewModel create() {
        return new VideoPlayerViewModel();
    }

    @Override
    public VideoPlayerViewModel get() {
        return create();
    }

    /**
     * The holder class defers creating the provider until getInstance is first called, using JVM
     * class initialization for thread safety.
     */
    private static final class SingletonHolder {

        private static final VideoPlayerViewModelProvider INSTANCE = new VideoPlayerViewModelProvider();
    }
}
