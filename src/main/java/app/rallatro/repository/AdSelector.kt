package app.rallatro.repository

import android.content.Context
import com.pelsarix.rallatro.utils.data.models.helpers.DisplayAlgorithmTable
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.TimeslotPeriod
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.io.File

/**
 * Contract for choosing ads. selectProperAd, selectOfflineAd and createPlaceholderAd always return
 * a non-null ProperAd, while findAdById and pickAdIdFromAlgorithm may return null.
 * hasInternetConnection is nullable in the selection and id methods, so implementations must
 * handle an unknown connectivity state. checkAdAvailability requires a known state and is the only
 * suspending method here. selectOfflineAd takes the same flags as selectProperAd except
 * clickableOnly. calculateTimeslots returns a mutable ArrayList, so callers may modify the result.
 */
interface AdSelector {
    /**
     * Selects a proper ad based on the provided parameters.
     *
     * @param mode The mode of the ad.
     * @param clickableOnly Whether only clickable ads may be selected.
     * @param onlySmartAddAd Whether only the SDK's own ads may be selected.
     * @param allowShowOnlyOnline Whether online-only ads may be selected.
     * @param thisInstanceIsDisplayingAds Whether this instance is displaying ads.
     * @param hasInternetConnection Whether the device is connected to the internet.
     * @return The selected proper ad.
     */
    fun selectProperAd(
        mode: String,
        clickableOnly: Boolean,
        onlySmartAddAd: Boolean,
        allowShowOnlyOnline: Boolean,
        thisInstanceIsDisplayingAds: Boolean,
        hasInternetConnection: Boolean?
    ): ProperAd
    /**
     * Finds the ad for a given ad ID.
     *
     * @param adId The ID of the ad.
     * @return The ad, or null if not found.
     */
    fun findAdById(adId: String?): ProperAd?

    /**
     * Checks if a file is a valid ad file.
     *
     * @param file The file to check.
     * @return True if the file is a valid ad file, false otherwise.
     */
    fun isValidAdFile(file: File?): Boolean

    /**
     * Creates a ProperAd placeholder.
     *
     * @param type The type of the ad.
     * @param drawableId The drawable resource ID, if any.
     * @return The ProperAd placeholder.
     */
    fun createPlaceholderAd(
        type: String,
        drawableId: Int?
    ): ProperAd

    /**
     * Calculates the timeslots for a given installation index and the total number of installations.
     *
     * @param totalInstalledInstances The total number of installed instances.
     * @param indexOfCurrentInstance The index of the current instance.
     * @return A list containing the calculated timeslots.
     */
    fun calculateTimeslots(
        totalInstalledInstances: Int,
        indexOfCurrentInstance: Int
    ): ArrayList<TimeslotPeriod>

    /**
     * Returns the appropriate type of advertisement to be shown based on the number of ads seen today,
     * the maximum number of ads, the mode, and the connectivity status.
     *
     * @param adsSeenToday the number of ads seen today.
     * @param maxAdsNum the maximum number of ads.
     * @param mode the mode of the ad.
     * @param hasInternetConnection the connectivity status.
     * @return the [AdContentType] to be shown.
     */
    fun getAdContentType(
        adsSeenToday: Int,
        maxAdsNum: Int,
        mode: String?,
        hasInternetConnection: Boolean?
    ): AdContentType

    /**
     * Checks if the app is allowed to display ads.
     *
     * @return True if ads can be displayed, false otherwise.
     */
    fun isAdDisplayAllowed(): Boolean

    /**
     * Gets ad display delay.
     */
    fun getDisplayDelay(): Long

    /**
     * Picks an ad id from the list of ads from the display algorithm.
     *
     * @param adsFromDisplayAlgorithm The list of ads from the display algorithm.
     * @return The ad id or null.
     */
    fun pickAdIdFromAlgorithm(
        adsFromDisplayAlgorithm: List<DisplayAlgorithmTable>
    ): String?

    /**
     * Checks if ads may be shown in the given context.
     *
     * @param context The context.
     * @return True if ads may be shown, false otherwise.
     */
    fun canShowAdsInContext(context: Context): Boolean

    /**
     * Checks if the ad limit has been reached.
     *
     * @return True if the ad limit has been reached, false otherwise.
     */
    fun isAdLimitReached(): Boolean

    /**
     * Checks the availability of ads to show.
     *
     * @param hasInternetConnection Whether the device is connected to the internet.
     * @return An ApiResult object containing the result of the operation.
     */
    suspend fun checkAdAvailability(
        hasInternetConnection: Boolean
    ): ApiResult<Unit>

    /**
     * Checks if the SDK's own ads are enabled.
     *
     * @return True if they are enabled, false otherwise.
     */
    fun isSmartAddEnabled(): Boolean

    /**
     * Checks if ad showing is enabled.
     *
     * @return True if ad showing is enabled, false otherwise.
     */
    fun isAdShowingEnabled(): Boolean

    /**
     * Selects an offline ad.
     *
     * @param mode The mode of the ad.
     * @param onlySmartAddAd Whether only the SDK's own ads may be selected.
     * @param allowShowOnlyOnline Whether online-only ads may be selected.
     * @param thisInstanceIsDisplayingAds Whether this instance is displaying ads.
     * @param hasInternetConnection Whether the device is connected to the internet.
     * @return The selected offline ad.
     */
    fun selectOfflineAd(
        mode: String,
        onlySmartAddAd: Boolean,
        allowShowOnlyOnline: Boolean,
        thisInstanceIsDisplayingAds: Boolean,
        hasInternetConnection: Boolean?
    ): ProperAd

    /**
     * Gets the ad platform ID for a given mode.
     *
     * @param mode The mode of the ad.
     * @param rallatroPlatformAdId The platform ad ID.
     * @param hasInternetConnection Whether the device is connected to the internet.
     * @return The ad platform ID.
     */
    fun getAdPlatformId(
        mode: String?,
        rallatroPlatformAdId: String?,
        hasInternetConnection: Boolean?
    ): String?
}
