/*
 * Describes a page entry identified by its link, with serializable name, link, icon and system
 * flag, plus a display-name helper.
 */
package app.data.entity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Arrays
import java.util.Locale
import java.util.UUID

class PageInfo(
  val id: String = UUID.randomUUID().toString(),

  @field:Expose
  @field:SerializedName("isSystem")
  val isSystem: Boolean = true,

  @field:Expose
  @field:SerializedName("name")
  var name: String = "",

  @field:Expose
  @field:SerializedName("link")
  val link: String = "",

  @field:Expose
  @field:SerializedName("icon")
  val icon: String = "",

  var favicon: ByteArray? = null
) {

  override fun toString(): String {
    return "PageInfo(id=$id, isSystem=$isSystem, name=$name, link=$link, icon=$icon, favicon=${Arrays.toString(
        favicon)})"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as PageInfo

    // Entries with the same link are equal whatever their id or name.
    if (link != other.link) return false

    return true
  }

  override fun hashCode(): Int {
    return link.hashCode() * 31
  }

  val faviconBitmap: Bitmap?
    get() {
      val bytes = favicon ?: return null
      return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

  fun getFormattedName() = name.replace("www.", "").replace(".com", "")
      .let {
        if (it.isNotEmpty()) {
          it[0].toString().uppercase(Locale.ROOT) + it.substring(1)
        } else {
          it
        }
      }
}
