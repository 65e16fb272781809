/*
 * Declares local storage of impression tags by ad id, and suspending calls to impression URLs.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.ImpressionTags
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface ImpressionTagsRepository {
    fun getImpressionTags(): List<ImpressionTags>
    fun saveImpressionTag(adsId: String, impressionTag: String)
    fun deleteImpressionTag(adsId: String)
    /**
     * Takes no URL and returns no result, unlike impressionEndpointClick, so the caller sees no
     * failures.
     */
    suspend fun multipleImpressionEndpointClicks()
    suspend fun impressionEndpointClick(adImpressionUrl: String): ApiResult<Unit>?
}
