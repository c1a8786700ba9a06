/*
 * Drives the paste-a-link screen inside MainActivity against a MockWebServer whose dispatcher
 * serves one HLS master playlist and gives 404 for every other path. fetch types text and presses
 * the action button. openSheet fetches the playlist URL and waits for the download sheet. download
 * passes the sheet, a title and a format index to MainRig and gets back the resulting video.
 */
package video.link.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.brasaRix.MainRig
import com.brasaRix.R
import com.brasaRix.ui.main.home.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Download from a pasted link and the download sheet it opens. */
@RunWith(RobolectricTestRunner::class)
class DownloadLinkTest {
    private val server = MockWebServer()
    private lateinit var activity: MainActivity
    private lateinit var root: View

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            // The two STREAM-INF variants become the sheet's formats: RESOLUTION 640x360 is listed
            // as 360p and 1280x720 as 720p, in playlist order.
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.url.encodedPath) {
                "/master.m3u8" -> MockResponse.Builder().addHeader("Content-Type", "application/vnd.apple.mpegurl").body(
                    "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow.m3u8\n" +
                        "#EXT-X-STREAM-INF:BANDWIDTH=2500000,RESOLUTION=1280x720\nhigh.m3u8\n"
                ).build()
                else -> MockResponse.Builder().code(404).build()
            }
        }
        server.start()
        MainRig.prepareDownloads()
        activity = MainRig.main()
        root = MainRig.screen(activity, R.id.menu_download_link, DownloadLinkFragment::class.java).requireView()
    }

    @After
    fun tearDown() {
        server.close()
    }

    /**
     * This is a getter, so every use looks the field up in the current root.
     */
    private val field get() = root.findViewById<EditText>(R.id.textField)!!

    private fun fetch(text: String) {
        field.setText(text)
        root.findViewById<View>(R.id.actionButton)!!.performClick()
    }

    private fun openSheet(): BottomSheetDialog {
        fetch(server.url("/master.m3u8").toString())
        // waitFor's result is asserted, so a sheet that never shows fails here rather than at the
        // cast.
        assertTrue(MainRig.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        return ShadowDialog.getLatestDialog() as BottomSheetDialog
    }

    private fun download(sheet: BottomSheetDialog, title: String?, index: Int) = MainRig.download(activity, sheet, title, index)

    @Test
    fun pastePutsTheClipboardTextInTheField() {
        activity.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("link", "https://videos.example/clip.mp4"))
        root.findViewById<View>(R.id.pasteButton)!!.performClick()
        assertEquals("https://videos.example/clip.mp4", field.text.toString())
    }

    @Test
    fun aServedVideoShowsItsFormatsAndTheChosenOneDownloadsUnderTheNewTitle() {
        val sheet = openSheet()
        val grid = sheet.findViewById<GridView>(R.id.candidatesList)!!
        assertEquals(listOf("360p", "720p"), (0 until grid.adapter.count).map { grid.adapter.getItem(it) })
        // The default title is the last path segment without its extension: master.m3u8 gives
        // master.
        assertEquals("master", sheet.findViewById<TextView>(R.id.video_title_edit)!!.text.toString())
        // Index 1 is the second row, 720p, which must be the only format kept.
        val video = download(sheet, "Holiday", 1)
        assertEquals("Holiday", video.title)
        assertEquals(listOf("720p"), video.formats.items.map { it.format })
    }

    @Test
    fun anEmptyTitleBecomesNoName() {
        assertEquals("no_name", download(openSheet(), "", 0).title)
    }

    @Test
    fun emptyTextNotAUrlAndUnreachableEndWithLoadingOff() {
        // Three inputs fail in different ways: nothing, text that is no URL, and a local port with
        // no server. Each must end with the action button shown again.
        for (text in listOf("", "not a url", "http://127.0.0.1:1/clip.mp4")) {
            fetch(text)
            // The input is passed as the assertion message, so a failure names the case that hung.
            assertTrue(text, MainRig.waitFor { root.findViewById<View>(R.id.actionButton)!!.visibility == View.VISIBLE })
        }
    }
}
