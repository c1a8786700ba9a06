/*
 * getAll runs under a mutex, so only one caller fills the cache. That caller reads the local
 * source, falls back to the remote one when the local source is empty, and copies each remote page
 * into the local source, fetching a missing favicon first. Because those pages are then stored,
 * later reads no longer reach the remote source. insert and clear empty the cache, so the next
 * getAll reads again.
 */
package history

import android.graphics.Bitmap
import app.data.entity.PageInfo
import app.util.FaviconFetcher
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import manager.DownloadHelper

/**
 * The top pages: the stored ones, or, while none are stored, the server's list, whose pages are
 * stored with their favicons. The list read last is kept until clear().
 */
class EntryRepository(
    private val localDataSource: LocalEntryDataSource,
    private val remoteDataSource: LocalEntryDataSource,
    private val downloadHelper: DownloadHelper
) : LocalEntryDataSource {

    private val mutex = Mutex()

    @Volatile
    private var pages: List<PageInfo>? = null

    override suspend fun getAll(): List<PageInfo> = mutex.withLock {
        pages?.let { return it }
        var all = localDataSource.getAll()
        if (all.isEmpty()) {
            all = remoteDataSource.getAll()
            all.forEach { page ->
                if (page.favicon == null) {
                    page.favicon = try {
                        // If fetchFavicon returns the suspension marker, the coroutine waits until
                        // it resumes the continuation; otherwise its return value is the bitmap. A
                        // failure in the fetch or in the PNG conversion leaves favicon null, and
                        // the page is still stored.
                        suspendCoroutineUninterceptedOrReturn<Bitmap?> {
                            FaviconFetcher.fetchFavicon(downloadHelper.client(), page.link, it)
                        }?.let { FaviconFetcher.toPngBytes(it) }
                    } catch (e: Throwable) {
                        null
                    }
                }
                localDataSource.insert(page)
            }
        }
        pages = all
        all
    }

    override suspend fun clear() {
        pages = null
        localDataSource.clear()
    }

    override fun insert(entry: PageInfo) {
        localDataSource.insert(entry)
        pages = null
    }
}
