/*
 * Places two video files in the download folder and starts the main screen with ads off and a
 * media provider that answers nothing. The tests then check the list's order, size and refresh,
 * the row menu's rename, delete, share, open-with and open-folder, tapping a row, and a
 * VideoLoader lookup. Each menu opens as a popup in its own window, so the helpers reach it
 * through the window manager's root views.
 */
package app.videolist

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import app.util.FileUtils
import app.util.PrefsHelper
import org.robolectric.shadows.ShadowContentResolver
import com.brasaRix.MainRig
import com.brasaRix.R
import com.brasaRix.ui.main.home.MainActivity
import com.brasaRix.ui.main.player.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** The local videos: files placed in the download folder. */
@RunWith(RobolectricTestRunner::class)
class VideoFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView
    /**
     * A getter, so each use builds a new FileUtils and reads the folder again.
     */
    private val folder get() = FileUtils().downloadDirectory

    /**
     * Writes the file, then sets its modification time, which decides its place in the list.
     */
    private fun place(name: String, content: String, modified: Long): File =
        File(folder, name).apply { writeText(content); setLastModified(modified) }

    @Before
    fun setUp() {
        folder.mkdirs()
        place("old.mp4", "old video", 1_000_000_000_000L)
        // new.mp4 is newer and 13 characters long, which is the size its row shows.
        place("new.mp4", "the new video", 1_700_000_000_000L)
        // ads off (a paid app), so share and open go straight through
        PrefsHelper(org.robolectric.RuntimeEnvironment.getApplication()).setPresent(false)
        // the system's media store, which rename updates
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            // Every call answers null or zero, so writes through it change nothing yet return
            // normally.
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        })
        activity = MainRig.main()
        list = findList(MainRig.page(activity, R.id.nav_videos, VideoFragment::class.java).requireView())
        // Both placed files must be listed before any test runs.
        assertTrue(MainRig.waitFor { names().size == 2 })
    }

    /** FileProvider keeps each authority's roots, this test's files directory among them, for the process. */
    @org.junit.After
    fun forgetFileProviderRoots() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /**
     * Searches depth-first. A leaf that is no ViewGroup throws on the cast, and runCatching turns
     * that into null so the search goes on; firstNotNullOf throws when no RecyclerView exists.
     */
    private fun findList(view: View): RecyclerView = view as? RecyclerView
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { findList(view.getChildAt(it)) }.getOrNull() }

    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
    else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /**
     * The first text in each row is the file name.
     */
    private fun names() = (0 until list.childCount).map { texts(list.getChildAt(it)).first() }

    /**
     * Throws NoSuchElementException when no row shows that name.
     */
    private fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).first() == name }

    /** Opens a row's menu and picks the item with that title. */
    private fun menu(name: String, title: Int) {
        // The click goes to the first child of the row's iv_more view.
        row(name).findViewById<View>(R.id.iv_more)!!.let { (it as ViewGroup).getChildAt(0) }.performClick()
        MainRig.waitFor { true }
        // the popup's list, in the newest window
        val global = Class.forName("android.view.WindowManagerGlobal").let { it.getMethod("getInstance").invoke(null) }
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        val menuList = windows.filterIsInstance<View>().flatMap { all(it) }.filterIsInstance<AbsListView>().last()
        // Menu items are matched by their text against the string resource.
        val position = (0 until menuList.adapter.count).first { menuList.adapter.getItem(it).toString() == activity.getString(title) }
        menuList.performItemClick(menuList.adapter.getView(position, null, menuList), position, position.toLong())
        MainRig.waitFor { true }
    }

    private fun all(view: View): List<View> = listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun rename(name: String, newName: String) {
        menu(name, R.string.video_rename)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The first EditText in the dialog takes the new name, without its extension.
        all(dialog.window!!.decorView).filterIsInstance<EditText>().first().setText(newName)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        MainRig.waitFor { true }
    }

    private fun nextIntent(): Intent = shadowOf(activity).nextStartedActivity.let {
        // A chooser wraps the real intent in EXTRA_INTENT; it is unwrapped so callers see the data
        // URI either way.
        if (it.action == Intent.ACTION_CHOOSER) it.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!! else it
    }

    @Test
    fun listShowsTheFilesNewestFirstAndRefreshes() {
        assertEquals(listOf("new.mp4", "old.mp4"), names())
        // The second text of a row is its formatted size: 13 bytes for new.mp4.
        assertEquals(FileUtils.formatFileSize(13), texts(row("new.mp4"))[1])
        place("newest.mp4", "x", 1_800_000_000_000L)
        // A file added later shows on top, with no action needed from the test.
        assertTrue(MainRig.waitFor { names() == listOf("newest.mp4", "new.mp4", "old.mp4") })
    }

    @Test
    fun renameRenamesAndRefusesTakenAndEmptyNames() {
        rename("old.mp4", "holiday")
        // The extension is kept: "holiday" becomes holiday.mp4.
        assertTrue(File(folder, "holiday.mp4").exists())
        assertFalse(File(folder, "old.mp4").exists())
        rename("holiday.mp4", "new")
        // new.mp4 exists, so the name is taken and a toast says so.
        assertEquals(activity.getString(R.string.video_rename_exist), ShadowToast.getTextOfLatestToast())
        rename("holiday.mp4", " ")
        // A blank name is refused with its own toast.
        assertEquals(activity.getString(R.string.video_rename_invalid), ShadowToast.getTextOfLatestToast())
        // Neither refusal touched the file.
        assertTrue(File(folder, "holiday.mp4").exists())
    }

    @Test
    fun deleteRemovesTheFileAndItsRow() {
        menu("old.mp4", R.string.video_delete)
        assertFalse(File(folder, "old.mp4").exists())
        // The file goes at once; its row goes once the list refreshes.
        assertTrue(MainRig.waitFor { names() == listOf("new.mp4") })
    }

    @Test
    fun shareOpenWithAndOpenFolderSendContentUris() {
        val provider = "content://com.brasaRix.provider/"
        menu("new.mp4", R.string.video_share)
        nextIntent().data.toString().let { assertTrue(it, it.startsWith(provider) && it.endsWith("/new.mp4")) }
        menu("new.mp4", R.string.video_open_with)
        nextIntent().data.toString().let { assertTrue(it, it.startsWith(provider) && it.endsWith("/new.mp4")) }
        menu("new.mp4", R.string.video_open_in_folder)
        // Open folder also sends a content URI, but not the file's own.
        nextIntent().data.toString().let { assertTrue(it, it.startsWith(provider) && !it.endsWith("/new.mp4")) }
    }

    @Test
    fun tappingAVideoOpensThePlayer() {
        row("new.mp4").performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("new.mp4", intent.getStringExtra("video_name"))
        // The player gets the file's absolute path, not a content URI.
        assertEquals(File(folder, "new.mp4").absolutePath, intent.getStringExtra("video_url"))
    }

    @Test
    fun lookingUpANameNoFileHasEndsWithNoVideo() {
        val fragment = MainRig.page(activity, R.id.nav_videos, VideoFragment::class.java)
        // A VideoLoader from the factory the activity was injected with, scoped to the videos
        // page.
        val loader = ViewModelProvider(fragment, activity.viewModelFactory)[VideoLoader::class.java]
        // A name with no matching file completes within five seconds without emitting a value.
        loader.findVideo("missing.mp4").test().awaitDone(5, TimeUnit.SECONDS).assertComplete().assertNoValues()
    }
}
