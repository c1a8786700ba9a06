package local

import app.data.AdHostDao
import app.data.entity.AdHost
import history.AdHostStore

/**
 * The ad-host list kept in Room. It only stores the list; AdHostRepository answers which
 * URLs are tracked.
 */
class AdHostLocalStore(private val adHostDao: AdHostDao) : AdHostStore {

    override suspend fun saveHosts(hosts: Set<AdHost>) {
        adHostDao.insertHosts(hosts)
    }

    override suspend fun loadHosts(): Set<AdHost> =
        adHostDao.getHosts().toSet()

    override fun isTracked(url: String): Boolean = false

    override suspend fun setTracked(enabled: Boolean): Boolean = false
}
