/*
 * Runs real downloads from a MockWebServer through the main screen's downloads page, and reads the
 * results from the first row of the page's list: its text, its progress bar and its more menu.
 * setUp installs a dispatcher that answers playlists, segments, HEAD and range GETs, starts the
 * server, prepares downloads through MainRig, and opens the downloads page. Each test hands a
 * VideoInfo to the main view model as a download sheet would. It then pauses, resumes, cancels or
 * removes through the row's popup, and waits on the row count, the percent, and My clip.mp4 in the
 * download directory.
 */
package downloads

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.FormatList
import app.data.entity.VideoFormatEntity
import app.data.entity.VideoInfo
import app.util.FileUtils
import app.util.PrefsHelper
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.brasaRix.MainRig
import com.brasaRix.R
import com.brasaRix.ui.main.home.MainActivity
import com.brasaRix.ui.main.player.VideoPlayerActivity
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.util.concurrent.TimeUnit

/** The downloads in progress. */
@RunWith(RobolectricTestRunner::class)
class DownloadFragmentTest {
    private val server = MockWebServer()
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView
    /**
     * 10 characters repeated 100,000 times gives a body of 1,000,000 bytes.
     */
    private val body = "0123456789".repeat(100000)
    /**
     * Each segment is its digit repeated 42,000 times, so the order and the count of segments can
     * be read from the finished file.
     */
    private fun part(n: Int) = "$n".repeat(42000)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Every response, playlists included, claims video/mp4 and support for byte
                // ranges.
                val builder = MockResponse.Builder().addHeader("Content-Type", "video/mp4").addHeader("Accept-Ranges", "bytes")
                // three segments of 42,000 bytes, 1.5 s each
                if (request.url.encodedPath == "/three.m3u8") {
                    // This path has to be checked before the general .m3u8 case below, which it
                    // would also match.
                    return builder.body("#EXTM3U\n" + (1..3).joinToString("") { "#EXTINF:1,\npart$it.ts\n" } + "#EXT-X-ENDLIST\n").build()
                }
                if (request.url.encodedPath.endsWith(".m3u8")) {
                    // Any other playlist lists twenty segments, seg1.ts to seg20.ts.
                    return builder.body("#EXTM3U\n" + (1..20).joinToString("") { "#EXTINF:1,\nseg$it.ts\n" } + "#EXT-X-ENDLIST\n").build()
                }
                if (request.url.encodedPath.startsWith("/part")) {
                    // Index 5 is the character after "/part": for "/part2.ts", that is '2'.
                    return builder.body(part(request.url.encodedPath[5].digitToInt())).throttleBody(14000, 500, TimeUnit.MILLISECONDS).build()
                }
                if (request.url.encodedPath.endsWith(".ts")) {
                    // Seven bytes per 300 ms means the whole 7-byte "segment" body comes in one
                    // piece after the delay.
                    return builder.body("segment").throttleBody(7, 300, TimeUnit.MILLISECONDS).build()
                }
                if (request.method == "HEAD") {
                    // HEAD reports the full 1,000,000-byte length and sends no body.
                    return builder.addHeader("Content-Length", body.length).build()
                }
                // only the requested bytes on a range request; slow when asked: about 12 s, whatever the number of connections
                val range = request.headers["Range"]?.substringAfter("bytes=")?.split('-')
                val from = range?.get(0)?.toInt() ?: 0
                // "bytes=100-" splits into "100" and "". The empty end is not a number, so the
                // range runs to byte 999,999.
                val to = range?.getOrNull(1)?.toIntOrNull() ?: (body.length - 1)
                // A range request gets 206 with Content-Range, and any other request gets the full
                // body with the default status.
                val ranged = if (range != null) builder.code(206).addHeader("Content-Range", "bytes $from-$to/${body.length}") else builder
                val response = ranged.body(body.substring(from, to + 1))
                // (to - from + 1) / 24 + 1 bytes per 500 ms spreads any range over about 24
                // chunks. For the full body that is 41,667 bytes per chunk.
                return if (request.url.encodedPath == "/slow.mp4") response.throttleBody((to - from + 1L) / 24 + 1, 500, TimeUnit.MILLISECONDS).build() else response.build()
            }
        }
        server.start()
        // WorkManager, okdownload and free space are set up before the activity starts, so the app
        // sees them on its first use.
        MainRig.prepareDownloads()
        activity = MainRig.main()
        list = findList(MainRig.page(activity, R.id.nav_progress, DownloadFragment::class.java).requireView())
    }

    private fun findList(view: View): RecyclerView {
        if (view is RecyclerView) return view
        val group = view as android.view.ViewGroup
        // A depth-first search. runCatching drops the failed cast on leaf views and the empty
        // first() on groups without a list; if no list exists anywhere, the outer first() throws.
        return (0 until group.childCount).mapNotNull { runCatching { findList(group.getChildAt(it)) }.getOrNull() }.first()
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun start(path: String, direct: Boolean) {
        val url = server.url(path).toString()
        // The original URL and the format's URL are the same. direct becomes isRegular.
        val info = VideoInfo(
            title = "My clip", ext = "mp4", originalUrl = url, isRegular = direct,
            formats = FormatList(listOf(VideoFormatEntity(format = "hls", url = url, httpHeaders = emptyMap())))
        )
        // as a download sheet hands it over
        activity.mainViewModel.getOpenTabEvent().value = info
    }

    /**
     * The first child of the list, or null while the adapter is empty.
     */
    private fun row(): View? = if (list.adapter!!.itemCount > 0) list.getChildAt(0) else null

    private fun rowText(): String = row()?.let { texts(it).joinToString(" ") } ?: ""

    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
    else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /**
     * -1 when there is no row or no progress bar, so checks for 1..99 fail until a download shows
     * partial progress.
     */
    private fun percent(): Int = row()?.let { findProgress(it) }?.progress ?: -1

    private fun findProgress(view: View): ProgressBar? = if (view is ProgressBar) view
    else if (view is android.view.ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { findProgress(view.getChildAt(it)) } else null

    private fun menu(item: Int) {
        // The popup opens from the first child of the row's more button.
        row()!!.findViewById<View>(R.id.ip_more)!!.let { (it as android.view.ViewGroup).getChildAt(0) }.performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        org.robolectric.Shadows.shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        popup.dismiss()
    }

    /**
     * A getter, so the path is rebuilt from the download directory on each read. The title and ext
     * above give My clip.mp4.
     */
    private val downloaded get() = File(FileUtils().downloadDirectory, "My clip.mp4")

    @Test
    fun aStartedDownloadShowsItsProgressRising() {
        start("/slow.mp4", true)
        // The row text is the failure message, so a timeout shows what the row said.
        assertTrue(rowText(), MainRig.waitFor { rowText().contains("downloading") && percent() in 1..99 })
        assertTrue(rowText(), rowText().contains(server.url("/slow.mp4").toString()))
        val first = percent()
        // Progress must rise above the first reading, not just stay within 1..99.
        assertTrue("$first: ${rowText()}", MainRig.waitFor { percent() > first })
    }

    @Test
    fun pauseShowsPausedAndResumeCarriesOnToTheEnd() {
        start("/slow.mp4", true)
        assertTrue(MainRig.waitFor { percent() in 1..99 })
        menu(R.id.item_pause)
        assertTrue(MainRig.waitFor { rowText().contains("pause") })
        menu(R.id.item_resume)
        // A finished download leaves the list, and the file must hold the whole body after the
        // resume.
        assertTrue(MainRig.waitFor { downloaded.exists() && list.adapter!!.itemCount == 0 })
        assertEquals(body, downloaded.readText())
    }

    @Test
    fun cancelStopsItAndDropsIt() {
        start("/slow.mp4", true)
        assertTrue(MainRig.waitFor { percent() in 1..99 })
        menu(R.id.item_cancel)
        assertTrue(MainRig.waitFor { list.adapter!!.itemCount == 0 })
        // One and a half seconds of real time, so any write after the cancel would have had time
        // to create the file.
        Thread.sleep(1500)
        assertFalse(downloaded.exists())
    }

    @Test
    fun removeTakesItOffTheList() {
        // A non-regular playlist of twenty slow segments, which keeps the row on the list until it
        // is removed.
        start("/media.m3u8", false)
        assertTrue(MainRig.waitFor { list.adapter!!.itemCount == 1 })
        menu(R.id.item_remove)
        assertTrue(MainRig.waitFor { list.adapter!!.itemCount == 0 })
    }

    @Test
    fun aFinishedDownloadLeavesTheListAndItsNotificationOpensItsFileInThePlayer() {
        start("/clip.mp4", true)
        assertTrue(MainRig.waitFor { downloaded.exists() && list.adapter!!.itemCount == 0 })
        assertEquals(body, downloaded.readText())

        // the tap on "Downloaded", as the system delivers it: the main screen's videos page opens the player
        val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TEXT) == "Downloaded" }
        // The saved intent is the one the notification's pending intent would deliver, and it is
        // handed to a new main activity.
        val tap = shadowOf(notification.contentIntent).savedIntent
        Robolectric.buildActivity(MainActivity::class.java).setup().newIntent(tap)
        val started = shadowOf(RuntimeEnvironment.getApplication())
        var player: Intent? = null
        assertTrue(MainRig.waitFor {
            // Each round drains every started activity and keeps the last player intent. An intent
            // found in an earlier round is kept if none comes now.
            player = generateSequence { started.nextStartedActivity }.lastOrNull { it.component?.className == VideoPlayerActivity::class.java.name } ?: player
            player != null
        })
        assertEquals(downloaded.absolutePath, player!!.getStringExtra("video_url"))
    }

    @Test
    fun hlsPauseAndResumeTwiceGiveEachSegmentOnceInOneFile() {
        // Each of the three segments takes about 1.5 s, so each pause lands while a segment is
        // still arriving.
        start("/three.m3u8", false)
        for (round in 1..2) {
            // paused while the next segment is in flight
            assertTrue(MainRig.waitFor { rowText().contains("downloading") })
            menu(R.id.item_pause)
            assertTrue(MainRig.waitFor { rowText().contains("pause") })
            Thread.sleep(1500)
            menu(R.id.item_resume)
        }
        assertTrue(MainRig.waitFor { downloaded.exists() && list.adapter!!.itemCount == 0 })
        // The segments are in order 1, 2, 3, each exactly once, with none repeated after a resume.
        assertEquals(part(1) + part(2) + part(3), downloaded.readText())
        // No second .mp4 is left beside the finished file.
        assertEquals(listOf(downloaded.name), FileUtils().downloadDirectory.list()!!.filter { it.endsWith(".mp4") })
    }

    @Test
    fun directDownloadsGoThroughTheChosenProxyWhileItIsOn() {
        val proxy = MockWebServer()
        // The proxy shares the dispatcher, so it serves the same paths and bodies as the origin.
        proxy.dispatcher = server.dispatcher
        proxy.start()
        // as the proxies screen stores them
        val prefs = PrefsHelper(activity)
        prefs.selectedProxy = """{"title":"test","subtitle":"${proxy.hostName}:${proxy.port}","contentDescription":"HTTP"}"""
        prefs.isProxyEnabled = true
        start("/clip.mp4", true)
        assertTrue(MainRig.waitFor { downloaded.exists() && list.adapter!!.itemCount == 0 })
        assertEquals(body, downloaded.readText())
        assertTrue(proxy.requestCount > 0)
        // While the proxy is on, the origin server gets no request at all.
        assertEquals(0, server.requestCount)

        downloaded.delete()
        // With the proxy off, the same download must go straight to the origin.
        prefs.isProxyEnabled = false
        start("/clip.mp4", true)
        assertTrue(MainRig.waitFor { downloaded.exists() && list.adapter!!.itemCount == 0 })
        assertTrue(server.requestCount > 0)
        proxy.close()
    }

    @Test
    fun aDownloadAfterTheManifestsProvidersRanRunsTheAppsWorkers() {
        // a new process, the app's own as a device names it: no WorkManager yet, then the manifest's
        // startup provider runs
        activity.applicationInfo.processName = activity.packageName
        // Clearing both the delegate and the static default instance through reflection leaves no
        // WorkManager, so the startup provider below has to create it.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // The authority is the package name plus .androidx-startup, which is the authority the
        // startup provider runs under.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${activity.packageName}.androidx-startup")
        start("/clip.mp4", true)
        assertTrue(MainRig.waitFor { downloaded.exists() && list.adapter!!.itemCount == 0 })
        assertEquals(body, downloaded.readText())
    }
}
