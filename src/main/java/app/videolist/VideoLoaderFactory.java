package app.videolist;

import app.scheduler.BaseSchedulers;
import app.util.FileUtils;

import qd.d_2;

/**
 * Every get() builds a new VideoLoader with fresh dependencies from both providers. newInstance
 * lets callers build one without providers.
 */
public final class VideoLoaderFactory implements d_2<VideoLoader> {
    private final qe.a_2<FileUtils> fileUtilProvider;
    private final qe.a_2<BaseSchedulers> baseSchedulersProvider;

    public VideoLoaderFactory(qe.a_2<FileUtils> provider, qe.a_2<BaseSchedulers> provider2) {
        this.fileUtilProvider = provider;
        this.baseSchedulersProvider = provider2;
    }

    public static VideoLoaderFactory create(qe.a_2<FileUtils> provider, qe.a_2<BaseSchedulers> provider2) {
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
