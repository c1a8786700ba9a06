/*
 * Builds and shows the download bottom sheet for one video and returns the dialog. It first seeds
 * pageInfo with the first distinct format (or an empty string) and the video's title. It then
 * binds the sheet to the callback, the dialog and the main view model, and fills in the URL, size
 * and title. The rename button rewrites the title in pageInfo and keeps its format. Each grid cell
 * inflates a candidate binding that is checked when its format matches pageInfo's. A candidate
 * pick goes to callback.onFormatChanged and redraws the grid.
 */
package app.rename

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.binding.DownloadCandidateItemBinding
import app.binding.DialogDownloadVideoBinding
import app.data.entity.VideoInfo
import app.util.AppUtil
import app.util.FileUtils
import com.brasaRix.ui.main.home.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The download sheet (dialog_download_video): the video's formats as candidates, its title (which
 * the rename button takes from the field) and the download card. The main view model's pageInfo
 * holds the chosen format and the title that the sheet's clicks report to the callback.
 */
object FormatSheet {

    @JvmStatic
    fun show(activity: Activity, callback: BottomSheetCallback, mainActivity: MainActivity, videoInfo: VideoInfo, appUtil: AppUtil): BottomSheetDialog {
        val sheet = BottomSheetDialog(activity)
        val pageInfo = mainActivity.mainViewModel.getPageInfo()
        // Null formats are dropped and repeats removed. For example, [720p, null, 720p, 480p]
        // gives [720p, 480p].
        val formats = videoInfo.formats.items.mapNotNull { it.format }.distinct()
        // Seeding here means an immediate download uses the first format and the current title,
        // and a choice left from an earlier sheet does not carry over.
        pageInfo.set(Pair(formats.firstOrNull() ?: "", videoInfo.title))

        val binding = DialogDownloadVideoBinding.inflate(activity.layoutInflater, null, false)
        binding.setDialogState(callback)
        binding.setBottomSheet(sheet)
        binding.setViewModel(mainActivity.mainViewModel)
        binding.urlText.text = videoInfo.url
        // Only the first format's size is shown; an unknown size (0, or no formats) leaves the
        // text empty.
        val size = videoInfo.formats.items.firstOrNull()?.fileSize ?: 0L
        binding.sizeText.text = if (size > 0) FileUtils.formatFileSize(size.toInt()) else ""
        binding.titleEdit.setText(videoInfo.title)
        binding.renameButton.setOnClickListener {
            // Keeps the stored format and replaces only the title with the trimmed field text; a
            // null field text gives an empty title.
            pageInfo.set(Pair(pageInfo.get()?.first ?: "", binding.titleEdit.text?.toString()?.trim() ?: ""))
            appUtil.hideKeyboard(binding.titleEdit)
        }
        binding.candidatesGrid.adapter = object : BaseAdapter() {
            override fun getCount() = formats.size

            override fun getItem(position: Int) = formats[position]

            override fun getItemId(position: Int) = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Builds a new binding on every call and does not reuse convertView, so each
                // redraw builds every cell again with its current check.
                val item = DownloadCandidateItemBinding.inflate(activity.layoutInflater, parent, false)
                val format = formats[position]
                item.titleView.text = format
                item.setText(format)
                item.setBottomSheet(sheet)
                // Checked when this cell's format equals the format held in pageInfo.
                item.setChecked(pageInfo.get()?.first == format)
                item.setListener(CandidateListener { candidate ->
                    callback.onFormatChanged(candidate)
                    // Redraws every cell so the checks follow the new choice. This relies on the
                    // callback updating pageInfo's format, because this lambda does not.
                    notifyDataSetChanged()
                })
                item.executePendingBindings()
                return item.root
            }
        }
        // Applies the bound variables now, so the sheet has its content before it is shown.
        binding.executePendingBindings()
        sheet.setContentView(binding.root)
        sheet.show()
        return sheet
    }
}
