/*
 * Fetches ads. Local lookups, inserts and updates go to a new AdsDao per call, while
 * getRemoteUserAds asks SmartAddApi for the user's ads at a given URL. It wraps the ads and the
 * server's update time in an AdsResponse inside an ApiResult. The ApiRequestHelper is resolved
 * lazily and supplies both the request headers and the parsed error messages.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.AdsDao
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.AdsResponse
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import java.util.Date
import javax.inject.Inject
import mapping.toAdsArray
import app.data.repository.AdsRepository

class DefaultAdsRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>
) : AdsRepository {
    override fun getAdById(id: String): Ads? {
        return AdsDao().getAdById(id)
    }

    override fun getDownloadedInAppViewableAds(): List<Ads> {
        return AdsDao().getDownloadedInAppViewableAds()
    }

    override fun getDownloadedViewableAds(): List<Ads> {
        return AdsDao().getDownloadedViewableAds()
    }

    override fun getInDiskAds(): List<Ads> {
        return AdsDao().getInDiskAds()
    }

    override suspend fun getRemoteUserAds(
        activeAdsForUserUrl: String,
        params: Map<String, String>?
    ): ApiResult<AdsResponse> {
        return try {
            val headers = apiUtils.get().buildHeaders(transactionKnown = true)
            // The three timeout headers are added only when the http.agent system property is set,
            // and the map returned by buildHeaders must be mutable for these writes.
            if (System.getProperty("http.agent") != null) {
                headers["CONNECT_TIMEOUT"] = "40000"
                headers["READ_TIMEOUT"] = "40000"
                headers["WRITE_TIMEOUT"] = "40000"
            }
            val requestParams = params ?: emptyMap()
            val response = api.getUserAds(activeAdsForUserUrl, requestParams, headers)
            // A 2xx reply with no body falls into the error branch and is reported with its 2xx
            // code.
            if (response.isSuccessful && response.body() != null) {
                val updateDateString = response.headers()["Ads-Update-Date"]
                // The header is read as milliseconds for java.util.Date. A missing or non-numeric
                // value, such as "abc", leaves adsUpdateDate null rather than failing the call.
                val updateDate = updateDateString?.toLongOrNull()?.let { Date(it) }
                val jsonResponse = response.body()!!
                val adsList = jsonResponse.ads.toAdsArray()
                val adsData = AdsResponse(ads = adsList, adsUpdateDate = updateDate)
                ApiResult.SuccessResult(adsData)
            } else {
                val errorMessage = apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(errorMessage, response.code())
            }
        } catch (e: Exception) {
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred.", null)
        }
    }

    override fun insertAd(ads: Ads) {
        AdsDao().insertAd(ads)
    }

    override fun updateAd(ads: Ads) {
        AdsDao().updateAd(ads)
    }
}
