/*
 * Finishes two pages through the rig so their history rows reach the database, then types into the
 * address box and reads its suggestion adapter. The watchdog that type starts makes a main thread
 * blocked on a lock fail the test, and tapping a suggestion's title must load its URL.
 */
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

/**
 * Visited pages are kept in history and offered in the address bar for the text
 * typed, key by key, without blocking the main thread.
 */
@RunWith(RobolectricTestRunner::class)
class HistorySuggestionsTest {
    private val rig = BrowserRig().showFragment()

    @After
    fun tearDown() = rig.close()

    @Test
    fun visitedPagesAreSuggested() {
        rig.finishPage("https://example.com/a", "<html></html>")
        rig.finishPage("https://other.org/b", "<html><p>b</p></html>")
        // blockingFirst takes the first list the history query emits; polling goes on until both
        // rows are in.
        rig.waitFor("history rows") { rig.db.historyDao.all.blockingFirst().size == 2 }

        rig.binding.addressInput.performClick()
        // the page's address gives way to what the user types
        rig.binding.addressInput.text!!.clear()
        rig.type(rig.binding.addressInput, "example")
        val adapter = rig.binding.addressInput.adapter as HistorySuggestionAdapter
        // Only the example.com page contains "example"; other.org/b is filtered out.
        rig.waitFor("history suggestions") { adapter.count == 1 }
        assertEquals("https://example.com/a", adapter.getItem(0)!!.url)

        // getView with no view to reuse inflates a fresh row, whose binding gives the title to
        // tap.
        val row = DataBindingUtil.getBinding<ItemTabSuggestionBinding>(adapter.getView(0, null, FrameLayout(rig.activity)))!!
        row.titleText.performClick()
        rig.idle()
        assertEquals("https://example.com/a", rig.lastLoadedUrl)
    }
}
