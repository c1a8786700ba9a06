/*
 * Runs SessionProcessor.fetch against a local MockWebServer, backed by a fresh in-memory Room
 * database. It checks how the response's Content-Type decides the result: one direct file, a list
 * of HLS variants, or null.
 */
package api

import androidx.room.Room
import app.util.PrefsHelper
import com.brasaRix.data.local.room.AppDatabase
import history.SessionProcessor
import kotlinx.coroutines.runBlocking
import manager.DownloadHelper
import manager.DownloadManager
import local.DownloadStatusLocalStore
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remote.AdHostRemoteDataSource
import schedulers.BaseSchedulers

/** Video info for a request, as the browser and the link screen get it. */
@RunWith(RobolectricTestRunner::class)
class VideoInfoTest {
    private val server = MockWebServer()
    private lateinit var db: AppDatabase
    private lateinit var videoRepository: SessionProcessor

    @Before
    fun setUp() {
        server.start()
        // A new in-memory database is built for each test, so nothing stored carries over between
        // tests.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries().build()
        videoRepository = SessionProcessor(
            DownloadStatusLocalStore(db.downloadStatusDao),
            AdHostRemoteDataSource(DownloadService(DownloadHelper(OkHttpClient(),
                DownloadManager(PrefsHelper(RuntimeEnvironment.getApplication()), OkHttpClient(), BaseSchedulers()))))
        )
    }

    @After
    fun tearDown() {
        db.close()
        server.close()
    }

    /**
     * Builds a request for a path on the mock server and blocks until the suspending fetch
     * returns.
     */
    private fun fetch(path: String) = runBlocking { videoRepository.fetch(Request.Builder().url(server.url(path)).build()) }

    @Test
    fun directVideoMasterPlaylistAndPage() {
        // MockWebServer answers in queue order, not by path, so the three fetches below must run
        // in this order: video, playlist, page.
        server.enqueue(MockResponse.Builder().addHeader("Content-Type", "video/mp4").body("0123456789").build())
        server.enqueue(
            MockResponse.Builder().addHeader("Content-Type", "application/vnd.apple.mpegurl").body(
                "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow/index.m3u8\n" +
                    "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720\nhigh/index.m3u8\n"
            ).build()
        )
        server.enqueue(MockResponse.Builder().addHeader("Content-Type", "text/html").body("<html></html>").build())

        val direct = fetch("/clip.mp4")!!
        assertTrue(direct.isRegular)
        assertEquals(1, direct.formats.items.size)
        assertEquals(server.url("/clip.mp4").toString(), direct.formats.items[0].url)
        // The title is the file name without its extension.
        assertEquals("clip", direct.title)

        val master = fetch("/master.m3u8")!!
        assertFalse(master.isRegular)
        // Variants keep the playlist's order and are named by the height in RESOLUTION: 640x360
        // gives 360p.
        assertEquals(listOf("360p", "720p"), master.formats.items.map { it.format })
        // The relative variant URI high/index.m3u8 is resolved against /master.m3u8.
        assertEquals(server.url("/high/index.m3u8").toString(), master.formats.items[1].url)

        // An HTML response yields no video info.
        assertNull(fetch("/page.html"))

        // a second fetch for the same page is answered from the database
        assertEquals(direct.id, fetch("/clip.mp4")!!.id)
        // Four fetches made only three requests, because the repeated fetch sent none; that is why
        // no fourth response is queued.
        assertEquals(3, server.requestCount)
    }
}
