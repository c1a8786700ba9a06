/*
 * Serves Google's suggestion callback from the rig's server over HTTPS through the proxy, types a
 * word key by key, and waits until the suggestion adapter holds the answer for the whole word.
 * Tapping a row then loads its Google search URL.
 */
package browser

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.ItemSuggestionBinding
import app.browse.ui.SuggestionAdapter
import mockwebserver3.MockResponse
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Search suggestions for the text typed, key by key, appear under the search box
 * without blocking the main thread; tapping one opens it.
 */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {
    private val rig = BrowserRig().showFragment()

    @After
    fun tearDown() = rig.close()

    companion object {
        // the suggestions come over HTTPS
        @JvmField @ClassRule
        val trust = BrowserRig.trust
    }

    @Test
    fun suggestionsAppearAndOpen() {
        // the suggestions for the words asked: "<words> <b>videos</b>" and "<words> (animal)"
        rig.routes["/complete/search"] = {
            val words = rig.requested.last { it.startsWith("/complete/search") }.substringAfter("q=").substringBefore("&")
            MockResponse.Builder().body("window.google.ac.h([\"$words\",[[\"$words <b>videos</b>\",0],[\"$words (animal)\",0]]])").build()
        }
        rig.type(rig.binding.searchInput, "kayak")
        val adapter = rig.binding.searchInput.adapter as SuggestionAdapter
        // Earlier keys ask for "k", "ka" and so on, so the wait holds out for the answer to
        // "kayak"; the "<b>" tags are gone from the shown text.
        rig.waitFor("suggestions for the whole word") { adapter.count == 2 && adapter.getItem(0)!!.content == "kayak videos" }
        assertEquals(listOf("kayak videos", "kayak (animal)"), (0 until adapter.count).map { adapter.getItem(it)!!.content })

        val row = DataBindingUtil.getBinding<ItemSuggestionBinding>(adapter.getView(1, null, FrameLayout(rig.activity)))!!
        row.titleText.performClick()
        rig.idle()
        // The parentheses encode as %28 and %29, and the space as "+".
        assertEquals("https://www.google.com/search?q=kayak+%28animal%29", rig.lastLoadedUrl)
    }
}
