package downloads

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.FormatList
import app.data.entity.VideoFormatEntity
import app.data.entity.VideoInfo
import app.util.FileUtils
import com.brasaRix.MainRig
import com.brasaRix.R
import com.brasaRix.ui.main.home.MainActivity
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.util.concurrent.TimeUnit

/** The downloads in progress (issue 7). */
@RunWith(RobolectricTestRunner::class)
class DownloadFragmentTest {
    private val server = MockWebServer()
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView
    private val body = "0123456789".repeat(100000)

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val builder = MockResponse.Builder().addHeader("Content-Type", "video/mp4").addHeader("Accept-Ranges", "bytes")
                if (request.url.encodedPath.endsWith(".m3u8")) {
                    return builder.body("#EXTM3U\n" + (1..20).joinToString("") { "#EXTINF:1,\nseg$it.ts\n" } + "#EXT-X-ENDLIST\n").build()
                }
                if (request.url.encodedPath.endsWith(".ts")) {
                    return builder.body("segment").throttleBody(7, 300, TimeUnit.MILLISECONDS).build()
                }
                if (request.method == "HEAD") {
                    return builder.addHeader("Content-Length", body.length).build()
                }
                // only the requested bytes on a range request; slow when asked: about 6 s, whatever the number of connections
                val range = request.headers["Range"]?.substringAfter("bytes=")?.split('-')
                val from = range?.get(0)?.toInt() ?: 0
                val to = range?.getOrNull(1)?.toIntOrNull() ?: (body.length - 1)
                val ranged = if (range != null) builder.code(206).addHeader("Content-Range", "bytes $from-$to/${body.length}") else builder
                val response = ranged.body(body.substring(from, to + 1))
                return if (request.url.encodedPath == "/slow.mp4") response.throttleBody((to - from + 1L) / 12 + 1, 500, TimeUnit.MILLISECONDS).build() else response.build()
            }
        }
        server.start()
        MainRig.prepareDownloads()
        activity = MainRig.main()
        list = findList(MainRig.page(activity, R.id.nav_progress, DownloadFragment::class.java).requireView())
    }

    private fun findList(view: View): RecyclerView {
        if (view is RecyclerView) return view
        val group = view as android.view.ViewGroup
        return (0 until group.childCount).mapNotNull { runCatching { findList(group.getChildAt(it)) }.getOrNull() }.first()
    }

    @After
    fun tearDown() {
        server.close()
    }

    private fun start(path: String, direct: Boolean) {
        val url = server.url(path).toString()
        val info = VideoInfo(
            title = "My clip", ext = "mp4", originalUrl = url, isRegular = direct,
            formats = FormatList(listOf(VideoFormatEntity(format = "hls", url = url, httpHeaders = emptyMap())))
        )
        // as a download sheet hands it over
        activity.mainViewModel.getOpenTabEvent().value = info
    }

    private fun row(): View? = if (list.adapter!!.itemCount > 0) list.getChildAt(0) else null

    private fun rowText(): String = row()?.let { texts(it).joinToString(" ") } ?: ""

    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
    else if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    private fun percent(): Int = row()?.let { findProgress(it) }?.progress ?: -1

    private fun findProgress(view: View): ProgressBar? = if (view is ProgressBar) view
    else if (view is android.view.ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { findProgress(view.getChildAt(it)) } else null

    private fun menu(item: Int) {
        row()!!.findViewById<View>(R.id.ip_more)!!.let { (it as android.view.ViewGroup).getChildAt(0) }.performClick()
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        org.robolectric.Shadows.shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    private val downloaded get() = File(FileUtils().downloadDirectory, "My clip.mp4")

    @Test
    fun aStartedDownloadShowsItsProgressRising() {
        start("/slow.mp4", true)
        assertTrue(MainRig.waitFor { rowText().contains("downloading") && percent() in 1..99 })
        assertTrue(rowText(), rowText().contains(server.url("/slow.mp4").toString()))
        val first = percent()
        assertTrue(MainRig.waitFor { percent() > first })
    }

    @Test
    fun pauseShowsPausedAndResumeCarriesOnToTheEnd() {
        start("/slow.mp4", true)
        assertTrue(MainRig.waitFor { percent() in 1..99 })
        menu(R.id.item_pause)
        assertTrue(MainRig.waitFor { rowText().contains("pause") })
        menu(R.id.item_resume)
        assertTrue(MainRig.waitFor { downloaded.exists() && list.adapter!!.itemCount == 0 })
        assertEquals(body, downloaded.readText())
    }

    @Test
    fun cancelStopsItAndDropsIt() {
        start("/slow.mp4", true)
        assertTrue(MainRig.waitFor { percent() in 1..99 })
        menu(R.id.item_cancel)
        assertTrue(MainRig.waitFor { list.adapter!!.itemCount == 0 })
        Thread.sleep(1500)
        assertFalse(downloaded.exists())
    }

    @Test
    fun removeTakesItOffTheList() {
        start("/media.m3u8", false)
        assertTrue(MainRig.waitFor { list.adapter!!.itemCount == 1 })
        menu(R.id.item_remove)
        assertTrue(MainRig.waitFor { list.adapter!!.itemCount == 0 })
    }

    @Test
    fun aFinishedDownloadLeavesTheListAndItsFileIsInTheFolder() {
        start("/clip.mp4", true)
        assertTrue(MainRig.waitFor { downloaded.exists() && list.adapter!!.itemCount == 0 })
        assertEquals(body, downloaded.readText())
    }
}
