/*
 * Serves the server's page list through the same LocalEntryDataSource contract as the local store,
 * so callers can read either one. getAll suspends on PageInfoService.
 */
package remote

import api.PageInfoService
import app.data.entity.PageInfo
import history.LocalEntryDataSource

/**
 * The page list on the server. The server's list is read only, so clear and insert change nothing.
 */
class PageInfoRemoteDataSource(private val pageInfoService: PageInfoService) : LocalEntryDataSource {

    override suspend fun getAll(): List<PageInfo> = pageInfoService.getPages()

    /**
     * Does nothing, so calling it costs no network request.
     */
    override suspend fun clear() {
    }

    override fun insert(entry: PageInfo) {
    }
}
