/*
 * Each hop opens its own HttpURLConnection with automatic redirects turned off, so the 3xx code
 * and Location header can be read and the next URL resolved by hand. The caller's headers go out
 * on every hop except Host.
 */
package util

import java.net.HttpURLConnection
import java.net.URL

/**
 * Follows the redirects of a URL (HEAD requests, at most 10) and gives the final URL with the
 * headers to send there; a Host header is changed to the final host. Null when the redirects do
 * not end.
 */
object UrlResolver {
    fun resolve(url: URL, headers: Map<String, String>): Pair<URL, Map<String, String>>? {
        var current = url
        repeat(10) {
            val connection = current.openConnection() as HttpURLConnection
            try {
                connection.instanceFollowRedirects = false
                connection.requestMethod = "HEAD"
                headers.forEach { (name, value) ->
                    if (!name.equals("Host", true)) {
                        connection.setRequestProperty(name, value)
                    }
                }
                val location = connection.getHeaderField("Location")
                // Any non-3xx code, or a 3xx response without a Location header, ends the chain at
                // the current URL.
                if (connection.responseCode !in 300..399 || location == null) {
                    // A port of -1 means the URL gave none. Host a with no port gives "a", and
                    // with port 8080 gives "a:8080". mapValues only replaces an existing Host key
                    // and never adds one.
                    val host = if (current.port == -1) current.host else "${current.host}:${current.port}"
                    return Pair(current, headers.mapValues { (name, value) ->
                        if (name.equals("Host", true)) host else value
                    })
                }
                // A relative Location is resolved against the URL that sent it.
                current = URL(current, location)
            } finally {
                connection.disconnect()
            }
        }
        return null
    }
}
