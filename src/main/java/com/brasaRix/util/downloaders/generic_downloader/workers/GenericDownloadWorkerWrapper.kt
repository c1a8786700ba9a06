/*
 * Bridges callback-style downloading to the future that WorkManager waits on. startWork stores a
 * Continuation that completes the future, decodes the input built by inputOf on the background
 * executor, and calls onAction. The run stays pending until a subclass resumes that continuation
 * or onAction throws. setup must be called before startWork, because subclasses read the DAO,
 * folder, notification builder and client during onAction. The helpers give subclasses file names
 * that do not overwrite existing files, notifications that survive a missing permission, and a
 * per-worker map of boolean flags.
 */
package com.brasaRix.util.downloaders.generic_downloader.workers

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import app.data.ProgressInfoDao
import app.data.entity.VideoInfo
import app.media.VideoTask
import app.util.FileUtils
import app.util.NotificationBuilder
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A download worker: reads the action, the task and its headers from the input data, hands them to
 * onAction on the background executor, and ends when the continuation is resumed with a Result.
 * DownloadProcessor (the app's WorkerFactory) gives it the progress DAO, the download folder, the
 * notification builder and the HTTP client.
 */
abstract class GenericDownloadWorkerWrapper(context: Context, workerParams: WorkerParameters) :
    ListenableWorker(context, workerParams) {

    lateinit var dao: ProgressInfoDao
    lateinit var storage: FileUtils
    lateinit var notificationBuilder: NotificationBuilder
    lateinit var client: OkHttpClient
    /**
     * Assigned anew by every startWork. Resuming it with a Result completes that run's future; a
     * Kotlin failure result fails the future instead.
     */
    lateinit var continuation: Continuation<Result>
    private val flags = HashMap<String, Boolean>()

    fun setup(dao: ProgressInfoDao, storage: FileUtils, notificationBuilder: NotificationBuilder, client: OkHttpClient) {
        this.dao = dao
        this.storage = storage
        this.notificationBuilder = notificationBuilder
        this.client = client
    }

    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        continuation = object : Continuation<Result> {
            override val context: CoroutineContext = EmptyCoroutineContext

            override fun resumeWith(result: kotlin.Result<Result>) {
                result.fold({ completer.set(it) }, { completer.setException(it) })
            }
        }
        // Decoding and onAction both run on the worker's background executor, so blocking network
        // and database calls inside them do not hold up startWork's caller.
        backgroundExecutor.execute {
            try {
                val input = inputData
                // A missing URL becomes an empty string rather than null.
                val task = VideoTask(input.getString(URL_KEY).orEmpty())
                task.fileName = input.getString(FILE_NAME_KEY)
                // Headers arrive as the JSON object written by inputOf; missing headers decode to
                // an empty map.
                val headers: Map<String, String> = input.getString(HEADERS_KEY)
                    ?.let { Gson().fromJson(it, object : TypeToken<Map<String, String>>() {}.type) } ?: emptyMap()
                // onlyCheck is always false on this path.
                onAction(input.getString(ACTION_KEY).orEmpty(), task, headers, false)
            } catch (e: Throwable) {
                // Any throw from decoding or onAction fails the future instead of leaving it
                // pending.
                completer.setException(e)
            }
        }
        "download ${id}"
    }

    /**
     * A name that was never set reads as false, the same as a stored false.
     */
    fun hasFlag(name: String): Boolean = flags[name] == true

    fun putFlag(name: String, value: Boolean) {
        flags[name] = value
    }

    /** The path itself, or "name (n).ext" with the first n that names no existing file. */
    fun resolveUniquePath(path: String): String {
        val file = File(path)
        if (!file.exists()) {
            return path
        }
        var n = 1
        while (true) {
            // For /d/clip.mp4, with clip.mp4 and clip (1).mp4 present, this returns /d/clip
            // (2).mp4. A name without an extension, such as notes, becomes notes (1).
            val candidate = File(file.parentFile, "${file.nameWithoutExtension} ($n)" +
                (if (file.extension.isEmpty()) "" else ".${file.extension}"))
            if (!candidate.exists()) {
                return candidate.path
            }
            n++
        }
    }

    fun postNotification(id: Int, builder: NotificationCompat.Builder) {
        try {
            NotificationManagerCompat.from(applicationContext).notify(id, builder.build())
        } catch (e: SecurityException) {
            // no permission to notify: the download goes on without a notification
        }
    }

    /**
     * Uses the same id as the posted notification, so the system replaces it instead of adding
     * another.
     */
    fun updateNotification(id: Int, builder: NotificationCompat.Builder) = postNotification(id, builder)

    abstract fun reset()

    abstract fun finishDownload(task: VideoTask?)

    abstract fun onAction(action: String, task: VideoTask, headers: Map<String, String>, onlyCheck: Boolean)

    abstract fun onFileAvailable(file: File)

    companion object {
        const val ACTION_KEY = "ACTION"
        const val URL_KEY = "URL"
        const val FILE_NAME_KEY = "FILE_NAME"
        const val HEADERS_KEY = "HEADERS"
        // TASK_ID and DOWNLOAD_ID_KEY are carried for subclasses; startWork itself reads only the
        // other four keys.
        const val TASK_ID = "TASK_ID"
        const val DOWNLOAD_ID_KEY = "DOWNLOAD_ID_KEY"

        /**
         * The input data of a worker that runs one action on the download of videoInfo: its first
         * format's URL and headers, else its first request's, saved as "title.ext". headers may
         * rewrite the headers for the worker.
         */
        fun inputOf(action: String, taskId: String, downloadId: Int, videoInfo: VideoInfo,
                    headers: (Map<String, String>) -> Map<String, String> = { it }): Data {
            // Only the first format and the first request are considered.
            val format = videoInfo.formats.items.firstOrNull()
            val request = videoInfo.downloadUrls.firstOrNull()
            // A title Clip with ext mp4 gives Clip.mp4. With neither a format nor a request, the
            // URL stays null (startWork reads it as an empty string) and the headers become an
            // empty JSON object.
            return Data.Builder()
                .putString(ACTION_KEY, action)
                .putString(TASK_ID, taskId)
                .putInt(DOWNLOAD_ID_KEY, downloadId)
                .putString(URL_KEY, format?.url ?: request?.url?.toString())
                .putString(FILE_NAME_KEY, "${videoInfo.title}.${videoInfo.ext}")
                .putString(HEADERS_KEY, Gson().toJson(headers(format?.httpHeaders ?: request?.headers?.toMap().orEmpty())))
                .build()
        }
    }
}
