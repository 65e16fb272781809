package app.rallatro.repository

import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.AdContentTypeInfo
import com.pelsarix.rallatro.utils.data.models.helpers.AdsResponse
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.io.File
import java.util.Date

/**
 * Contract for ad files on storage. A download goes to tempFolder first, and moveAdFile then moves
 * it into folder. Both calls therefore need the same folder pair, and each reports its own
 * ApiResult. getAdFolder, getAdFile and getAdFileById may return null, so callers must handle a
 * missing file. deleteAdFile accepts a file or a directory. downloadAds takes the whole list plus
 * an index, and adsUpdateDate may be null. Fetching, preparing, downloading, moving and sending
 * records suspend. Deletion, lookups, counting and the storage ratio are plain calls.
 */
interface AdsFileManager {
    /**
     * Retrieves the list of ads.
     *
     * @param forceRecalculation Whether to force a recalculation.
     * @param unlimitedAds Whether ads are unlimited.
     * @return An ApiResult containing the ads response.
     */
    suspend fun fetchAdsList(
        forceRecalculation: Boolean,
        unlimitedAds: Boolean
    ): ApiResult<AdsResponse>

    /**
     * Deletes the outdated ads.
     *
     * @param adsList The list of ads.
     */
    fun deleteOutdatedAds(adsList: Array<Ads>)

    /**
     * Prepares the ad files.
     *
     * @param forceRecalculation Whether to force a recalculation.
     * @param hasNecessaryPermissionsToRequestAds Whether the permissions needed to request ads are granted.
     */
    suspend fun prepareAdsFiles(
        forceRecalculation: Boolean,
        hasNecessaryPermissionsToRequestAds: Boolean
    )

    /**
     * Counts the ads history per ad content type.
     *
     * @return The count per ad content type.
     */
    fun countAdsHistoryPerAdContentType(): AdContentTypeInfo

    /**
     * Retrieves the directory of the specified ad.
     *
     * @param properAd The ad for which to retrieve the directory.
     * @return The directory, or null.
     */
    fun getAdFolder(
        properAd: ProperAd
    ): File?

    /**
     * Returns the file of a given ad.
     *
     * @param properAd The ad for which to retrieve the file.
     * @return The file of the given ad, or null.
     */
    fun getAdFile(properAd: ProperAd): File?

    /**
     * Gets the file for a specific ad.
     *
     * @param id The ID of the ad.
     * @param type The type of the ad.
     * @param drawableId The drawable resource ID, if any.
     * @return The file of the ad.
     */
    fun getAdFileById(
        id: String,
        type: String,
        drawableId: Int?
    ): File?

    /**
     * Clears the ads folder.
     */
    fun clearAdsFolder()

    /**
     * Deletes an ad file or directory.
     *
     * @param fileOrDirectory The ad file or directory to delete.
     */
    fun deleteAdFile(fileOrDirectory: File)

    /**
     * Downloads the ads.
     *
     * @param adsList The list of ads.
     * @param adIndex The index of the ad.
     * @param forceRecalculation Whether to force a recalculation.
     * @param adsUpdateDate The date of the ads update.
     */
    suspend fun downloadAds(
        adsList: Array<Ads>,
        adIndex: Int,
        forceRecalculation: Boolean,
        adsUpdateDate: Date?
    )

    /**
     * Marks an ad as downloaded.
     *
     * @param ad The ad to mark as downloaded.
     */
    fun markAdDownloaded(ad: Ads)

    /**
     * Sends the downloaded ads records to the remote server.
     *
     * @param ids The IDs of the downloaded ads.
     * @return An ApiResult object containing the result of the operation.
     */
    suspend fun sendDownloadedAdsRecords(
        ids: List<String>
    ): ApiResult<Unit>

    /**
     * Downloads an ad file from the remote server.
     *
     * @param ad The ad to download.
     * @param folder The folder to store the ad file.
     * @param tempFolder The temporary folder to store the downloaded ad file.
     * @return An ApiResult object containing the ad.
     */
    suspend fun downloadAdFile(
        ad: Ads,
        folder: File,
        tempFolder: File
    ): ApiResult<Ads>

    /**
     * Moves the downloaded ad file from the temporary folder to the ad folder.
     *
     * @param ad The ad to move.
     * @param folder The folder to store the ad file.
     * @param tempFolder The temporary folder of the downloaded ad file.
     */
    suspend fun moveAdFile(
        ad: Ads,
        folder: File,
        tempFolder: File
    ): ApiResult<Unit>

    /**
     * Returns the ratio of the ads in storage.
     *
     * @return The ratio of the ads in storage.
     */
    fun getAdsStorageRatio(): Double
}
