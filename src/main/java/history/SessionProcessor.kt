/*
 * A hit in the primary source is returned at once; a miss in both returns null and saves nothing.
 */
package history

import app.data.entity.VideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Video info for a request: the primary (local) source first, then the secondary (remote) one,
 * whose find is kept in the primary.
 */
class SessionProcessor(
    private val primarySource: SessionSource,
    private val secondarySource: SessionSource
) : SessionSource {

    override suspend fun fetch(request: Request): VideoInfo? {
        primarySource.fetch(request)?.let { return it }
        val found = secondarySource.fetch(request) ?: return null
        // save is not a suspending call, so it is moved to the IO dispatcher rather than run on
        // the caller's thread.
        withContext(Dispatchers.IO) { primarySource.save(found) }
        return found
    }
}
