/*
 * Fetches video info for one request off the calling thread. withContext runs the DownloadService
 * call on the IO dispatcher and suspends the caller until it returns, passing its null result or
 * its exception through unchanged.
 */
package remote

import api.DownloadService
import app.data.entity.VideoInfo
import history.SessionSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Video info extracted from the network by DownloadService. */
class AdHostRemoteDataSource(private val downloadService: DownloadService) : SessionSource {

    override suspend fun fetch(request: Request): VideoInfo? = withContext(Dispatchers.IO) {
        downloadService.getVideoInfo(request)
    }
}
