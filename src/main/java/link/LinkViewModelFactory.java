/*
 * create wraps the two providers, and get() resolves both on every call and hands them to
 * newInstance. Whether view models share one SessionSource or BaseSchedulers therefore depends on
 * how those providers are scoped. The source is typed as the interface, so any SessionSource, such
 * as SessionProcessor, can back the view model.
 */
package link;

import dagger.internal.Factory;

import history.SessionSource;

import javax.inject.Provider;

import schedulers.BaseSchedulers;
import video.link.ui.LinkViewModel;

/**
 * Each get() builds a new LinkViewModel over the video-info source.
 */
public final class LinkViewModelFactory implements Factory<LinkViewModel> {
    private final Provider<SessionSource> videoRepositoryProvider;
    private final Provider<BaseSchedulers> baseSchedulersProvider;

    public LinkViewModelFactory(Provider<SessionSource> videoRepositoryProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        this.videoRepositoryProvider = videoRepositoryProvider;
        this.baseSchedulersProvider = baseSchedulersProvider;
    }

    @Override
    public LinkViewModel get() {
        return newInstance(videoRepositoryProvider.get(), baseSchedulersProvider.get());
    }

    public static LinkViewModelFactory create(Provider<SessionSource> videoRepositoryProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        return new LinkViewModelFactory(videoRepositoryProvider, baseSchedulersProvider);
    }

    public static LinkViewModel newInstance(SessionSource videoRepository, BaseSchedulers baseSchedulers) {
        return new LinkViewModel(videoRepository, baseSchedulers);
    }
}
