/*
 * Drives the browser through a BrowserRig against routes served by its mock server, and checks the
 * view model's download state after each way a video can turn up. The ways are a page's video tag,
 * an intercepted request, a loaded playlist, and a request that is refused before a retry gets
 * through. Each test registers routes by path and then calls the web view client in a fixed order.
 * It waits for the state to become ready and then reads the video info that state carries.
 */
package browser

import android.view.inputmethod.EditorInfo
import android.webkit.CookieManager
import com.brasaRix.R
import mockwebserver3.MockResponse
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicInteger

/**
 * A <video src> over 4 MiB, an intercepted request for one and a loaded .m3u8 each turn the
 * download button to ready with the video's info; a page without one leaves it unable to download.
 */
@RunWith(RobolectricTestRunner::class)
class VideoDetectionTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own rig, and tearDown
     * closes it after that test.
     */
    private val rig = BrowserRig().showFragment()

    @After
    fun tearDown() = rig.close()

    /**
     * The body is all zero bytes of the given length. 5 * 1024 * 1024 = 5,242,880 bytes is above
     * the class's size bound, and 1024 is below it.
     */
    private fun video(size: Int) = MockResponse.Builder().addHeader("Content-Type", "video/mp4")
        .body(Buffer().write(ByteArray(size))).build()

    /**
     * This is a getter, so every read returns the state at that moment rather than the state when
     * the test began.
     */
    private val state get() = rig.viewModel.getDownloadState().get()

    private fun waitReady(): DownloadButtonStateReady {
        // The ready state must be reached within the rig's wait, and the icon must match it;
        // otherwise the test fails here.
        rig.waitFor("a video") { state is DownloadButtonStateReady }
        assertEquals(R.drawable.ic_download_white_24dp, rig.viewModel.getDownloadIcon().get())
        return state as DownloadButtonStateReady
    }

    @Test
    fun videoTagInterceptedRequestAndPlaylist() {
        // Each route is looked up by request path when the rig's server answers.
        rig.routes["/big.mp4"] = { video(5 * 1024 * 1024) }
        rig.routes["/small.mp4"] = { video(1024) }
        rig.routes["/master.m3u8"] = {
            MockResponse.Builder().addHeader("Content-Type", "application/vnd.apple.mpegurl").body(
                "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow/index.m3u8\n" +
                    "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720\nhigh/index.m3u8\n"
            ).build()
        }
        val page = rig.url("/page.html")
        val big = rig.url("/big.mp4")

        // no video on the page, and a small one requested: nothing to download
        rig.finishPage(page, "<html><body><video src=\"${rig.url("/small.mp4")}\"></video></body></html>")
        rig.webViewClient.shouldInterceptRequest(rig.webView, rig.request(rig.url("/small.mp4")))
        // Two requests for the small file show that the checks from the page's tag and from the
        // intercepted request have both reached the server.
        rig.waitFor("the small video checked") { rig.requested.count { it == "/small.mp4" } >= 2 }
        // Idling lets the results of those checks land on the main thread before the state is
        // read.
        rig.idle()
        assertTrue(state is DownloadButtonStateCanNotDownload)

        // The same page finishes again, this time with the large file in its tag.
        rig.finishPage(page, "<html><body><video src=\"$big\"></video></body></html>")
        val fromTag = waitReady().info
        assertTrue(fromTag.isRegular)
        // A regular video from a tag carries exactly one download request, pointing at the tag's
        // address.
        assertEquals(big, fromTag.downloadUrls.single().url.toString())

        // A new page start comes before each later case, so the ready state waited for next has to
        // come from that case's own source.
        rig.webViewClient.onPageStarted(rig.webView, page, null)
        rig.webViewClient.shouldInterceptRequest(rig.webView, rig.request(big))
        assertEquals(big, waitReady().info.url)

        rig.webViewClient.onPageStarted(rig.webView, page, null)
        rig.webViewClient.onLoadResource(rig.webView, rig.url("/master.m3u8"))
        val playlist = waitReady().info
        // The master playlist lists two variants, 640x360 and 1280x720, so it yields two formats
        // and is not a regular video.
        assertFalse(playlist.isRegular)
        assertEquals(2, playlist.formats.items.size)
    }

    @Test
    fun aPlaylistOnAnotherHostGetsNoPageCookiesAndLeavesTheAddress() {
        rig.routes["/list.m3u8"] = {
            MockResponse.Builder().addHeader("Content-Type", "application/vnd.apple.mpegurl")
                .body("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow/index.m3u8\n").build()
        }
        val page = rig.url("/page.html")
        // The cookie belongs to the page's host only, so a request to another host should carry
        // none.
        CookieManager.getInstance().setCookie(page, "session=secret")
        // Navigating through the address bar fills the URL input that the last assertion reads.
        rig.binding.addressInput.setText(page)
        rig.binding.addressInput.onEditorAction(EditorInfo.IME_ACTION_GO)
        rig.idle()
        rig.webViewClient.onPageStarted(rig.webView, page, null)

        // The playlist's host differs from the page's host.
        rig.webViewClient.onLoadResource(rig.webView, "http://video.org/list.m3u8")
        val info = waitReady().info
        assertNull(info.downloadUrls.single().header("Cookie"))
        // Finding a video must not replace the address the user typed.
        assertEquals(page, rig.viewModel.getUrlInput().get())
    }

    @Test
    fun aVideoRefusedAtFirstIsFoundByItsRetry() {
        // the resolver's HEAD and the first GET are refused, the retry's HEAD and GET answered
        val calls = AtomicInteger()
        rig.routes["/guarded.mp4"] = {
            if (calls.incrementAndGet() <= 2) MockResponse.Builder().code(403).build() else video(5 * 1024 * 1024)
        }
        val guarded = rig.url("/guarded.mp4")
        rig.finishPage(rig.url("/page.html"), "<html><body></body></html>")
        rig.webViewClient.shouldInterceptRequest(rig.webView, rig.request(guarded))
        assertEquals(guarded, waitReady().info.url)
    }
}
