/*
 * Stores ad impression tags through ImpressionTagsDao and replays them to the backend.
 * multipleImpressionEndpointClicks reads every stored tag and posts it through
 * impressionEndpointClick. It deletes a tag by its adsId only after a success result, so failed
 * tags stay stored for a later pass. The companion flag is shared by all instances, so overlapping
 * passes are turned away at the start.
 */
package com.pelsarix.rallatro.utils.data.repositories

import android.util.Log
import app.data.repository.ImpressionTagsRepository
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.ImpressionTagsDao
import com.pelsarix.rallatro.utils.data.models.ImpressionTags
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import javax.inject.Inject

class DefaultImpressionTagsRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>
): ImpressionTagsRepository {
    companion object {
        /**
         * Serves as the monitor for the check-and-set of the running flag in
         * multipleImpressionEndpointClicks.
         */
        var lockMultipleImpressionEndpointClicks: Number = 0
        /**
         * Set under the lock before a pass starts and cleared when the pass ends or throws; while
         * it is true, further calls return at once.
         */
        var multipleImpressionEndpointClicksIsRunning = false
    }

    override fun deleteImpressionTag(adsId: String) {
        ImpressionTagsDao().deleteImpressionTag(adsId)
    }

    override fun getImpressionTags() : List<ImpressionTags> {
        return ImpressionTagsDao().getImpressionTags()
    }

    /**
     * Posts the impression URL with three timeout-named headers, each "2000". A 200 or 304 becomes
     * a success with null data. Any other status becomes an error carrying the parsed error body
     * and the status code. A thrown exception becomes an error with no code.
     */
    override suspend fun impressionEndpointClick(adImpressionUrl : String) : ApiResult<Unit> {
        try {
            val headers2: Map<String, String> = mapOf(
                "CONNECT_TIMEOUT" to "2000",
                "READ_TIMEOUT" to "2000",
                "WRITE_TIMEOUT" to "2000"
            )

            val response = api.postImpressionEndpoint(headers2, adImpressionUrl)

            if (response.code() == 200 || response.code() == 304) {
                return ApiResult.SuccessResult(data = null)
            }

            return ApiResult.ErrorResult(
                message = apiUtils.get().parseErrorMessage(response.errorBody()),
                errorCode = response.code()
            )
        } catch (e: Exception) {
            return ApiResult.ErrorResult(
                message = e.message ?: "An unknown error occurred.",
                errorCode = null
            )
        }
    }

    override suspend fun multipleImpressionEndpointClicks() {
        var mustStart : Boolean = false

        // Checking and setting the flag together under the monitor stops two concurrent callers
        // from both seeing false and both starting a pass.
        synchronized(lockMultipleImpressionEndpointClicks) {
            if (!multipleImpressionEndpointClicksIsRunning) {
                multipleImpressionEndpointClicksIsRunning = true
                mustStart = true
            }
        }

        if (!mustStart) {
            return
        }

        try {
            getImpressionTags().forEach { tags ->
                // trace messages, built but not emitted
                "multipleImpressionEndpointClicks - tag: ${tags.impressionTag}"
                "multipleImpressionEndpointClicks - tag: ${tags.adsId}"
                // Tags without an impressionTag are skipped. After a successful post, a tag with a
                // null adsId stays in storage.
                tags.impressionTag?.let { impressionTag ->
                    this.impressionEndpointClick(adImpressionUrl = impressionTag).let { result ->
                        if (result is ApiResult.SuccessResult<Unit>) {
                            tags.adsId?.let { adsId ->
                                deleteImpressionTag(adsId = adsId)
                            }
                        } else {
                            Log.e("AdsRepository", "impressionEndpointClick in scheduler: ERROR")
                        }
                    }
                }
            }
            // Clearing the flag on both paths lets the next call run. An exception from a DAO call
            // ends the whole pass early but still clears it.
            multipleImpressionEndpointClicksIsRunning = false
        } catch (e: Exception) {
            multipleImpressionEndpointClicksIsRunning = false
        }
    }

    override fun saveImpressionTag(adsId : String, impressionTag: String) {
        ImpressionTagsDao().saveImpressionTag(adsId, impressionTag)
    }
}
