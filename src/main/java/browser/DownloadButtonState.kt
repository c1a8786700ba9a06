package browser

import app.data.entity.VideoInfo

/** What the floating download button shows for the current page. */
sealed class DownloadButtonState

/** No video found on the page; a tap checks the page again. */
class DownloadButtonStateCanNotDownload : DownloadButtonState()

/** The resource at url is being checked. */
data class DownloadButtonStateLoading(val url: String) : DownloadButtonState()

/** A video was found; a tap opens its download. */
data class DownloadButtonStateReady(val info: VideoInfo) : DownloadButtonState()
