/*
 * Holds one visited-page record with id, url, timestamp and optional favicon bytes, which are
 * decoded to a bitmap on demand.
 */
package app.data.entity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.util.Arrays
import java.util.Date
import java.util.UUID

/**
 * When no id is given, each instance gets a fresh random UUID and the current epoch milliseconds,
 * so two items built from one url differ.
 */
class HistoryItem constructor(
    val id: String = UUID.randomUUID().toString(),
    val title: String? = null,
    val url: String,
    val datetime: Long = Date().time,
    val favicon: ByteArray? = null
) {

  override fun toString(): String {
    return "HistoryItem(id=$id, title=$title, url=$url, datetime=$datetime, favicon=${Arrays.toString(
        favicon)})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as HistoryItem

    // Title and favicon are ignored, so equals and hashCode agree on id, url and datetime.
    if (id != other.id) return false
    if (url != other.url) return false
    if (datetime != other.datetime) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + url.hashCode()
    result = 31 * result + datetime.hashCode()
    return result
  }

  val faviconBitmap: Bitmap?
    get() = favicon?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
