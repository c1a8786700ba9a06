/*
 * Opens VideoPlayerActivity with the extras it reads: video_name, video_url and an optional
 * video_headers JSON string. The tests then inspect the ExoPlayer attached to its PlayerView. They
 * cover a local file path, headers reaching a MockWebServer, and the toolbar's back button
 * finishing the activity and releasing the player once the lifecycle reaches destroy.
 */
package video.player

import android.content.Intent
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.util.FileUtils
import com.brasaRix.R
import com.brasaRix.ui.main.player.VideoPlayerActivity
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.util.concurrent.TimeUnit

/** The video player. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    private val server = MockWebServer()
    private lateinit var controller: ActivityController<VideoPlayerActivity>

    @After
    fun tearDown() {
        server.close()
    }

    private fun open(name: String, url: String, headers: String? = null): ExoPlayer {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity::class.java)
            .putExtra("video_name", name).putExtra("video_url", url)
        headers?.let { intent.putExtra("video_headers", it) }
        controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup()
        // The cast fails if the view has no player or one that is not an ExoPlayer.
        return controller.get().findViewById<PlayerView>(R.id.video_view)!!.player as ExoPlayer
    }

    @Test
    fun aDownloadedFilePlays() {
        // These bytes are no real video; only the media item's URI and playWhenReady are checked,
        // not decoding.
        val file = File(FileUtils().downloadDirectory.apply { mkdirs() }, "clip.mp4").apply { writeText("not really a video") }
        val player = open("clip.mp4", file.absolutePath)
        assertEquals(file.absolutePath, player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
    }

    @Test
    fun headersAndUserAgentGoToTheServer() {
        server.enqueue(MockResponse.Builder().addHeader("Content-Type", "video/mp4").body("x").build())
        server.start()
        open("clip", server.url("/clip.mp4").toString(), """{"Referer":"https://page.example/","User-Agent":"TestAgent/1.0","Cookie":"a=1; b=2;"}""")
        // This waits up to ten seconds; a request that never comes gives null, and the !! fails
        // the test.
        val request = server.takeRequest(10, TimeUnit.SECONDS)!!
        assertEquals("https://page.example/", request.headers["Referer"])
        assertEquals("TestAgent/1.0", request.headers["User-Agent"])
        assertEquals("a=1; b=2;", request.headers["Cookie"])
    }

    @Test
    fun toolbarNavigationFinishesAndReleasesThePlayer() {
        val player = open("clip", "/nowhere.mp4")
        // The toolbar is found by type anywhere in the window's view tree, and its navigation
        // button is the first ImageButton inside it.
        val toolbar = controller.get().findViewById<View>(R.id.video_view)!!.rootView
            .let { all(it) }.filterIsInstance<com.google.android.material.appbar.MaterialToolbar>().first()
        all(toolbar).first { it is android.widget.ImageButton }.performClick()
        assertTrue(controller.get().isFinishing)
        // Finishing alone does not destroy the activity under Robolectric, so the rest of the
        // lifecycle is driven here.
        controller.pause().stop().destroy()
        val released = player.javaClass.getDeclaredField("playerReleased").apply { isAccessible = true }.getBoolean(player)
        assertTrue(released)
    }

    /**
     * A depth-first walk in which each view comes before its children.
     */
    private fun all(view: View): List<View> = listOf(view) +
        if (view is android.view.ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
