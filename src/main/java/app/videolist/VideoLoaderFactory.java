/*
 * Dagger factory for VideoLoader. get() reads both providers on every call and builds a new
 * instance each time, so nothing is cached. create wraps the providers, while newInstance builds
 * directly from dependencies already in hand.
 */
package app.videolist;

import schedulers.BaseSchedulers;
import app.util.FileUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoLoaderFactory implements Factory<VideoLoader> {
    private final Provider<FileUtils> fileUtilProvider;
    private final Provider<BaseSchedulers> baseSchedulersProvider;

    public VideoLoaderFactory(Provider<FileUtils> fileUtilProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        this.fileUtilProvider = fileUtilProvider;
        this.baseSchedulersProvider = baseSchedulersProvider;
    }

    public static VideoLoaderFactory create(Provider<FileUtils> fileUtilProvider, Provider<BaseSchedulers> baseSchedulersProvider) {
        return new VideoLoaderFactory(fileUtilProvider, baseSchedulersProvider);
    }

    public static VideoLoader newInstance(FileUtils fileUtil, BaseSchedulers baseSchedulers) {
        return new VideoLoader(fileUtil, baseSchedulers);
    }

    @Override
    public VideoLoader get() {
        // Each call pulls current values from both providers before constructing the loader.
        return newInstance(fileUtilProvider.get(), baseSchedulersProvider.get());
    }
}
