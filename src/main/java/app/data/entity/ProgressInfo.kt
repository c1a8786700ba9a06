/*
 * Tracks one download's byte and fragment counts, a numeric status and an M3U8 flag. It derives a
 * percentage, a status label and a progress string from these counts and the status. equals
 * compares the stored fields together with those derived values.
 */
package app.data.entity

import app.util.FileUtils
import java.util.UUID

data class ProgressInfo constructor(
  val id: String = UUID.randomUUID()
    .toString(),
  var downloadId: Long = 0L,
  val videoInfo: VideoInfo,
  var bytesDownloaded: Int = 0,
  var bytesTotal: Int = 0,
  var downloadStatus: Int = -1,
  val isM3u8: Boolean = false,
  var fragmentsDownloaded: Int = 0,
  var fragmentsTotal: Int = 1,
  var infoLine: String = ""
) {
  var priority: Int = 0
  var extraInfo: String = ""
  /**
   * The getter ignores the backing field, so an assigned value is never read back; the string is
   * rebuilt from the byte counts and statusText each time.
   */
  var progressText: String = ""
    get() {
      return FileUtils.formatFileSize(bytesDownloaded) + "/" +
          FileUtils.formatFileSize(bytesTotal) + " - " + statusText
    }

  /**
   * Example: 512 of 2048 bytes gives 25. With bytesTotal 0, the float division yields NaN or
   * infinity, which toInt turns into 0 or Int.MAX_VALUE.
   */
  val percent: Int get() = (100f * bytesDownloaded / bytesTotal).toInt()

  // Maps the numeric download status to its display label
  val statusText: String
    get() = when (downloadStatus) {
      -1 -> {
        "pending"
      }

      1 -> {
        "prepare"
      }

      3 -> {
        "downloading"
      }

      7 -> {
        "pause"
      }

      5 -> {
        "success"
      }

      6 -> {
        "failed"
      }

      8 -> {
        "failed"
      }

      else -> {
        "undefined"
      }
    }

  /**
   * This replaces the data-class equals and never compares priority or extraInfo. The generated
   * hashCode still covers only the constructor properties.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as ProgressInfo

    if (id != other.id) return false
    if (downloadId != other.downloadId) return false
    if (videoInfo != other.videoInfo) return false
    if (bytesDownloaded != other.bytesDownloaded) return false
    if (bytesTotal != other.bytesTotal) return false
    if (downloadStatus != other.downloadStatus) return false
    if (isM3u8 != other.isM3u8) return false
    if (fragmentsDownloaded != other.fragmentsDownloaded) return false
    if (fragmentsTotal != other.fragmentsTotal) return false
    if (infoLine != other.infoLine) return false
    if (percent != other.percent) return false
    if (progressText != other.progressText) return false
    if (statusText != other.statusText) return false

    return true
  }
}
