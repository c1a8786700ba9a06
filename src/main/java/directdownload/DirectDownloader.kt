/*
 * Each download action becomes a single WorkManager one-time request for RegularDownloadWorker.
 * GenericDownloadWorkerWrapper.inputOf packs the action name, task id, download id and video info
 * into its input data. Requests are enqueued independently, with no unique-work name, so calling
 * an action twice runs the worker twice.
 */
package directdownload

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.data.entity.ProgressInfo
import app.data.entity.VideoInfo
import com.brasaRix.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper
import com.brasaRix.util.downloaders.regular_downloader_service.RegularDownloadWorker
import java.util.Base64

/**
 * Direct (plain HTTP) downloads: each action is one RegularDownloadWorker run. cancel stops the
 * transfer and keeps the partial file (status 7, "pause"), pause carries it on, finish stops it for
 * good and drops the partial file.
 */
class DirectDownloader {
    companion object {
        fun start(context: Context, videoInfo: VideoInfo, resume: Boolean = false) {
            // A fresh start has no worker download id yet, so -1 is passed, and the task id is the
            // video's own id.
            enqueue(context, if (resume) "RESUME" else "DOWNLOAD", videoInfo.id, -1, videoInfo)
        }

        fun cancel(context: Context, progressInfo: ProgressInfo) {
            // Later actions identify the transfer by the ProgressInfo's id and by its downloadId
            // narrowed with toInt().
            enqueue(context, "PAUSE", progressInfo.id, progressInfo.downloadId.toInt(), progressInfo.videoInfo)
        }

        fun pause(context: Context, progressInfo: ProgressInfo) {
            start(context, progressInfo.videoInfo, true)
        }

        fun finish(context: Context, progressInfo: ProgressInfo, removeFile: Boolean) {
            enqueue(context, "CANCEL", progressInfo.id, progressInfo.downloadId.toInt(), progressInfo.videoInfo)
        }

        private fun enqueue(context: Context, action: String, taskId: String, downloadId: Int, videoInfo: VideoInfo) {
            // Only a header named exactly "Cookie" is encoded, from its UTF-8 bytes, so "a=1"
            // becomes "YT0x"; every other header passes through unchanged.
            val input = GenericDownloadWorkerWrapper.inputOf(action, taskId, downloadId, videoInfo) { headers ->
                headers.mapValues { (name, value) ->
                    // the worker reads the cookie header Base64-encoded
                    if (name == "Cookie") Base64.getEncoder().encodeToString(value.toByteArray()) else value
                }
            }
            WorkManager.getInstance(context)
                .enqueue(OneTimeWorkRequest.Builder(RegularDownloadWorker::class.java).setInputData(input).build())
        }
    }
}
