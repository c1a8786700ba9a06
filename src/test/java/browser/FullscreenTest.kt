/*
 * Plays the WebChromeClient's fullscreen calls against the browser page and checks both
 * directions: showing the custom view swaps it in for the WebView, hides the activity's bottom bar
 * and browser container and sets the window flags, and hiding it undoes each change.
 */
package browser

import android.view.View
import android.view.WindowManager
import android.webkit.WebChromeClient
import com.brasaRix.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A page's fullscreen video hides the bars and shows the custom view, the window
 * fullscreen and kept on; leaving restores them.
 */
@RunWith(RobolectricTestRunner::class)
class FullscreenTest {
    private val rig = BrowserRig().showFragment()

    @After
    fun tearDown() = rig.close()

    @Test
    fun fullscreenVideoAndBack() {
        // A page loads first, so the WebView is shown before fullscreen hides it.
        rig.viewModel.navigateTo("https://example.com/")
        rig.idle()
        val bottomBar = rig.activity.findViewById<View>(R.id.bottom_bar)!!
        val browser = rig.activity.findViewById<View>(R.id.containerBrowser)!!
        val video = View(rig.activity)

        // The callback does nothing; only the view matters here.
        rig.chromeClient.onShowCustomView(video, WebChromeClient.CustomViewCallback { })
        assertEquals(View.VISIBLE, rig.binding.customView.visibility)
        assertSame(video, rig.binding.customView.getChildAt(0))
        assertEquals(View.GONE, rig.webView.visibility)
        assertEquals(View.GONE, bottomBar.visibility)
        assertEquals(View.GONE, browser.visibility)
        // Masking with FLAGS gives FLAGS back only when both fullscreen and keep-screen-on are
        // set.
        assertEquals(FLAGS, rig.activity.window.attributes.flags and FLAGS)

        rig.chromeClient.onHideCustomView()
        assertEquals(View.GONE, rig.binding.customView.visibility)
        // The custom view is emptied, not just hidden.
        assertEquals(0, rig.binding.customView.childCount)
        assertEquals(View.VISIBLE, rig.webView.visibility)
        assertEquals(View.VISIBLE, bottomBar.visibility)
        assertEquals(View.VISIBLE, browser.visibility)
        // Zero after masking means both flags are cleared.
        assertEquals(0, rig.activity.window.attributes.flags and FLAGS)
    }

    private companion object {
        const val FLAGS = WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
    }
}
