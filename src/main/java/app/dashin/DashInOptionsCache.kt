/*
 * Looks up option values by name from a list fetched once from the API and kept in memory. Later
 * lookups reuse that list until refresh clears it and fetches again.
 */
package app.dashin

import app.drabelio.service.DrabeLioApi
import com.seltatix.libs.drabelio.api.models.DashInOption

class DashInOptionsCache(private val api: DrabeLioApi) {
    /**
     * Volatile, so a list stored or cleared on one thread is seen by readers on other threads.
     */
    @Volatile
    private var cachedOptions: List<DashInOption>? = null

    suspend fun getOptionValue(name: String?): String? {
        val options = loadOptions()
        // Inactive options are skipped even when the name matches, and a null name matches only
        // options whose name is null.
        val option = options.firstOrNull { it.name == name && it.isActive }
        return option?.value
    }

    suspend fun refresh() {
        cachedOptions = null
        loadOptions()
    }

    private suspend fun loadOptions(): List<DashInOption> {
        cachedOptions?.let { return it }
        val response = api.getDashInOptions()
        cachedOptions = response.content
        return response.content
    }
}
