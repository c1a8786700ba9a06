/*
 * Works the tab list through the main view model and checks that the browser page follows: a title
 * from the chrome client reaches the only tab, removing the last tab hides the WebView, and
 * selecting a tab shows it again and loads its URL.
 */
package browser

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An opened page updates its tab's title; closing and selecting tabs reach the browser. */
@RunWith(RobolectricTestRunner::class)
class TabsTest {
    private val rig = BrowserRig().showFragment()

    @After
    fun tearDown() = rig.close()

    @Test
    fun titleCloseAndSelect() {
        rig.viewModel.navigateTo("https://example.com/")
        rig.idle()
        rig.chromeClient.onReceivedTitle(rig.webView, "Example page")
        // single fails unless navigating made exactly one tab.
        val tab = rig.mainViewModel.getWebTabs().get()!!.single()
        assertEquals("https://example.com/", tab.getUrl())
        assertEquals("Example page", tab.getTitle())

        rig.mainViewModel.removeTab(tab)
        rig.idle()
        assertTrue(rig.mainViewModel.getWebTabs().get()!!.isEmpty())
        assertFalse(rig.viewModel.getWebViewVisible().get())

        // A tab that is not in the list is selected directly.
        rig.mainViewModel.selectTab(WebTab("https://other.org/", "Other", null))
        rig.idle()
        assertTrue(rig.viewModel.getWebViewVisible().get())
        assertEquals("https://other.org/", rig.lastLoadedUrl)
    }
}
