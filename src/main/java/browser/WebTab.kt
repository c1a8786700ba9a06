/*
 * Holds one browser tab's url, optional title and optional favicon, plus a key built from the url,
 * and compares tabs by all four values. The companion object keeps one shared home tab with an
 * empty url and the title "Home Tab". isEmpty is true for that tab and false for any tab whose url
 * is not empty.
 */
package browser

import android.graphics.Bitmap

import kotlin.random.Random

/**
 * Data for tab inside the browser that displays a specific website
 */
class WebTab(
    private val url: String,
    private val title: String?,
    private val favicon: Bitmap?
) {

    private val key = url.plus(Random(0).nextInt())

    fun getFavicon(): Bitmap? {
        return this.favicon
    }

    fun getKey(): String = key

    /**
     * A missing title reads as an empty string.
     */
    fun getTitle(): String = title ?: ""

    fun getUrl(): String = this.url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as WebTab
        if (url != other.url) return false
        if (title != other.title) return false
        if (favicon != other.favicon) return false
        if (key != other.key) return false
        return true
    }

    /**
     * Uses the same four fields as equals, so equal tabs get equal hash codes.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (favicon?.hashCode() ?: 0)
        result = 31 * result + key.hashCode()
        return result
    }

    fun isEmpty(): Boolean = this.url.isEmpty()

    companion object {
        private val HOME_TAB = WebTab("", "Home Tab", null)

        fun getHomeTab(): WebTab = HOME_TAB
    }
}
