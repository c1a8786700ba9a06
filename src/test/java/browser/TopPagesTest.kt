/*
 * Serves a two-page list and a favicon, then checks that the view model fills the grid and stores
 * each page with its favicon, and that a second view model reads the stored pages without fetching
 * the list again. Tapping the tile found by its item id must load that page.
 */
package browser

import android.graphics.Bitmap
import app.browse.ui.PageListAdapter
import mockwebserver3.MockResponse
import okio.Buffer
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream

/** The top-page grid shows the page list, stored after the first fetch; a tile opens its page. */
@RunWith(RobolectricTestRunner::class)
class TopPagesTest {
    private val rig = BrowserRig()

    @After
    fun tearDown() = rig.close()

    companion object {
        // the favicons come over HTTPS
        @JvmField @ClassRule
        val trust = BrowserRig.trust
    }

    @Test
    fun gridShowsStoredPagesAndOpensThem() {
        // A real 16x16 PNG, so the favicon is a decodable image.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        rig.routes["/top_pages.json"] = {
            MockResponse.Builder().body(
                "[{\"isSystem\":true,\"name\":\"www.example.com\",\"link\":\"https://www.example.com/\",\"icon\":\"\"}," +
                    "{\"isSystem\":true,\"name\":\"video.org\",\"link\":\"https://video.org/\",\"icon\":\"\"}]"
            ).build()
        }
        // Routes go by path, so this one favicon answers for both hosts; HTTPS to them works
        // because both are in BrowserRig.HOSTS.
        rig.routes["/favicon.ico"] = { MockResponse.Builder().body(Buffer().write(png)).build() }
        rig.showFragment()

        val grid = rig.binding.topPagesGrid
        rig.waitFor("the grid") { grid.adapter.count == 2 }
        // blockingFirst takes the first list the stored-pages query emits.
        val stored = rig.db.pageInfoDao.all.blockingFirst()
        assertEquals(setOf("https://www.example.com/", "https://video.org/"), stored.map { it.link }.toSet())
        stored.forEach { assertNotNull(it.favicon) }

        // A second start reads the stored pages; the list is fetched once.
        val again = rig.newViewModel()
        again.start()
        rig.waitFor("the stored pages") { again.getTopPagesList().size == 2 }
        assertEquals(1, rig.requested.count { it == "/top_pages.json" })

        val adapter = grid.adapter as PageListAdapter
        // Tiles are found by id, not by order: the id is matched against the stored video.org
        // page's hashCode as a Long, so the grid's order does not matter.
        val position = (0 until adapter.count).first { adapter.getItemId(it) == stored.first { p -> p.link == "https://video.org/" }.hashCode().toLong() }
        // A new tile view is built for that position and tapped.
        adapter.getView(position, null, grid).performClick()
        rig.idle()
        assertEquals("https://video.org/", rig.lastLoadedUrl)
    }
}
