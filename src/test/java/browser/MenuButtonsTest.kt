/*
 * Finds the two menu buttons by their position in the toolbars' layouts and taps each, checking
 * that each shows a drawable and opens a new popup menu.
 */
package browser

import android.view.ViewGroup
import android.widget.ImageView
import com.brasaRix.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowPopupMenu

/** The menu buttons of the address bar and of the home page show an image; a tap opens the screens menu. */
@RunWith(RobolectricTestRunner::class)
class MenuButtonsTest {
    private val rig = BrowserRig().showFragment()

    @After
    fun tearDown() = rig.close()

    @Test
    fun menuButtonsShowAndOpenTheScreensMenu() {
        // By position: the address bar's button is the last child of the toolbar's first child,
        // and the home bar's is the first child of its toolbar's first child, so reordering the
        // layout breaks this lookup.
        val addressBar = rig.binding.root.findViewById<ViewGroup>(R.id.toolbar)!!.getChildAt(0) as ViewGroup
        val homeBar = rig.binding.root.findViewById<ViewGroup>(R.id.materialToolbar)!!.getChildAt(0) as ViewGroup
        for (button in listOf(addressBar.getChildAt(addressBar.childCount - 1), homeBar.getChildAt(0))) {
            assertNotNull((button as ImageView).drawable)
            // The popup from before the tap, so assertNotSame shows this tap opened a new one.
            val before = ShadowPopupMenu.getLatestPopupMenu()
            button.performClick()
            rig.idle()
            assertNotNull(ShadowPopupMenu.getLatestPopupMenu())
            assertNotSame(before, ShadowPopupMenu.getLatestPopupMenu())
            // Closed before the next button is tried.
            ShadowPopupMenu.getLatestPopupMenu().dismiss()
        }
    }
}
