package app.data;

import app.data.entity.VideoInfo;

import io.reactivex.Maybe;

/**
 * Looks a video info up by the page URL it was found on, and stores one.
 */
public interface DownloadStatusDao {
    /**
     * Retrieves the video info found on the given page URL.
     */
    Maybe<VideoInfo> getStatus(String originalUrl);

    /**
     * Inserts or replaces the video info.
     */
    void insert(VideoInfo videoInfo);
}
