/*
 * Wires a real download stack to a MockWebServer. A DownloadProcessor serves as WorkManager's
 * worker factory, okdownload runs through its content provider, and a DownloadViewModel writes
 * progress rows into an in-memory Room database. download() starts a download and polls that
 * database until the row reaches an end status or 20 seconds pass. Files come from BODIES, and any
 * other path gets 404.
 */
package app.download

import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.App
import app.data.entity.FormatList
import app.data.entity.ProgressInfo
import app.data.entity.VideoFormatEntity
import app.data.entity.VideoInfo
import app.util.FileUtils
import app.util.NotificationBuilder
import app.util.PrefsHelper
import com.brasaRix.data.local.room.AppDatabase
import com.liulishuo.okdownload.OkDownloadProvider
import history.ProgressRepository
import local.ProgressLocalStore
import manager.DownloadManager
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import processing.DownloadProcessor
import schedulers.BaseSchedulers
import java.io.File
import java.util.concurrent.Executors

/** Starting a download from the view model: direct files through okdownload, HLS segment by segment. */
@RunWith(RobolectricTestRunner::class)
class StartDownloadTest {
    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var viewModel: DownloadViewModel

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // App.context is static, so it is pointed at this test's application before the components
        // are built.
        App.context = context
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val processor = DownloadProcessor(
            db.progressInfoDao, FileUtils(), NotificationBuilder(context),
            DownloadManager(PrefsHelper(context), OkHttpClient(), BaseSchedulers())
        )
        // a WorkManager of this test's application (WorkManager keeps its first one otherwise)
        val configuration = Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName())
            .setWorkerFactory(processor).setExecutor(Executors.newSingleThreadExecutor()).build()
        // Replaces the process-wide WorkManager instance, so downloads run through the processor
        // above.
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        // Robolectric does not start content providers by itself, so okdownload's provider is
        // created here.
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // okdownload checks the free space before it writes
        ShadowStatFs.registerStats(context.filesDir, 100000, 100000, 100000)
        viewModel = DownloadViewModel(FileUtils(), BaseSchedulers(), ProgressRepository(ProgressLocalStore(db.progressInfoDao)))
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Any path not in BODIES gets a 404, which the missing-file test relies on.
                val body = BODIES[request.url.encodedPath] ?: return MockResponse.Builder().code(404).build()
                val builder = MockResponse.Builder().addHeader("Content-Type", "video/mp4")
                // a HEAD response has the length but no body
                return if (request.method == "HEAD") builder.addHeader("Content-Length", body.length).build() else builder.body(body).build()
            }
        }
        // The server starts only after the dispatcher is set, so every request goes through it.
        server.start()
    }

    @After
    fun tearDown() {
        db.close()
        server.close()
    }

    private fun download(path: String, direct: Boolean): ProgressInfo {
        val url = server.url(path).toString()
        // A single format whose URL is the server path; isRegular carries the direct flag, true
        // for a plain file and false for an HLS playlist.
        viewModel.startDownload(
            VideoInfo(
                title = "My clip", ext = "mp4", originalUrl = url, isRegular = direct,
                formats = FormatList(listOf(VideoFormatEntity(url = url, httpHeaders = emptyMap())))
            )
        )
        // Polls for at most 20 seconds, idling the main looper each round so posted work runs.
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val row = db.progressInfoDao.all.blockingFirst().firstOrNull()
            // 5 and 6 are the two end statuses the tests expect: 5 after a complete download, 6
            // for a missing file.
            if (row != null && row.downloadStatus in listOf(5, 6)) {
                return row
            }
            // Leaves time for the worker and download threads to run between polls.
            Thread.sleep(50)
        }
        // On timeout the row is returned in whatever status it has, so the assertion shows it; if
        // there is no row at all, first() throws.
        return db.progressInfoDao.all.blockingFirst().first()
    }

    @Test
    fun directDownloadEndsInTheDownloadFolder() {
        val row = download("/clip.mp4", true)
        assertEquals(5, row.downloadStatus)
        // The saved file is named from the title plus ext: "My clip" and "mp4" give My clip.mp4.
        assertEquals(BODIES["/clip.mp4"], File(FileUtils().downloadDirectory, "My clip.mp4").readText())
    }

    @Test
    fun missingFileEndsFailed() {
        assertEquals(6, download("/missing.mp4", true).downloadStatus)
    }

    @Test
    fun hlsDownloadJoinsTheSegmentsInOrder() {
        val row = download("/media.m3u8", false)
        assertEquals(5, row.downloadStatus)
        // One fragment per playlist segment, so three.
        assertEquals(3, row.fragmentsDownloaded)
        // The segments' bodies, joined in playlist order.
        assertEquals("first-second-third-", File(FileUtils().downloadDirectory, "My clip.mp4").readText())
    }

    companion object {
        /**
         * The clip body is 10,000 characters, so HEAD answers with Content-Length 10000. The
         * playlist's segment URIs resolve against /media.m3u8 to the /seg paths below.
         */
        val BODIES = mapOf(
            "/clip.mp4" to "0123456789".repeat(1000),
            "/media.m3u8" to "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4,\nseg/1.ts\n#EXTINF:4,\nseg/2.ts\n#EXTINF:4,\nseg/3.ts\n#EXT-X-ENDLIST\n",
            "/seg/1.ts" to "first-", "/seg/2.ts" to "second-", "/seg/3.ts" to "third-"
        )
    }
}
