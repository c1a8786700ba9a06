/*
 * Keeps an in-memory copy of the host names, filled by loadHosts and replaced by saveHosts, so
 * isTracked never touches a store. Until one of them runs the set is empty and no URL is tracked.
 * loadHosts holds a mutex, so concurrent callers don't both fall back to the secondary store.
 */
package history

import app.data.entity.AdHost
import app.util.PrefsHelper
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The ad-host list: read from the primary (local) store, or, while that is empty, from the
 * secondary (remote) one and then kept in the primary. A URL is tracked while the ad blocker is on
 * and its host, or a domain above it, is in the list.
 */
class HistoryStoreRepository(
    private val primaryStore: HistoryStore,
    private val secondaryStore: HistoryStore,
    private val prefsHelper: PrefsHelper
) : HistoryStore {

    private val mutex = Mutex()

    @Volatile
    private var hosts: Set<String> = emptySet()

    override suspend fun saveHosts(hosts: Set<AdHost>) {
        primaryStore.saveHosts(hosts)
        this.hosts = hosts.map { it.host }.toSet()
    }

    override suspend fun loadHosts(): Set<AdHost> = mutex.withLock {
        var loaded = primaryStore.loadHosts()
        if (loaded.isEmpty()) {
            loaded = secondaryStore.loadHosts()
            primaryStore.saveHosts(loaded)
        }
        hosts = loaded.map { it.host }.toSet()
        loaded
    }

    override fun isTracked(url: String): Boolean {
        if (!prefsHelper.isAdBlockerOn) {
            return false
        }
        // A URL that OkHttp can't parse as http or https is never tracked.
        var host = url.toHttpUrlOrNull()?.host ?: return false
        while (true) {
            if (hosts.contains(host)) {
                return true
            }
            // Each pass drops the leftmost label: for "ads.example.com" it checks
            // "ads.example.com", then "example.com", then "com", and returns false once no dot is
            // left.
            val dot = host.indexOf('.')
            if (dot < 0) {
                return false
            }
            host = host.substring(dot + 1)
        }
    }

    override suspend fun setTracked(enabled: Boolean): Boolean {
        prefsHelper.setAdBlockerOn(enabled)
        return enabled
    }
}
