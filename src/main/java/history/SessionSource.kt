/*
 * fetch returns null when a source has no video info for the request, and save does nothing unless
 * a source overrides it.
 */
package history

import app.data.entity.VideoInfo

import okhttp3.Request

/**
 * ProcessorFactory hands one primary and one secondary of these to SessionProcessor.
 */
interface SessionSource {

    suspend fun fetch(request: Request): VideoInfo?

    /** Keeps a video info found elsewhere; a source that keeps nothing ignores it. */
    fun save(videoInfo: VideoInfo) {}
}
