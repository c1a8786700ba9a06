/*
 * Lets the user paste or type a link, asks LinkViewModel for its download info and opens a format
 * bottom sheet with the result. onCreateView wires the binding and both buttons to this fragment,
 * onViewCreated starts the view model and observes its videoInfo event, and onDestroyView stops
 * it. A choice made in the sheet flows back through FormatSelectionListener, which writes the
 * chosen format into the shared BrowserViewModel and posts a VideoInfo to its open-tab event.
 */
package video.link.ui

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.ads.BaseFragment
import app.binding.LinkFragmentBinding
import app.data.entity.FormatList
import app.data.entity.VideoInfo
import app.rename.BottomSheetCallback
import app.rename.FormatSheet
import app.util.AppUtil
import app.util.FileNameSanitizer
import browser.tabs.BrowserViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brasaRix.ui.main.home.MainActivity

class DownloadLinkFragment : BaseFragment(),  ClickHandler {

    companion object Factory {
        fun create() = DownloadLinkFragment()
    }

    /**
     * viewModelFactory, mainActivity and appUtil must be assigned from outside before onCreateView
     * runs, or the first access throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var mainActivity: MainActivity
    private lateinit var mainViewModel: BrowserViewModel
    private lateinit var linkViewModel: LinkViewModel
    private lateinit var dataBinding: LinkFragmentBinding
    private lateinit var clipboard: ClipboardManager
    lateinit var appUtil: AppUtil

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The browser view model comes from the host activity, so the sheet's choices reach state
        // shared beyond this fragment, while the link view model is scoped to this fragment.
        mainViewModel = mainActivity.mainViewModel
        linkViewModel = ViewModelProvider(this, viewModelFactory)[LinkViewModel::class.java]

        val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE)
        // If the fragment is not attached, context is null and this cast throws.
        clipboard = clipboardManager as ClipboardManager

        val dataBinding = LinkFragmentBinding.inflate(inflater, container, false).apply {
            setLinkViewModel(linkViewModel)
            // The fragment itself handles both clicks, and fetchLink and pasteLink are its
            // ClickHandler entry points.
            pasteButton.setOnClickListener(this@DownloadLinkFragment)
            actionButton.setOnClickListener(this@DownloadLinkFragment)
        }

        this@DownloadLinkFragment.dataBinding = dataBinding

        return dataBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        linkViewModel.stop()
    }


    override fun fetchLink() {
        // Sends the field's text as typed, and LinkViewModel does the trimming and URL parsing.
        linkViewModel.fetchDownloadInfo(dataBinding.linkField.text.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        linkViewModel.start()
        // Bound to the view lifecycle, so a posted VideoInfo opens the sheet only while the view
        // exists.
        linkViewModel.videoInfo.observe(viewLifecycleOwner) { info -> showVideoInfo(info) }
    }


    override fun pasteLink() {
        clipboard.apply {
            // Does nothing when the clipboard is empty or holds no plain text, and otherwise
            // pastes only the first clip item, replacing the field's content.
            if (!clipboard.hasPrimaryClip()) {
                return
            }
            if (!clipboard.primaryClipDescription!!.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
                return
            }
            val item = clipboard.primaryClip!!.getItemAt(0)
            val pasteData = item.text.toString()

            dataBinding.linkField.setText(pasteData)

        }
    }

    private fun showVideoInfo(videoInfo: VideoInfo) {
        // Posts the sheet to the UI thread and does nothing if the fragment is no longer attached
        // to an activity.
        activity?.runOnUiThread { showFormatDialog(videoInfo) }
    }

    private fun showFormatDialog(videoInfo: VideoInfo) {
        FormatSheet.show(
            requireActivity(),
            FormatSelectionListener(videoInfo, mainViewModel), mainActivity, videoInfo, appUtil
        )
    }

    /**
     * Holds the VideoInfo the sheet was opened for, so each callback acts on that result and not
     * on later fetches.
     */
    class FormatSelectionListener(private val videoInfo: VideoInfo, private val mainViewModel: BrowserViewModel) : BottomSheetCallback {

        // Replaces the format of the stored pair and keeps its second value
        override fun onFormatChanged(format: String) {
            // If no pair is stored yet, the let yields null and the field stays null. For example,
            // ("mp4", x) with format "webm" becomes ("webm", x).
            mainViewModel.selectedFormat.set(
                mainViewModel.selectedFormat.get()?.let { Pair(format, it.second) }
            )
        }

        override fun onTitleChanged(dialog: BottomSheetDialog, format: String, videoTitle: String) {
            // Direct downloads are passed on unchanged. Otherwise formats are kept by substring
            // match: "720" keeps "720p" and "1720", an empty format keeps every entry, and entries
            // whose format is null are always dropped.
            if (videoInfo.isDirectDownload) {
                mainViewModel.getOpenTabEvent().value = videoInfo
            } else {
                val fileName = FileNameSanitizer.INSTANCE.sanitize(videoTitle)
                val list = videoInfo.formats.items
                val videoFormats = list.filter { it.format?.contains(format) == true }
                val tempInfo =
                    videoInfo.copy(title = fileName, formats = FormatList(videoFormats.toList()))
                mainViewModel.getOpenTabEvent().value = tempInfo
            }

        }

        override fun onVisibilityChanged(dialog: BottomSheetDialog, format: String, visibility: Boolean) {
            Log.d(
                "YOUTUBE_DL_DEBUG_TAG",
                "onPreviewVideo: ${videoInfo.formats}  $format ${visibility}"
            )
        }

        override fun onSheetDismissed(dialog: BottomSheetDialog) {
            // The sheet is closed only here, and onTitleChanged leaves it open.
            dialog.dismiss()
        }
    }
}
