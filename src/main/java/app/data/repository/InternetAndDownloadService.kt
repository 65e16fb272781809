package app.data.repository

import com.pelsarix.rallatro.utils.utilities.ApiResult
import okhttp3.h0_2

interface InternetAndDownloadService {
    suspend fun checkInternetAvailability(): ApiResult<Unit>?
    suspend fun checkInternetAvailabilityForShowOnlyOnlineAds(): ApiResult<Unit>?
    suspend fun downloadFile(fileUrl: String, timeout: Int): ApiResult<h0_2>?
    fun deleteAllData()
}
