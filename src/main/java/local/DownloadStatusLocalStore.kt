/*
 * fetch looks up a video info by the request URL's string form, running the DAO query on the IO
 * dispatcher and blocking that thread until the result arrives. save inserts right away on the
 * caller's thread, and SessionProcessor moves that call to IO.
 */
package local

import app.data.DownloadStatusDao
import app.data.entity.VideoInfo
import history.SessionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Video infos kept in the VideoInfo table, found by the URL of the page they came from. */
class DownloadStatusLocalStore(private val downloadStatusDao: DownloadStatusDao) : SessionSource {

    override suspend fun fetch(request: Request): VideoInfo? = withContext(Dispatchers.IO) {
        downloadStatusDao.getStatus(request.url.toString()).blockingGet()
    }

    override fun save(videoInfo: VideoInfo) {
        downloadStatusDao.insert(videoInfo)
    }
}
