package app.videolist;

import schedulers.BaseSchedulers;
import app.util.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new VideoLoader with fresh dependencies from both providers. newInstance
 * lets callers build one without providers.
 */
public final class VideoLoaderFactory implements Factory<VideoLoader> {
    private final Provider<FileUtils> fileUtilProvider;
    private final Provider<BaseSchedulers> baseSchedulersProvider;

    public VideoLoaderFactory(Provider<FileUtils> provider, Provider<BaseSchedulers> provider2) {
        this.fileUtilProvider = provider;
        this.baseSchedulersProvider = provider2;
    }

    public static VideoLoaderFactory create(Provider<FileUtils> provider, Provider<BaseSchedulers> provider2) {
        return new VideoLoaderFactory(provider, provider2);
    }

    public static VideoLoader newInstance(FileUtils fileUtil, BaseSchedulers baseSchedulers) {
        return new VideoLoader(fileUtil, baseSchedulers);
    }

    @Override
    public VideoLoader get() {
        return newInstance(fileUtilProvider.get(), baseSchedulersProvider.get());
    }
}
