package link;

import dagger.internal.Factory;

import history.VideoInfoSource;

import javax.inject.Provider;

import schedulers.BaseSchedulers;
import video.link.ui.LinkViewModel;

/**
 * Each get() builds a new LinkViewModel over the video-info source.
 */
public final class LinkViewModelFactory implements Factory<LinkViewModel> {
    private final Provider<VideoInfoSource> videoRepositoryProvider;
    private final Provider<BaseSchedulers> baseSchedulersProvider;

    public LinkViewModelFactory(Provider<VideoInfoSource> videoRepositoryProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.baseSchedulersProvider = baseSchedulersProvider;
    }

    @Override
    public LinkViewModel get() {
        return newInstance(videoRepositoryProvider.get(), baseSchedulersProvider.get());
    }

    public static LinkViewModelFactory create(Provider<VideoInfoSource> videoRepositoryProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        return new LinkViewModelFactory(videoRepositoryProvider, baseSchedulersProvider);
    }

    public static LinkViewModel newInstance(VideoInfoSource videoRepository, BaseSchedulers baseSchedulers) {
        return new LinkViewModel(videoRepository, baseSchedulers);
    }
}
