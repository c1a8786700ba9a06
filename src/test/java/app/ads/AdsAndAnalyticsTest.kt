/*
 * Starts the main screen through MainRig, with Firebase Analytics replaced by a Robolectric shadow
 * that records event names, and counts ad requests by their log lines. One test waits for five ad
 * requests, then opens the local video list and taps a file placed beforehand. The other test
 * stores setPresent(false) first and checks that no ad request is logged.
 */
package app.ads

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.FileUtils
import app.util.PrefsHelper
import app.videolist.VideoFragment
import com.brasaRix.MainRig
import com.brasaRix.R
import com.brasaRix.ui.main.player.VideoPlayerActivity
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** Ads while unpaid (the stand-in never fills one) and the events handed to analytics. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AdsAndAnalyticsTest.RecordingAnalytics::class], instrumentedPackages = ["com.google.firebase.analytics"])
class AdsAndAnalyticsTest {
    /** Records the events the app hands to Firebase Analytics. */
    @Implements(FirebaseAnalytics::class)
    class RecordingAnalytics {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // Only the event name is kept; the parameters are dropped.
            events.add(name)
        }

        companion object {
            /**
             * Static, so it outlives each test; placeVideo clears it before every test.
             */
            val events = mutableListOf<String>()
        }
    }

    @Before
    fun placeVideo() {
        RecordingAnalytics.events.clear()
        // Writes a small file so the video list has a clip.mp4 row to tap.
        FileUtils().downloadDirectory.apply { mkdirs() }.resolve("clip.mp4").writeText("video")
    }

    /**
     * Ad requests are counted from this tag's log lines that start with one of the three ad kinds.
     */
    private fun adLoadsAsked() = ShadowLog.getLogsForTag("YOUTUBE_DL_DEBUG_TAG").map { it.msg }
        .filter { it.startsWith("Interstitial") || it.startsWith("Rewarded") || it.startsWith("Native") }

    /**
     * Collects the children of every RecyclerView inside the view, searching through nested
     * groups.
     */
    private fun rows(view: View): List<View> = if (view is RecyclerView) (0 until view.childCount).map { view.getChildAt(it) }
    else if (view is ViewGroup) (0 until view.childCount).flatMap { rows(view.getChildAt(it)) } else emptyList()

    /**
     * Searches depth-first and returns the first TextView's text, or null when the view holds
     * none.
     */
    private fun text(view: View): String? = if (view is TextView) view.text.toString()
    else if (view is ViewGroup) (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it)) } else null

    @Test
    fun whileUnpaidTheAdsAreAskedForAndATappedVideoStillOpens() {
        val main = MainRig.main()
        // Waits for exactly five logged ad requests before the list is used.
        MainRig.await { adLoadsAsked().size == 5 }
        val page = MainRig.page(main, R.id.nav_videos, VideoFragment::class.java)
        MainRig.await { rows(page.requireView()).any { text(it) == "clip.mp4" } }
        rows(page.requireView()).first { text(it) == "clip.mp4" }.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        // The tap must have logged this event last.
        assertEquals("video_start_exo", RecordingAnalytics.events.last())
    }

    @Test
    fun whenPaidNoAdIsAskedFor() {
        PrefsHelper(RuntimeEnvironment.getApplication()).setPresent(false)
        MainRig.main()
        // Runs two seconds of main-looper time, so any ad request would have been logged by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(adLoadsAsked().isEmpty())
    }
}
