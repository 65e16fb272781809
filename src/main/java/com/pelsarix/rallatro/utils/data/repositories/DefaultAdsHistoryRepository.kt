/*
 * Keeps the history of shown ads: counting, lookup, insert, update and delete requests go straight
 * to a new AdsHistoryDao created for each call, while updateAdsHistory maps a batch of records to
 * DTOs and posts them through SmartAddApi. Cutoff dates, idle times and the bulk size stay strings
 * and are handed unchanged to the DAO. A push-date record sits beside the history and is read,
 * inserted and updated through the same DAO.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.AdsHistoryDao
import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.LastAdHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.helpers.AdsHistoryPerAdContentType
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import javax.inject.Inject
import mapping.toAdsHistoryDtoList
import app.data.repository.AdsHistoryRepository

class DefaultAdsHistoryRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>
) : AdsHistoryRepository {
    override fun countAdsHistoryPerAdContentType(): List<AdsHistoryPerAdContentType> {
        return AdsHistoryDao().countAdsHistoryPerAdContentType()
    }

    override fun countAdsSeenToday(): Long {
        return AdsHistoryDao().countAdsSeenToday()
    }

    override fun deleteAdsHistory(lastDate: String) {
        return AdsHistoryDao().deleteAdHistory(lastDate)
    }

    override fun getAdsForPush(lastDate: String, bulkSize: String): List<AdsHistory> {
        return AdsHistoryDao().getAdsForPush(lastDate, bulkSize)
    }

    override fun getAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory> {
        return AdsHistoryDao().getAdsHistoryBeforeIdleTime(adsIdleTime)
    }

    override fun getLastAdHistoryPushDate(): LastAdHistoryPushDate? {
        return AdsHistoryDao().getLastAdHistoryPushDate()
    }

    override fun getOutgoingAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory> {
        return AdsHistoryDao().getOutgoingAdsHistoryBeforeIdleTime(adsIdleTime)
    }

    override fun insertAdHistory(adsHistory: AdsHistory) {
         AdsHistoryDao().insertAdHistory(adsHistory)
    }

    override fun insertLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate) {
        AdsHistoryDao().insertLastAdHistoryPushDate(lastAdHistoryPushDate)
    }

    override fun isAdSeenToday(adId: String): Boolean {
        return AdsHistoryDao().isAdSeenToday(adId)
    }

    /**
     * Resolves to SuccessResult with a null payload on any 2xx status. A non-2xx response yields
     * the parsed error body with its HTTP code. Any thrown exception, including one from header
     * building or DTO mapping, yields its message, or a fixed fallback when it has none, with a
     * null code.
     */
    override suspend fun updateAdsHistory(adsHistoryList: List<AdsHistory>): ApiResult<Unit> {
        return try {
            val headers = apiUtils.get().buildHeaders(transactionKnown = true)
            val dtoList = adsHistoryList.toAdsHistoryDtoList()
            val response = api.postAdHistory(headers, dtoList)
            if (response.isSuccessful) {
                ApiResult.SuccessResult(null)
            } else {
                val errorMessage = apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(errorMessage, response.code())
            }
        } catch (e: Exception) {
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred.", null)
        }
    }

    override fun updateLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate) {
        AdsHistoryDao().updateLastAdHistoryPushDate(lastAdHistoryPushDate)
    }

}
