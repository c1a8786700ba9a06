/*
 * Helpers shared by the Java and Kotlin tests (hence JvmStatic) to start MainActivity, select a
 * pager page, open a screen from the menu, go back, set up downloads and run a download sheet.
 * Every UI step ends with waitFor { true }. That call idles the main looper for 50 ms of its clock
 * once and returns, so the work posted by the step has run before any fragment is looked up.
 * Download tests call prepareDownloads before starting the activity so that WorkManager,
 * okdownload and free space are ready when the app first uses them.
 */
package com.brasaRix

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.data.entity.VideoInfo
import app.download.DownloadViewModel
import com.brasaRix.ui.main.home.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.liulishuo.okdownload.OkDownloadProvider
import downloads.DownloadFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/**
 * The app as the manifest starts it (DLApplication and its Dagger graph): the main screen, a page of
 * its pager, a screen from its ways in; and what Robolectric lacks for the downloads.
 */
object MainRig {
    @JvmStatic
    fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The pager's page of a bottom-navigation entry, selected. */
    @JvmStatic
    fun <T : Fragment> page(main: MainActivity, entry: Int, type: Class<T>): T {
        main.findViewById<BottomNavigationView>(R.id.bottom_bar)!!.selectedItemId = entry
        // The check is already true, so this is a single 50 ms idle of the main looper and not a
        // wait.
        waitFor { true }
        // If no fragment of the type is attached, first() throws NoSuchElementException.
        return main.supportFragmentManager.fragments.filterIsInstance(type).first()
    }

    /** Opens a screen the way the browser's menu button does: its entry in the screens menu. */
    @JvmStatic
    fun <T : Fragment> screen(main: MainActivity, entry: Int, type: Class<T>): T {
        main.mainViewModel.showMenu()
        waitFor { true }
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The menu's listener is called directly with the entry's item, which is the same path a
        // tap takes.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(entry))
        menu.dismiss() // as a tap on an entry does; a menu left showing would lay out during the next test's start
        waitFor { true }
        // A fragment of another type in the container fails the cast with ClassCastException.
        return type.cast(main.supportFragmentManager.findFragmentById(R.id.fragment_container_view))
    }

    /** Back, as the system's back button: closes the screen on top. */
    @JvmStatic
    fun back(main: MainActivity) {
        main.onBackPressedDispatcher.onBackPressed()
        waitFor { true }
    }

    /**
     * WorkManager for this test's application (it keeps the first one otherwise), with the app's
     * worker factory and this process as the default one; okdownload's context; free space.
     */
    @JvmStatic
    fun prepareDownloads() {
        val app = RuntimeEnvironment.getApplication()
        // Naming this process as the default lets WorkManager run its schedulers here. The worker
        // factory is the app's own, so workers are built with its dependencies. If the application
        // does not implement Configuration.Provider, the cast throws.
        val configuration = Configuration.Builder().setDefaultProcessName(Application.getProcessName())
            .setWorkerFactory((app as Configuration.Provider).workManagerConfiguration.workerFactory).build()
        // The delegate replaces the instance that WorkManager would otherwise return to every
        // later getInstance call.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
        Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // The files directory reports its free and available blocks as equal to its total, so
        // checks for free space pass.
        ShadowStatFs.registerStats(app.filesDir, 100000, 100000, 100000)
    }

    /**
     * In a download sheet: renames (when a title is given), picks the candidate at index, downloads;
     * returns the video of the downloads page's new row.
     */
    @JvmStatic
    fun download(main: MainActivity, sheet: BottomSheetDialog, title: String?, index: Int): VideoInfo {
        if (title != null) {
            sheet.findViewById<EditText>(R.id.video_title_edit)!!.setText(title)
            sheet.findViewById<View>(R.id.video_title_rename_button)!!.performClick()
        }
        val grid = sheet.findViewById<GridView>(R.id.candidatesList)!!
        (grid.adapter.getView(index, null, grid) as ViewGroup).getChildAt(0).performClick()
        (sheet.findViewById<View>(R.id.tv_download)!!.parent as View).performClick()
        val page = main.supportFragmentManager.fragments.filterIsInstance<DownloadFragment>().first()
        // Using the page as owner and the app's factory returns the same view model instance the
        // page shows, so its progress list is the one behind the list on screen.
        val downloads = ViewModelProvider(page, main.viewModelFactory)[DownloadViewModel::class.java].progressList
        await { downloads.isNotEmpty() }
        return downloads.first().videoInfo
    }

    /** Runs the main looper (and its clock) until check() holds or 60 seconds pass (a first download in a busy JVM can be slow to start). */
    @JvmStatic
    fun waitFor(check: () -> Boolean): Boolean {
        // The deadline is in wall-clock time: 60,000 ms from the call.
        val end = System.currentTimeMillis() + 60000
        while (System.currentTimeMillis() < end) {
            // Advancing the looper's clock by 50 ms runs delayed messages. The real sleep below
            // gives background threads, such as downloads, time to make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (check()) {
                return true
            }
            Thread.sleep(50)
        }
        // One last check after the deadline, so a condition that came true during the final sleep
        // still counts.
        return check()
    }

    /** As [waitFor], failing the test when check() does not come to hold. */
    @JvmStatic
    fun await(check: () -> Boolean) {
        if (!waitFor(check)) {
            // The message matches waitFor's fixed 60,000 ms limit.
            throw AssertionError("condition not met in 60 s")
        }
    }
}
