/*
 * Downloads and parses the ad-host list over the helper's client, which follows the proxy setting.
 * A non-null address replaces the resource URL. saveHosts does nothing, and the tracking methods
 * answer false.
 */
package remote

import app.App
import app.data.entity.AdHost
import com.brasaRix.R
import history.HistoryStore
import manager.DownloadHelper
import okhttp3.Request
import java.io.IOException

/**
 * The ad-host list on a server, one host a line ("#" starts a comment; in hosts-file lines such as
 * "0.0.0.0 ads.example" the last word is the host). The address is the string resource
 * ad_hosts_url. The list is read only here; HistoryStoreRepository keeps it and answers which URLs
 * are tracked.
 */
class ProgressRemoteDataSource @JvmOverloads constructor(
    private val downloadHelper: DownloadHelper,
    private val address: String? = null
) : HistoryStore {

    override suspend fun saveHosts(hosts: Set<AdHost>) {
    }

    override suspend fun loadHosts(): Set<AdHost> {
        // execute blocks the thread the coroutine runs on. use closes the response on both the
        // return path and the throw path.
        downloadHelper.client().newCall(Request.Builder().url(address ?: App.context.getString(R.string.ad_hosts_url)).build()).execute().use { response ->
            if (!response.isSuccessful) {
                throw IOException("ad-host list: HTTP ${response.code}")
            }
            // Each line loses its comment part, is trimmed, and is skipped if blank; the last
            // whitespace-separated word is then lowercased, and the Set drops duplicates. For
            // example, "a B.Example # c" gives b.example.
            return response.body.string().lineSequence()
                .map { it.substringBefore('#').trim() }
                .filter { it.isNotEmpty() }
                .map { AdHost(it.split(Regex("\\s+")).last().lowercase()) }
                .toSet()
        }
    }

    /**
     * A constant, so this source never marks a URL as tracked.
     */
    override fun isTracked(url: String): Boolean = false

    /**
     * Returns false without storing anything, whatever value is passed.
     */
    override suspend fun setTracked(enabled: Boolean): Boolean = false
}
