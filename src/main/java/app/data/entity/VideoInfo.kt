/*
 * Gson stores downloadUrls through RequestListAdapter, which turns the OkHttp request list into
 * one string with RequestSerializer and back again. The computed properties read the stored
 * fields: url prefers the first request's URL, isM3u8 checks every request's path, and
 * isDirectDownload mirrors isRegular. id defaults to a new random UUID, so each new instance gets
 * its own id unless one is given.
 */
package app.data.entity

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import okhttp3.Request
import java.util.UUID

/**
 * A video found on a page: the requests that fetch it, its formats and where it was found. Stored in
 * the VideoInfo table, and as JSON (Gson) inside ProgressInfo.videoInfo. isRegular marks a direct
 * (plain HTTP) download.
 */
data class VideoInfo(
    val id: String = UUID.randomUUID().toString(),
    @JsonAdapter(RequestListAdapter::class)
    val downloadUrls: List<Request> = emptyList(),
    var title: String = "",
    val ext: String = "",
    val thumbnail: String = "",
    val duration: Int = 0,
    val originalUrl: String = "",
    val formats: FormatList = FormatList(),
    val isRegular: Boolean = false
) {
    val isDirectDownload: Boolean get() = isRegular

    /**
     * Checks the encoded path only, so a query string after it does not hide the suffix. For
     * example, /live/index.m3u8?token=x counts.
     */
    val isM3u8: Boolean get() = downloadUrls.any { it.url.encodedPath.endsWith(".m3u8") }

    /** The address of the video itself: its first request, else the page it was found on. */
    val url: String get() = downloadUrls.firstOrNull()?.url?.toString() ?: originalUrl

    /** More than one format to choose from. */
    fun isMultiPart(): Boolean = formats.items.size > 1

    /** No title known yet ("no_title" is what a page without a title gives). */
    fun needsTitle(): Boolean = title.isEmpty() || title == "no_title"

    /** Gson writes the requests as RequestSerializer's text. */
    class RequestListAdapter : TypeAdapter<List<Request>>() {
        override fun write(out: JsonWriter, value: List<Request>?) {
            // A null list is written as an empty one.
            out.value(RequestSerializer().serialize(value.orEmpty()))
        }

        /**
         * Expects a string token; a JSON null at this point makes nextString throw.
         */
        override fun read(reader: JsonReader): List<Request> = RequestSerializer().deserialize(reader.nextString())
    }
}
