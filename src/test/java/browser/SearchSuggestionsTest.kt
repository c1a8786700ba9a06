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

/** Issue 5: search suggestions for typed text appear under the search box; tapping one opens it. */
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
        rig.routes["/complete/search"] = {
            MockResponse.Builder().body("window.google.ac.h([\"cat\",[[\"cat <b>videos</b>\",0],[\"cat (animal)\",0]]])").build()
        }
        rig.binding.searchInput.setText("cat")
        rig.waitOff("the suggestion job") { rig.viewModel.homePublishSubject.hasObservers() }
        val adapter = rig.binding.searchInput.adapter as SuggestionAdapter
        rig.waitFor("suggestions") { adapter.count == 2 }
        assertEquals(listOf("cat videos", "cat (animal)"), (0 until adapter.count).map { adapter.getItem(it)!!.content })
        assert(rig.requested.contains("/complete/search?q=cat&cp=0&client=gws-wiz"))

        val row = DataBindingUtil.getBinding<ItemSuggestionBinding>(adapter.getView(1, null, FrameLayout(rig.activity)))!!
        row.titleText.performClick()
        rig.idle()
        assertEquals("https://www.google.com/search?q=cat+%28animal%29", rig.lastLoadedUrl)
    }
}
