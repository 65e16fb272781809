/*
 * Checks connectivity and downloads files through the injected API, turning each outcome into an
 * ApiResult. Every network call passes its timeout values as CONNECT_TIMEOUT, READ_TIMEOUT and
 * WRITE_TIMEOUT request headers. A non-successful response becomes an ErrorResult carrying the
 * parsed error body and HTTP code, and a thrown exception becomes an ErrorResult with a null code.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.GenericDao
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import javax.inject.Inject
import okhttp3.ResponseBody
import app.data.repository.InternetAndDownloadService

class DefaultGenericRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>
) : InternetAndDownloadService {

    /**
     * Pings the fixed host with all three timeout headers set to "2000".
     */
    override suspend fun checkInternetAvailability(): ApiResult<Unit> {
        return try {
            val headers = mapOf(
                "CONNECT_TIMEOUT" to "2000",
                "READ_TIMEOUT" to "2000",
                "WRITE_TIMEOUT" to "2000"
            )

            val response = api.checkInternetAvailability(headers, "https://ping-host.example/ping")
            if (response.isSuccessful) {
                // Unit carries no payload, so success is reported with null.
                ApiResult.SuccessResult(null)
            } else {
                val errStr = apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(errStr, response.code())
            }
        } catch (e: Exception) {
            // No response exists here, so the code is null, and a message-less exception gets the
            // fallback text.
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred.", null)
        }
    }

    /**
     * Same ping as checkInternetAvailability, but with "1000" in each timeout header.
     */
    override suspend fun checkInternetAvailabilityForShowOnlyOnlineAds(): ApiResult<Unit> {
        return try {
            val headers = mapOf(
                "CONNECT_TIMEOUT" to "1000",
                "READ_TIMEOUT" to "1000",
                "WRITE_TIMEOUT" to "1000"
            )

            val response = api.checkInternetAvailability(headers, "https://ping-host.example/ping")
            if (response.isSuccessful) {
                ApiResult.SuccessResult(null)
            } else {
                val errStr = apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(errStr, response.code())
            }
        } catch (e: Exception) {
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred.", null)
        }
    }

    override suspend fun downloadFile(fileUrl: String, timeout: Int): ApiResult<ResponseBody> {
        return try {
            // For example, timeout = 5000 sends "5000" in all three headers.
            val headers = mapOf(
                "CONNECT_TIMEOUT" to timeout.toString(),
                "READ_TIMEOUT" to timeout.toString(),
                "WRITE_TIMEOUT" to timeout.toString()
            )

            val response = api.downloadFile(headers, fileUrl)
            // A successful response with a null body is handled by the error branch, which reports
            // its success status code.
            if (response.isSuccessful && response.body() != null) ApiResult.SuccessResult(response.body()!!)
            else {
                val errStr = apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(errStr, response.code())
            }
        } catch (e: Exception) {
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred.", null)
        }
    }

    override fun deleteAllData() {
        // A new GenericDao is constructed on each call.
        GenericDao().deleteAllData()
    }
}
