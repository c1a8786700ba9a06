package history;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new VideoInfoRepository from one primary and one secondary source.
 */
public final class VideoInfoRepositoryFactory implements Factory<VideoInfoRepository> {
    private final Provider<VideoInfoSource> primarySourceProvider;

    private final Provider<VideoInfoSource> secondarySourceProvider;

    public VideoInfoRepositoryFactory(Provider<VideoInfoSource> primarySourceProvider, Provider<VideoInfoSource> secondarySourceProvider) {
        this.primarySourceProvider = primarySourceProvider;
        this.secondarySourceProvider = secondarySourceProvider;
    }

    @Override
    public VideoInfoRepository get() {
        // Both providers have the same type, so the order here decides which source is primary.
        return newInstance(primarySourceProvider.get(), secondarySourceProvider.get());
    }

    public static VideoInfoRepositoryFactory create(
        Provider<VideoInfoSource> primarySourceProvider,
        Provider<VideoInfoSource> secondarySourceProvider
    ) {
        return new VideoInfoRepositoryFactory(primarySourceProvider, secondarySourceProvider);
    }

    public static VideoInfoRepository newInstance(VideoInfoSource primarySource, VideoInfoSource secondarySource) {
        return new VideoInfoRepository(primarySource, secondarySource);
    }
}
