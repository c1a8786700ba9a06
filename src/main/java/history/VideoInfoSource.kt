package history

import app.data.entity.VideoInfo

import okhttp3.Request

/**
 * VideoInfoRepositoryFactory hands one primary and one secondary of these to VideoInfoRepository.
 */
interface VideoInfoSource {

    suspend fun fetch(request: Request): VideoInfo?

    /** Keeps a video info found elsewhere; a source that keeps nothing ignores it. */
    fun save(videoInfo: VideoInfo) {}
}
