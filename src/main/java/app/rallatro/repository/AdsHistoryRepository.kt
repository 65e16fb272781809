package app.rallatro.repository

import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.util.Date

/**
 * Contract for ads history, with two ways to record a view. saveAdWatch needs a non-null mode and
 * ad id plus a loop count. recordAdWatch takes a nullable ProperAd and the watch duration instead.
 * Brand, service type, content type and survey answer are optional in both. Refreshing and the
 * remote update suspend. Expiry deletion, saving, recording and queries are plain calls.
 * updateAdsHistory reports success or failure through ApiResult.
 */
interface AdsHistoryRepository {

    /**
     * Deletes any expired ads history.
     */
    fun deleteExpiredHistory()

    /**
     * Refreshes the ads history.
     */
    suspend fun refreshAdsHistory()

    /**
     * Checks if there are ads history entries since a given date.
     *
     * @param date The date to check.
     * @return True if there are ads history entries since the given date, false otherwise.
     */
    fun hasHistorySince(date: Date): Boolean

    /**
     * Saves an ad watch.
     *
     * @param mode The mode of the ad task.
     * @param _id The ID of the ad.
     * @param playedDuration The played duration of the ad.
     * @param loops The number of loops played.
     * @param videoDuration The duration of the video.
     * @param adClicked Whether the ad was clicked.
     * @param internetStatus The status of the internet connection.
     * @param adServiceType The ad service type.
     * @param brand The brand of the ad.
     * @param adContentType The type of ad.
     * @param surveyAnswer The survey answer.
     */
    fun saveAdWatch(
        mode: String,
        _id: String,
        playedDuration: Long,
        loops: Int,
        videoDuration: Long,
        adClicked: Boolean,
        internetStatus: InternetStatus,
        adServiceType: String?,
        brand: String?,
        adContentType: String?,
        surveyAnswer: Int?
    )

    /**
     * Gets the ads history.
     *
     * @return The ads history.
     */
    fun getAdsHistory(): List<AdsHistory>

    /**
     * Updates the ads history with the given list of [AdsHistory] items.
     *
     * @param adsHistoryList A list of [AdsHistory] items to be updated.
     * @return An [ApiResult] indicating success or failure.
     */
    suspend fun updateAdsHistory(adsHistoryList: List<AdsHistory>): ApiResult<Unit>

    /**
     * Records view of an ad.
     *
     * @param adWatchDuration The duration of the ad view.
     * @param videoDuration The total duration of the video.
     * @param mode The mode of the ad task.
     * @param internetStatus The status of the internet connection.
     * @param properAd The ad that was shown to the user.
     * @param adClicked Whether the ad was clicked.
     * @param adServiceType The ad service type.
     * @param brand The brand of the ad.
     * @param adContentType The type of ad.
     * @param surveyAnswer The survey answer.
     */
    fun recordAdWatch(
        adWatchDuration: Long,
        videoDuration: Long,
        mode: String,
        internetStatus: InternetStatus,
        properAd: ProperAd?,
        adClicked: Boolean,
        adServiceType: String?,
        brand: String?,
        adContentType: String?,
        surveyAnswer: Int?
    )
}
