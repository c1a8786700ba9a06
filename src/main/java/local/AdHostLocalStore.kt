/*
 * Stores and reads hosts through AdHostDao, and loadHosts turns the DAO's result into a set.
 * isTracked and setTracked always return false.
 */
package local

import app.data.AdHostDao
import app.data.entity.AdHost
import history.HistoryStore

/**
 * The ad-host list kept in Room. It only stores the list; HistoryStoreRepository answers which
 * URLs are tracked.
 */
class AdHostLocalStore(private val adHostDao: AdHostDao) : HistoryStore {

    override suspend fun saveHosts(hosts: Set<AdHost>) {
        adHostDao.insertHosts(hosts)
    }

    override suspend fun loadHosts(): Set<AdHost> =
        adHostDao.getHosts().toSet()

    override fun isTracked(url: String): Boolean = false

    override suspend fun setTracked(enabled: Boolean): Boolean = false
}
