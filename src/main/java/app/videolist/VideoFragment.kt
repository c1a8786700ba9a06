/*
 * Shows the local video list in a RecyclerView, fed by a VideoLoader view model and a VideoAdapter
 * whose item listener sends taps either to the player or to a per-item popup menu. onCreateView
 * must run first, since it creates the view model, adapter and binding that the later callbacks
 * and menu handlers use. It also hooks fileEvents so that any file posted there is opened through
 * IntentUtil. Once the view exists, the loader refreshes periodically, and requests from the
 * activity's view model are looked up on an IO thread and then start the player; onDestroyView
 * stops both.
 */
package app.videolist

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.BaseFragment
import app.binding.VideoBinding
import app.browse.ui.VideoAdapter
import app.browse.ui.PageItemListener
import app.rename.RenameDialogs
import app.util.AnalyticsTracker
import app.util.AppUtil
import app.util.IntentUtil
import app.video.LocalVideo
import com.brasaRix.R
import com.brasaRix.ui.main.home.MainActivity
import com.brasaRix.ui.main.player.VideoPlayerActivity
import com.brasaRix.ui.main.progress.WrapContentLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class VideoFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var intentUtil: IntentUtil

    @Inject
    lateinit var appUtil: AppUtil

    /**
     * The injected activity supplies the shared mainViewModel, the ad calls and the container that
     * receives the ad tile.
     */
    @Inject
    lateinit var mainActivity: MainActivity

    private lateinit var dataBinding: VideoBinding
    private lateinit var videoViewModel: VideoLoader
    private lateinit var videoAdapter: VideoAdapter
    /**
     * Holds the latest findVideo subscription so that it can be disposed when a new request
     * arrives or the view is destroyed.
     */
    private var downloadJob: Disposable? = null
    /**
     * Counts share attempts made while no rewarded ad was loaded; it is a fragment field, so it is
     * not reset when the view is recreated.
     */
    private var adShownCount = 0

    companion object {
        fun newInstance(): VideoFragment {
            return VideoFragment()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment through the factory, so the same VideoLoader instance serves
        // each view the fragment creates.
        videoViewModel =
            ViewModelProvider(this, viewModelFactory).get(VideoLoader::class.java)
        // Starts with an empty list; listener is a property initialised at construction, so it is
        // already set when this runs.
        videoAdapter = VideoAdapter(ArrayList(0), listener)
        dataBinding = VideoBinding.inflate(inflater, container, false).apply {
            downloadsViewModel = videoViewModel
            viewModel = mainActivity.mainViewModel
            recyclerView.layoutManager =
                WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = videoAdapter
        }

        // Tied to the view lifecycle, so files posted by the share path or the rewarded-ad
        // callback are opened only while the view exists.
        videoViewModel.fileEvents.observe(viewLifecycleOwner, Observer {
            intentUtil.openFile(requireContext(), it)
        })
        mainActivity.setTileContainer(dataBinding.videoAdContainer)
        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with startPeriodicRefresh in onViewCreated, so refreshing lasts only as long as
        // the view.
        videoViewModel.stopRefresh()
        // A lookup still running goes with the view, so it opens no player for a detached screen.
        downloadJob?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoViewModel.startPeriodicRefresh()
        observeRenameResult()
        observeDownloadRequests()
    }

    private fun observeRenameResult() {
        // statusEvents carries an integer rename status that showRenameResult turns into a toast.
        videoViewModel.statusEvents.observe(viewLifecycleOwner) { showRenameResult(it) }
    }

    private fun observeDownloadRequests() {
        mainActivity.mainViewModel.downloadRequests.observe(viewLifecycleOwner) {
            // Any earlier job is disposed and cleared before the new request is stored, so at most
            // one job is held at a time.
            downloadJob?.dispose()
            downloadJob = null
            // The lookup runs on the IO scheduler and delivers its video on the main thread, where
            // openPlayer starts the activity.
            downloadJob = videoViewModel.findVideo(it)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { video -> openPlayer(video) }
        }
    }



    /**
     * With a rewarded ad loaded, the file is posted to fileEvents only from the ad's callback;
     * otherwise a toast reports the missing ad and the counter decides whether the file opens
     * anyway.
     */
    private suspend fun showAdThenPlay(file: File) {
        if(mainActivity.isRewardedLoaded()){
            mainActivity.showRewardedAd {
                videoViewModel.fileEvents.value = file
            }
        }else{
            // every third attempt without a loaded ad still opens the file
            if (adShownCount > 0 && adShownCount % 3 == 0) {
                videoViewModel.fileEvents.value = file
            }
            Toast.makeText(requireContext(), R.string.ad_not_loaded, Toast.LENGTH_SHORT).show();
            // The counter is incremented after the check, so with no ad loaded the file opens on
            // the 4th, 7th and 10th attempts (counts 3, 6 and 9), and the toast still shows each
            // time.
            adShownCount++
        }
    }

    /**
     * Status 1 selects the name-exists message; every other value selects the invalid-name
     * message.
     */
    private fun showRenameResult(error: Int) {
        @StringRes
        val messageId =
            if (error == 1) R.string.video_rename_exist else R.string.video_rename_invalid
        // activity is null once the fragment is detached, and in that case no toast is shown.
        activity?.runOnUiThread { showToast(messageId) }
    }

    private fun showToast(@StringRes messageId: Int) {
        Toast
            .makeText(context, context?.getString(messageId), Toast.LENGTH_SHORT)
            .show()
    }

    private fun showPopupMenu(view: View, file: File) {
        val anchor = resolveAnchor(dataBinding.anchor, view)
        val popup = PopupMenu(anchor.context, anchor)
        popup.menuInflater.inflate(R.menu.menu_video, popup.menu)
        popup.setForceShowIcon(true)
        popup.show()
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.item_rename    -> {
                    AnalyticsTracker.logEvent("video_rename")
                    val context = view.context

                    // The dialog is pre-filled with the name without its extension; the callback
                    // receives a view that onRenameConfirmed casts to EditText.
                    RenameDialogs.showRenameDialog(
                        context,
                        appUtil,
                        file.nameWithoutExtension
                    ) { v -> onRenameConfirmed(file, v) }
                }
                R.id.item_delete    -> {
                    AnalyticsTracker.logEvent("video_delete")
                    videoViewModel.deleteVideo(file)
                }
                R.id.item_share     -> {
                    AnalyticsTracker.logEvent("video_share")
                    if (mainActivity.mainViewModel.adsConfig.isEnabled) {
                        lifecycleScope.launch(Dispatchers.Main) {
                                showAdThenPlay(file)
                        }
                    } else {
                        videoViewModel.fileEvents.value = file
                    }
                }
                R.id.item_open_with -> openWithExternalApp(LocalVideo(file))
                R.id.item_open_in_folder -> {
                    AnalyticsTracker.logEvent("video_open_in_folder")
                    // parent is null for a file with no parent directory, and then no folder is
                    // opened.
                    file.parent?.let { intentUtil.openFolder(view.context, it) }
                }
                else -> return@setOnMenuItemClickListener false
            }
            // Returning true marks the click as handled; ids that match no branch return false
            // above.
            true
        }
    }

    /**
     * Only the base name comes from the user, and the original extension is re-attached, so
     * "clip.mp4" renamed to " trip " becomes "trip.mp4" in the same folder.
     */
    private fun onRenameConfirmed(file: File, view: View) {
        val editText = view as EditText
        val requestedName = editText.text.toString().trim()
        val ext = file.extension
        val renamed = File(file.parent, "$requestedName.$ext")
        videoViewModel.renameVideo(editText.context, file, requestedName, renamed)
    }

    private val listener: PageItemListener = object : PageItemListener {
        override fun onMoreClick(view: View, localVideo: LocalVideo) = showPopupMenu(view, localVideo.file)
        // When ads are enabled, the interstitial is requested and the ad state is reset, and the
        // player is then started without waiting for the ad.
        override fun onVideoClick(localVideo: LocalVideo) {
            if (mainActivity.mainViewModel.adsConfig.isEnabled) {
                mainActivity.showInterstitialAd(mainActivity)
                mainActivity.resetAds()
            }
            openPlayer(localVideo)
        }
    }

    /**
     * The player receives the file name and its absolute path as the extras "video_name" and
     * "video_url".
     */
    private fun openPlayer(video: LocalVideo) {
        val intent = Intent(requireContext(), VideoPlayerActivity::class.java).apply {
            putExtra("video_name", video.file.name)
            putExtra("video_url", video.file.absolutePath)
        }
        startActivity(intent)
        AnalyticsTracker.logEvent("video_start_exo")
    }

    /** The popup opens at the tapped item while it is on screen, else at the list's anchor. */
    private fun resolveAnchor(anchor: View, item: View): View = if (item.isAttachedToWindow) item else anchor

    /**
     * The shared file is rebuilt from a fixed subfolder of filesDir plus the video's file name,
     * not taken from the video's own path.
     */
    private fun openWithExternalApp(video: LocalVideo) {

        val intent = Intent(Intent.ACTION_VIEW).apply {
            val file = File(requireContext().filesDir.path + "/YoutubeDL/" + video.file.name);
            // The read flag lets the receiving app open the content URI that FileProvider issues
            // under the package name plus ".provider" authority.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            val uri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", file);
            // The MIME type is always video/mp4, whatever the file's extension.
            setDataAndType(uri, "video/mp4")
        }
        context?.startActivity(intent)
        AnalyticsTracker.logEvent("video_start_with")
    }
}
