/*
 * Reports the IDs of downloaded ads to the server in one POST, adding the free storage of the ads
 * directory as a header, and wraps the outcome in an ApiResult with no data.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.DownloadedAdsRecordsService
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import javax.inject.Inject

class DefaultDownloadedAdsRecordsRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>,
) : DownloadedAdsRecordsService {

    override suspend fun sendDownloadedAdsRecords(ids: List<String>): ApiResult<Unit> {
        return try {
            val headers = apiUtils.get().buildHeaders(transactionKnown = true)
            // Free storage in megabytes, -1 when it can't be read
            var freeStorage = -1L
            try {
                // Dividing by 1,048,576 truncates, so 5,368,709,120 free bytes become 5120; any
                // exception leaves -1.
                freeStorage = AdsStorage.getStorageDirectory().getFreeSpace() / (1024 * 1024)
            } catch (e: Exception) {}
            // The header value is the decimal string, such as "5120" or "-1".
            headers["free-storage"] = freeStorage.toString()
            val response = api.postDownloadedAdRecords(
                headers = headers,
                downloadedAdRecords = ids
            )
            if (response.isSuccessful) {
                ApiResult.SuccessResult(data = null)
            } else {
                ApiResult.ErrorResult(
                    message = apiUtils.get().parseErrorMessage(response.errorBody()),
                    errorCode = response.code()
                )
            }
        } catch (e: Exception) {
            // Any thrown failure, including from header building, becomes an ErrorResult with no
            // errorCode.
            ApiResult.ErrorResult(message = e.message ?: "An unknown error occurred.")
        }
    }
}
