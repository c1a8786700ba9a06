package directdownload

import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.App
import app.data.entity.FormatList
import app.data.entity.VideoFormatEntity
import app.data.entity.VideoInfo
import app.download.DownloadViewModel
import app.util.FileUtils
import app.util.NotificationBuilder
import com.brasaRix.data.local.room.AppDatabase
import com.brasaRix.util.downloaders.generic_downloader.workers.GenericDownloadWorkerWrapper
import com.liulishuo.okdownload.OkDownloadProvider
import history.ProgressRepository
import local.ProgressLocalStore
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.RecordedRequest
import mockwebserver3.MockWebServer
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
import schedulers.BaseSchedulers
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DirectDownloadTest {
    private val server = MockWebServer()
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        server.start()
        val context = RuntimeEnvironment.getApplication()
        App.context = context
        db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val factory = object : WorkerFactory() {
            override fun createWorker(appContext: android.content.Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker {
                val worker = Class.forName(workerClassName).getConstructor(android.content.Context::class.java, WorkerParameters::class.java)
                    .newInstance(appContext, workerParameters) as GenericDownloadWorkerWrapper
                worker.setup(db.videoInfoDao, FileUtils(), NotificationBuilder(appContext), OkHttpClient())
                return worker
            }
        }
        WorkManager.initialize(context, Configuration.Builder().setDefaultProcessName(android.app.Application.getProcessName()).setWorkerFactory(factory).setExecutor(Executors.newSingleThreadExecutor()).build())
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // okdownload checks the free space before it writes
        org.robolectric.shadows.ShadowStatFs.registerStats(context.filesDir, 100000, 100000, 100000)
    }

    @After
    fun tearDown() {
        db.close()
        server.close()
    }

    private fun waitFor(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!check() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun directDownloadEndsInTheDownloadFolder() {
        val body = "0123456789".repeat(1000)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = if (request.method == "HEAD") {
                MockResponse.Builder().addHeader("Content-Type", "video/mp4").addHeader("Content-Length", body.length).build()
            } else {
                MockResponse.Builder().addHeader("Content-Type", "video/mp4").body(body).build()
            }
        }
        val url = server.url("/clip.mp4").toString()
        val info = VideoInfo(title = "My clip", ext = "mp4", originalUrl = url,
            formats = FormatList(listOf(VideoFormatEntity(url = url, httpHeaders = emptyMap()))), isRegular = true)
        val viewModel = DownloadViewModel(FileUtils(), BaseSchedulers(), ProgressRepository(ProgressLocalStore(db.videoInfoDao)))
        viewModel.startDownload(info)
        waitFor { db.videoInfoDao.all.blockingFirst().firstOrNull()?.downloadStatus == 5 }
        val row = db.videoInfoDao.all.blockingFirst().first()
        assertEquals(row.infoLine, 5, row.downloadStatus)
        assertEquals(body, File(FileUtils().downloadDirectory, "My clip.mp4").readText())
    }
}
