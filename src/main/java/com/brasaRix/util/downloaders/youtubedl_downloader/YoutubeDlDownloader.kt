/*
 * Maps each download action onto one WorkManager unique work named by the download's id. A new
 * action therefore replaces whatever run is in progress.
 */
package com.brasaRix.util.downloaders.youtubedl_downloader

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.data.entity.ProgressInfo
import app.data.entity.VideoInfo
import com.brasaRix.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper

/**
 * HLS downloads: HlsDownloadWorker fetches the chosen format's media playlist segment by segment
 * into one file. One unique work per download: cancel stops it where it is, pause carries it on
 * from the next segment, finish stops it and drops the partial file, remove also drops the row.
 */
class YoutubeDlDownloader {
    companion object {
        fun start(context: Context, videoInfo: VideoInfo) {
            // The video's id names both the work and the progress row the worker waits for.
            enqueue(context, "DOWNLOAD", videoInfo.id, videoInfo)
        }

        fun cancel(context: Context, progressInfo: ProgressInfo) {
            WorkManager.getInstance(context).cancelUniqueWork(progressInfo.id)
        }

        fun pause(context: Context, progressInfo: ProgressInfo) {
            enqueue(context, "DOWNLOAD", progressInfo.id, progressInfo.videoInfo)
        }

        fun finish(context: Context, progressInfo: ProgressInfo, removeFile: Boolean) {
            if (removeFile) {
                enqueue(context, "CANCEL", progressInfo.id, progressInfo.videoInfo)
            } else {
                // Only stops the work; the file and the row stay.
                cancel(context, progressInfo)
            }
        }

        fun remove(context: Context, progressInfo: ProgressInfo) {
            enqueue(context, "REMOVE", progressInfo.id, progressInfo.videoInfo)
        }

        private fun enqueue(context: Context, action: String, taskId: String, videoInfo: VideoInfo) {
            // The download id is -1; HlsDownloadWorker does not read it.
            val input = GenericDownloadWorkerWrapper.inputOf(action, taskId, -1, videoInfo)
            // REPLACE cancels an unfinished run of the same name before the new one is queued.
            // This is what stops a running download for pause, finish and remove.
            WorkManager.getInstance(context).enqueueUniqueWork(
                taskId, ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(HlsDownloadWorker::class.java).setInputData(input).build()
            )
        }
    }
}
