package browser

import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.ItemTabSuggestionBinding
import app.browse.ui.HistorySuggestionAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 5: visited pages are kept in history and offered in the address bar for matching text. */
@RunWith(RobolectricTestRunner::class)
class HistorySuggestionsTest {
    private val rig = BrowserRig().showFragment()

    @After
    fun tearDown() = rig.close()

    @Test
    fun visitedPagesAreSuggested() {
        rig.finishPage("https://example.com/a", "<html></html>")
        rig.finishPage("https://other.org/b", "<html><p>b</p></html>")
        rig.waitFor("history rows") { rig.db.progressInfoDao.all.blockingFirst().size == 2 }

        rig.binding.addressInput.performClick()
        rig.binding.addressInput.setText("example")
        rig.waitOff("the history job") { rig.viewModel.tabPublishSubject.hasObservers() }
        val adapter = rig.binding.addressInput.adapter as HistorySuggestionAdapter
        rig.waitFor("history suggestions") { adapter.count == 1 }
        assertEquals("https://example.com/a", adapter.getItem(0)!!.url)

        val row = DataBindingUtil.getBinding<ItemTabSuggestionBinding>(adapter.getView(0, null, FrameLayout(rig.activity)))!!
        row.titleText.performClick()
        rig.idle()
        assertEquals("https://example.com/a", rig.lastLoadedUrl)
    }
}
