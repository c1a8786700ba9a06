/*
 * Probes a request with one blocking call and turns the response into a VideoInfo, or null.
 * getVideoInfo checks for a playlist first and reads the whole body. For a master playlist,
 * variantsOf picks the variant URIs and their attributes out of each stream-info tag. The final
 * URL after redirects gives the title and the base for relative URIs, while the original request
 * supplies the headers, the download URL and originalUrl.
 */
package api

import app.data.entity.FormatList
import app.data.entity.VideoFormatEntity
import app.data.entity.VideoInfo
import app.media.HlsFormat
import app.media.MimeTypes
import manager.DownloadHelper
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Finds the video behind a request: a media response is one direct format, an HLS master playlist
 * one format per variant, an HLS media playlist one format. Anything else has no video info. Each
 * lookup takes DownloadHelper's client then, so it follows the proxy switch as the downloads do.
 */
class DownloadService(private val downloadHelper: DownloadHelper) {

    fun getVideoInfo(request: Request): VideoInfo? {
        // execute blocks until the response arrives and throws IOException on network failure; use
        // closes the response on every return path.
        downloadHelper.client().newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                return null
            }
            val url = response.request.url
            val contentType = response.header("Content-Type").orEmpty().lowercase()
            val headers = request.headers.toMap()
            val title = titleOf(url)
            if (isPlaylist(contentType, url)) {
                val playlist = response.body.string()
                // A body without the playlist header gives null, for example an error page served
                // at a URL with the HLS extension.
                if (!playlist.trimStart().startsWith("#EXTM3U")) {
                    return null
                }
                // The stream-info tag marks a master playlist. Example:
                // BANDWIDTH=1280000,RESOLUTION=640x360 yields one format named 360p with tbr 1280,
                // ext mp4 and formatId equal to its index.
                val formats = if (playlist.contains("#EXT-X-STREAM-INF")) {
                    variantsOf(playlist, url).mapIndexed { index, variant ->
                        VideoFormatEntity(
                            format = variant.name, formatId = index.toString(), ext = "mp4",
                            tbr = (variant.bandwidth / 1000).toInt(), width = variant.width,
                            height = variant.height, url = variant.url, manifestUrl = url.toString(),
                            httpHeaders = headers
                        )
                    }
                } else {
                    listOf(
                        VideoFormatEntity(
                            format = "hls", formatId = "0", ext = "mp4", url = url.toString(),
                            manifestUrl = url.toString(), httpHeaders = headers
                        )
                    )
                }
                if (formats.isEmpty()) {
                    return null
                }
                return VideoInfo(
                    downloadUrls = listOf(request), title = title, ext = "mp4",
                    originalUrl = request.url.toString(), formats = FormatList(formats), isRegular = false
                )
            }
            if (!contentType.startsWith("video/") && !contentType.startsWith("audio/")) {
                return null
            }
            // Example: a last segment clip.webm gives webm; a last segment with no dot, served as
            // video/mp2t, takes mp2t from the content type.
            val ext = url.pathSegments.last().substringAfterLast('.', "")
                .ifEmpty { contentType.substringAfter('/').substringBefore(';') }
            // contentLength is -1 when the server sends no length, and that value is stored as the
            // file size.
            val format = VideoFormatEntity(
                format = contentType.substringBefore(';'), formatId = "0", ext = ext,
                fileSize = response.body.contentLength(), url = url.toString(), httpHeaders = headers
            )
            return VideoInfo(
                downloadUrls = listOf(request), title = title, ext = ext,
                originalUrl = request.url.toString(), formats = FormatList(listOf(format)), isRegular = true
            )
        }
    }

    /** One variant stream of a master playlist. */
    class Variant(val url: String, val bandwidth: Long, val width: Int, val height: Int) {
        /**
         * Example: height 720 gives 720p; a variant without RESOLUTION has height 0, so bandwidth
         * 800000 gives 800k.
         */
        val name: String get() = if (height > 0) "${height}p" else "${bandwidth / 1000}k"
    }

    companion object {
        fun isPlaylist(contentType: String, url: HttpUrl): Boolean =
            contentType.contains(MimeTypes.mimeHlsApple) || contentType.contains(MimeTypes.mimeHlsLegacy) ||
                contentType.contains(MimeTypes.hlsVendorType) ||
                url.encodedPath.endsWith("." + HlsFormat.extension)

        /**
         * Example: /videos/clip.mp4 gives clip; a path made only of slashes falls back to the
         * host.
         */
        private fun titleOf(url: HttpUrl): String =
            url.pathSegments.lastOrNull { it.isNotEmpty() }?.substringBeforeLast('.') ?: url.host

        /**
         * The value must follow the tag's colon or a comma, so BANDWIDTH never matches inside
         * AVERAGE-BANDWIDTH. Quoted values may hold commas and lose their quotes. The result is
         * null when the attribute is absent.
         */
        private fun attribute(tag: String, name: String): String? =
            Regex("(?:^|[:,])$name=(\"[^\"]*\"|[^,]*)").find(tag)?.groupValues?.get(1)?.trim('"')

        /** The variants of a master playlist, their URIs resolved against the playlist's URL. */
        fun variantsOf(playlist: String, base: HttpUrl): List<Variant> {
            val variants = ArrayList<Variant>()
            // Holds the latest stream-info tag until the next URI line consumes it; other tags in
            // between leave it set.
            var streamInf: String? = null
            for (line in playlist.lines().map { it.trim() }) {
                if (line.startsWith("#EXT-X-STREAM-INF")) {
                    streamInf = line
                } else if (streamInf != null && line.isNotEmpty() && !line.startsWith("#")) {
                    val resolution = attribute(streamInf, "RESOLUTION")?.split('x')
                    variants.add(
                        Variant(
                            base.resolve(line)?.toString() ?: line,
                            attribute(streamInf, "BANDWIDTH")?.toLongOrNull() ?: 0L,
                            resolution?.getOrNull(0)?.toIntOrNull() ?: 0,
                            resolution?.getOrNull(1)?.toIntOrNull() ?: 0
                        )
                    )
                    // Cleared so that a URI line without its own stream-info tag is skipped.
                    streamInf = null
                }
            }
            return variants
        }

        /** The segment URLs of a media playlist, in order. */
        fun segmentsOf(playlist: String, base: HttpUrl): List<HttpUrl> =
            playlist.lines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }
                .mapNotNull { base.resolve(it) }
    }
}
