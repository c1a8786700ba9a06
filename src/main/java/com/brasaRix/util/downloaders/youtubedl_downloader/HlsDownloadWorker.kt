/*
 * onAction sends CANCEL and REMOVE to cleanup and any other action to download. download fetches
 * the playlist, trims the partial file to the counted bytes, then appends the remaining segments
 * while updating the row and the notification. finishDownload gets the outcome, moves a finished
 * file into place and resumes the continuation. A stop mid-download returns without finishing,
 * which leaves the file and the row for the next run.
 */
package com.brasaRix.util.downloaders.youtubedl_downloader

import android.content.Context
import androidx.work.WorkerParameters
import api.DownloadService
import app.data.entity.ProgressInfo
import app.media.VideoTask
import com.brasaRix.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import kotlin.coroutines.resume

/**
 * Downloads an HLS media playlist: its segments in order, appended to one file under tmp_data, which
 * moves into the download folder when the last segment is in. The progress row counts segments,
 * so a run after a stop carries on from the first segment not counted.
 */
class HlsDownloadWorker(context: Context, workerParams: WorkerParameters) :
    GenericDownloadWorkerWrapper(context, workerParams) {

    /**
     * Set by download before finishDownload reads it; CANCEL and REMOVE never set it.
     */
    private var row: ProgressInfo? = null

    override fun reset() {}

    override fun onFileAvailable(file: File) {}

    override fun onAction(action: String, task: VideoTask, headers: Map<String, String>, onlyCheck: Boolean) {
        // The same id names the unique work and the progress row.
        val taskId = inputData.getString(TASK_ID).orEmpty()
        // Named from the input file name, so every run of one download finds the same partial
        // file.
        val tmpFile = File(File(storage.downloadDir, "tmp_data"), task.fileName)
        when (action) {
            "CANCEL" -> {
                tmpFile.delete()
                continuation.resume(Result.success())
            }
            "REMOVE" -> {
                tmpFile.delete()
                // Reads the current list once; if no row matches, nothing is deleted.
                dao.getAll().blockingFirst().firstOrNull { it.id == taskId }?.let { dao.delete(it) }
                continuation.resume(Result.success())
            }
            else -> download(taskId, task, headers, tmpFile)
        }
    }

    private fun download(taskId: String, task: VideoTask, headers: Map<String, String>, tmpFile: File) {
        // the view model writes the row just before it starts the download
        val info = dao.getAll().filter { list -> list.any { it.id == taskId } }.blockingFirst().first { it.id == taskId }
        row = info
        task.id = taskId
        try {
            // Fetched before the file is touched, so a failed fetch reaches the catch below with
            // the file unchanged.
            val segments = segmentsOf(task.url.toHttpUrl(), headers)
            tmpFile.parentFile?.mkdirs()
            var done: Int
            var bytes: Long
            synchronized(FILES) {
                // The row counts segments and bytes together, so the file is cut back to the counted
                // bytes: a segment that went in after the last count (or a stale count the view model
                // wrote on a pause) is fetched again, never appended twice.
                done = if (tmpFile.exists()) info.fragmentsDownloaded else 0
                // Example: the row says 4 segments and 1,200,000 bytes while the file holds
                // 1,350,000. The file is cut to 1,200,000 and fetching resumes at segments[4].
                // With no file, both counts start at 0 and setLength creates an empty file.
                bytes = if (done > 0) info.bytesDownloaded.toLong() else 0L
                RandomAccessFile(tmpFile, "rw").use { it.setLength(bytes) }
            }
            // Opened in append mode, so writes land after the trimmed length.
            FileOutputStream(tmpFile, true).use { out ->
                while (done < segments.size) {
                    val segment = client.newCall(Request.Builder().url(segments[done]).headers(headers.toHeaders()).build()).execute().use {
                        // Any unsuccessful status aborts the whole download through the catch.
                        if (!it.isSuccessful) {
                            throw IOException("segment ${done + 1}: HTTP ${it.code}")
                        }
                        it.body.bytes()
                    }
                    synchronized(FILES) {
                        // a stopped worker leaves the file to the next run: the segment in flight is dropped
                        if (isStopped) {
                            // Returning here skips finishDownload, so the row keeps the counts
                            // from the last appended segment.
                            return
                        }
                        out.write(segment)
                        bytes += segment.size
                        done++
                        info.fragmentsDownloaded = done
                        info.fragmentsTotal = segments.size
                        info.bytesDownloaded = bytes.toInt()
                        // Estimated from the mean segment size: 1,500,000 bytes after 3 of 10
                        // segments gives 5,000,000.
                        info.bytesTotal = (bytes * segments.size / done).toInt()
                        info.downloadStatus = 3
                        // Written inside the lock, so the row's counts match what the file holds.
                        dao.update(info)
                    }
                    task.status = 3
                    task.downloadSize = bytes
                    task.totalSize = info.bytesTotal.toLong()
                    // 3 of 10 segments gives 30.0.
                    task.percent = 100f * done / segments.size
                    val notification = notificationBuilder.build(task)
                    updateNotification(notification.first, notification.second)
                }
            }
            // A stop that lands after the final append still returns here, which leaves the file
            // in tmp_data.
            if (isStopped) {
                return
            }
            task.status = 5
            // finishDownload moves the file from this path into the download folder.
            task.filePath = tmpFile.path
        } catch (e: Exception) {
            // 6 is the status that finishDownload turns into a failed result.
            task.status = 6
            task.setError(e.toString())
            task.message = "Failed $e"
        }
        // Reached on success and on failure alike; a stopped run has already returned above.
        finishDownload(task)
    }

    /** The segments of the playlist at url; a master playlist gives its first variant's. */
    private fun segmentsOf(url: okhttp3.HttpUrl, headers: Map<String, String>): List<okhttp3.HttpUrl> {
        val playlist = client.newCall(Request.Builder().url(url).headers(headers.toHeaders()).build()).execute().use {
            if (!it.isSuccessful) {
                throw IOException("playlist: HTTP ${it.code}")
            }
            it.body.string()
        }
        // An HLS master playlist lists its variants under this tag. The first variant's playlist
        // is then fetched and read the same way.
        if (playlist.contains("#EXT-X-STREAM-INF")) {
            return segmentsOf(DownloadService.variantsOf(playlist, url).first().url.toHttpUrl(), headers)
        }
        return DownloadService.segmentsOf(playlist, url)
    }

    override fun finishDownload(task: VideoTask?) {
        val info = row
        // If there is no task or download never set the row, the run fails without touching the
        // row.
        if (task == null || info == null) {
            continuation.resume(Result.failure())
            return
        }
        if (task.status == 5) {
            val tmpFile = File(task.filePath)
            // If downloadDir/Clip.mp4 already exists, the file lands at Clip (1).mp4.
            val target = File(resolveUniquePath(File(storage.downloadDir, tmpFile.name).path))
            tmpFile.renameTo(target)
            task.filePath = target.path
            // Replaces the running estimate with the bytes actually written.
            info.bytesTotal = info.bytesDownloaded
        } else {
            // A run that did not finish stores its message, or an empty line when there is none.
            info.infoLine = task.message ?: ""
        }
        info.downloadStatus = task.status
        dao.update(info)
        val notification = notificationBuilder.build(task)
        postNotification(notification.first, notification.second)
        // Only status 6 fails the work; every other status succeeds.
        continuation.resume(if (task.status == 6) Result.failure() else Result.success())
    }

    private companion object {
        /** Held while a worker cuts a file back or appends to it, so a stopped run and the next never interleave. */
        val FILES = Any()
    }
}
