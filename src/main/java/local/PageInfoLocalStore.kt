/*
 * Serves the locally kept page list through LocalEntryDataSource, turning the DAO's Rx stream into
 * one suspend call.
 */
package local

import app.data.PageInfoDao
import app.data.entity.PageInfo
import history.LocalEntryDataSource
import kotlinx.coroutines.rx2.awaitFirst

/**
 * The top pages kept in Room. insert blocks the calling thread.
 */
class PageInfoLocalStore(private val pageInfoDao: PageInfoDao) : LocalEntryDataSource {

    /**
     * awaitFirst takes the first list the stream emits and then cancels the subscription. A stream
     * that completes without emitting makes it throw NoSuchElementException.
     */
    override suspend fun getAll(): List<PageInfo> = pageInfoDao.getAll().awaitFirst()

    /** The stored pages stay: they are the local copy of the page list. */
    override suspend fun clear() {
    }

    override fun insert(entry: PageInfo) {
        pageInfoDao.insert(entry)
    }
}
