/*
 * Types into the address and search boxes, fires each box's keyboard action, and reads the URL the
 * shadow WebView last loaded.
 */
package browser

import android.view.inputmethod.EditorInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A URL typed in the address bar loads in the WebView; a plain word loads its search. */
@RunWith(RobolectricTestRunner::class)
class AddressBarTest {
    private val rig = BrowserRig().showFragment()

    @After
    fun tearDown() = rig.close()

    @Test
    fun typedAddressLoadsAndPlainWordsSearch() {
        rig.binding.addressInput.performClick()
        rig.binding.addressInput.setText("example.com/page")
        rig.binding.addressInput.onEditorAction(EditorInfo.IME_ACTION_GO)
        rig.idle()
        assertEquals("http://example.com/page", rig.lastLoadedUrl)

        rig.binding.searchInput.setText("c++ & tea")
        rig.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        rig.idle()
        // The search text is form-encoded: "+" becomes %2B, "&" becomes %26 and a space "+", so
        // the symbols stay inside the query.
        assertEquals("https://www.google.com/search?q=c%2B%2B+%26+tea", rig.lastLoadedUrl)
    }
}
