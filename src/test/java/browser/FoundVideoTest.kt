/*
 * Checks found-video handling through the WebView client: a playlist loaded by a page, or a video
 * fetched through interception, makes the view model's download state ready. The first test opens
 * the download sheet, reads its format grid and downloads one choice through MainRig; the second
 * compares the toast with the video alert preference on and off.
 */
package browser

import android.widget.GridView
import com.brasaRix.MainRig
import com.brasaRix.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import mockwebserver3.MockResponse
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A video found on a page opens the download sheet, and the user is told of it while the setting is on. */
@RunWith(RobolectricTestRunner::class)
class FoundVideoTest {
    private val rig = BrowserRig()

    @After
    fun tearDown() = rig.close()

    /**
     * Polls until the app has probed the video and marked it ready.
     */
    private fun waitReady() = rig.waitFor("a video") { rig.viewModel.getDownloadState().get() is DownloadButtonStateReady }

    @Test
    fun theDownloadButtonOpensTheSheetAndTheChosenFormatDownloads() {
        // Done before the screen starts.
        MainRig.prepareDownloads()
        rig.showFragment()
        // Two variants; their labels come from the RESOLUTION heights, 426x240 giving "240p" and
        // 1280x720 giving "720p".
        rig.routes["/master.m3u8"] = {
            MockResponse.Builder().addHeader("Content-Type", "application/vnd.apple.mpegurl").body(
                "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=426x240\nlow/index.m3u8\n" +
                    "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720\nhigh/index.m3u8\n"
            ).build()
        }
        rig.webViewClient.onPageStarted(rig.webView, rig.url("/page.html"), null)
        // The page start comes first, so the playlist is seen as a resource of that page.
        rig.webViewClient.onLoadResource(rig.webView, rig.url("/master.m3u8"))
        waitReady()

        rig.binding.downloadButton.performClick()
        rig.idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val grid = sheet.findViewById<GridView>(R.id.candidatesList)!!
        assertEquals(listOf("240p", "720p"), (0 until grid.adapter.count).map { grid.adapter.getItem(it) })
        // Index 1 is the second grid item, "720p", so only that format is downloaded.
        val video = MainRig.download(rig.activity, sheet, "Kayak trip", 1)
        assertEquals("Kayak trip", video.title)
        assertEquals(listOf("720p"), video.formats.items.map { it.format })
    }

    @Test
    fun aFoundVideoIsToldOfOnlyWhileTheSettingIsOn() {
        // A 5 MiB (5,242,880 byte) body typed video/mp4.
        rig.routes["/big.mp4"] = {
            MockResponse.Builder().addHeader("Content-Type", "video/mp4").body(Buffer().write(ByteArray(5 * 1024 * 1024))).build()
        }
        rig.showFragment()
        // The return value is not used; the call only lets the app see the video URL.
        rig.webViewClient.shouldInterceptRequest(rig.webView, rig.request(rig.url("/big.mp4")))
        waitReady()
        assertEquals(rig.activity.getString(R.string.video_found), ShadowToast.getTextOfLatestToast())

        // Clears the first toast so the null check below sees only new ones.
        ShadowToast.reset()
        rig.prefs.setShowVideoAlert(false)
        rig.webViewClient.onPageStarted(rig.webView, rig.url("/other.html"), null)
        // The "?again" query makes a new URL that the path-only routes still serve from
        // "/big.mp4".
        rig.webViewClient.shouldInterceptRequest(rig.webView, rig.request(rig.url("/big.mp4?again")))
        waitReady()
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
