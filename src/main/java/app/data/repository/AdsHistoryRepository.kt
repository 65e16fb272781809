/*
 * Declares storage of per-ad view history, a last-push-date marker, and a suspending upload of
 * history batches. Dates, idle times and the bulk size are passed as strings, so callers and the
 * implementation must agree on their format.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.LastAdHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.helpers.AdsHistoryPerAdContentType
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface AdsHistoryRepository {
    fun insertAdHistory(adsHistory: AdsHistory)
    fun isAdSeenToday(adId: String): Boolean
    /**
     * This is nullable, so callers must handle a missing push-date marker. Separate insert and
     * update methods exist for the marker.
     */
    fun getLastAdHistoryPushDate(): LastAdHistoryPushDate?
    fun updateLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate)
    fun getOutgoingAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory>
    fun getAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory>
    fun deleteAdsHistory(lastDate: String)
    fun insertLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate)
    fun getAdsForPush(lastDate: String, bulkSize: String): List<AdsHistory>
    suspend fun updateAdsHistory(adsHistoryList: List<AdsHistory>): ApiResult<Unit>?
    fun countAdsSeenToday(): Long
    fun countAdsHistoryPerAdContentType(): List<AdsHistoryPerAdContentType>
}
