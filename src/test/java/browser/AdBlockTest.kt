/*
 * Drives the ad blocker end to end: the server hands out a hosts list, the browser view model
 * stores it in the database and matches request hosts against it, and a second view model shows
 * the stored list is reused rather than fetched again. Interception goes through the WebView
 * client, whose empty answer keeps a listed host's video off the network and out of the download
 * state until the preference turns blocking off.
 */
package browser

import kotlinx.coroutines.runBlocking
import mockwebserver3.MockResponse
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ad-host list is loaded once into the database; a listed host's request is blocked. */
@RunWith(RobolectricTestRunner::class)
class AdBlockTest {
    private val rig = BrowserRig()

    @After
    fun tearDown() = rig.close()

    @Test
    fun hostsLoadedOnceAndBlocked() {
        rig.routes["/ad_hosts.txt"] = { MockResponse.Builder().body("# ad servers\n0.0.0.0 ads.example\ntracker.test\n").build() }
        rig.routes["/clip.mp4"] = {
            MockResponse.Builder().addHeader("Content-Type", "video/mp4").body(Buffer().write(ByteArray(5 * 1024 * 1024))).build()
        }
        rig.showFragment()
        // A subdomain of a listed host matches too: cdn.ads.example is caught by ads.example.
        rig.waitFor("the hosts") { rig.viewModel.isAdUrl("https://cdn.ads.example/x.js") }
        assertEquals(setOf("ads.example", "tracker.test"), runBlocking { rig.db.adHostDao.getHosts() }.map { it.host }.toSet())

        // a second start reads the stored list
        val again = rig.newViewModel()
        again.initAdBlock()
        rig.waitFor("the stored hosts") { again.isAdUrl("https://tracker.test/") }
        assertEquals(1, rig.requested.count { it == "/ad_hosts.txt" })
        assertFalse(again.isAdUrl("https://example.com/"))

        val blocked = rig.webViewClient.shouldInterceptRequest(rig.webView, rig.request("http://ads.example/clip.mp4"))
        assertNotNull(blocked)
        // A blocked request gets an empty body, so the first read is already end of stream.
        assertEquals(-1, blocked!!.data.read())
        rig.idle()
        assertFalse(rig.requested.contains("/clip.mp4"))
        // The blocked video is never counted as a found video.
        assertTrue(rig.viewModel.getDownloadState().get() is DownloadButtonStateCanNotDownload)

        // with the ad blocker off the host is let through
        rig.prefs.isAdBlockerOn = false
        assertNull(rig.webViewClient.shouldInterceptRequest(rig.webView, rig.request("https://ads.example/x.js")))
    }
}
