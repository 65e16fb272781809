/*
 * Declares suspending connectivity checks, a file download with a timeout the caller gives, and a
 * non-suspending call that clears all data.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.utilities.ApiResult
import okhttp3.ResponseBody

interface InternetAndDownloadService {
    suspend fun checkInternetAvailability(): ApiResult<Unit>
    /**
     * Unlike checkInternetAvailability, this result may be null.
     */
    suspend fun checkInternetAvailabilityForShowOnlyOnlineAds(): ApiResult<Unit>?
    suspend fun downloadFile(fileUrl: String, timeout: Int): ApiResult<ResponseBody>?
    fun deleteAllData()
}
