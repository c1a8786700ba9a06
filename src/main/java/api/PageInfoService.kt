/*
 * Fetches the page list with one blocking call and decodes only the fields marked with Gson's
 * Expose annotation.
 */
package api

import app.App
import app.data.entity.PageInfo
import com.brasaRix.R
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Reads the list of top pages from a server: a JSON array of PageInfo objects, by their Gson names.
 * The address is the string resource top_pages_url.
 */
class PageInfoService @JvmOverloads constructor(
    private val client: OkHttpClient,
    private val address: String? = null
) {

    fun getPages(): List<PageInfo> {
        // A null address falls back to the string resource, and use closes the response on every
        // path.
        client.newCall(Request.Builder().url(address ?: App.context.getString(R.string.top_pages_url)).build()).execute().use { response ->
            if (!response.isSuccessful) {
                // Any non-2xx status is thrown as IOException carrying its code, instead of being
                // parsed.
                throw IOException("page list: HTTP ${response.code}")
            }
            return GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .fromJson(response.body.string(), Array<PageInfo>::class.java).toList()
        }
    }
}
