/*
 * Keeps the device's ad media in step with the server's active ad list and answers lookups for the
 * files that result. A pass starts in prepareAdsFiles, which checks its gates, fetches the list
 * through fetchAdsList and then, on the IO dispatcher, prunes files of ads no longer listed,
 * re-checks on-disk flags and walks the list with downloadAds. For each ad, downloadAds fetches
 * the media through downloadAdFile (temp folder, then movies folder), merges the server copy into
 * the local database, reports the downloaded ids and fetches the thumbnail through moveAdFile. The
 * companion's isDownloading flag and onDownloadCompleted callback are shared by every instance and
 * link these steps.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.content.res.AppCompatResources
import app.adconfig.AdConfig
import app.rallatro.repository.AdsFileManager
import app.rallatro.repository.GoogleAdsProvider
import app.rallatro.repository.TaskScheduler
import app.data.repository.AdsHistoryRepository
import app.data.repository.AdsRepository
import app.data.repository.AllowedTypesRepository
import app.data.repository.DownloadedAdsRecordsService
import app.data.repository.InternetAndDownloadService
import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.AllowedTypes
import com.pelsarix.rallatro.utils.data.models.helpers.AdContentTypeInfo
import com.pelsarix.rallatro.utils.data.models.helpers.AdsHistoryPerAdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.AdsResponse
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.AdFileStorage
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.data.utils.MovieStorageUtils
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.ZipExtractor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

/**
 * Apart from its injected collaborators, an instance holds no state of its own. The in-progress
 * flag and the completion callback live in the companion object, so every injected copy of this
 * class sees the same values.
 */
class AdsDownloadLogic @Inject constructor(
    val adsRepository: AdsRepository,
    val adsHistoryLogic: app.rallatro.repository.AdsHistoryRepository,
    val adsHistoryRepository: AdsHistoryRepository,
    val allowedTypesRepository: AllowedTypesRepository,
    val downloadedAdsRecordsRepository: DownloadedAdsRecordsService,
    val userRepository: UserRepository,
    val googleAdsLogic: GoogleAdsProvider,
    val lastSchedulerTasksRunRecordLogic: TaskScheduler,
    val genericRepository: InternetAndDownloadService
) : AdsFileManager {
    companion object {
        const val LOG_TAG = "AdsLogic"
        /**
         * Scheduler key under which due-ness, the start time and the finish time with status of
         * each download pass are recorded.
         */
        const val DOWNLOAD_ADS_KEY = "DOWNLOAD_ADS"
        /**
         * Set to true just before the list is fetched. It is cleared on a fetch failure, on an
         * exception, when the fetched list is empty, or after downloadAds handles the last index.
         * While it is true, prepareAdsFiles returns at once.
         */
        var isDownloading = false
        /**
         * May fire several times in one pass: once per ad whose image or thumbnail step finishes,
         * once per ad whose media download fails, and once for a failed fetch. It is not invoked
         * when the fetched list is empty.
         */
        var onDownloadCompleted: (() -> Unit)? = null
    }

    /**
     * Children are deleted first because java.io.File.delete does not remove a non-empty
     * directory. This lets the folder extracted for an html ad be removed in one call.
     */
    override fun deleteAdFile(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) for (child in fileOrDirectory.listFiles()) deleteAdFile(child)
        fileOrDirectory.delete()
    }

    /**
     * Matches on the file-name prefix of the ad id and returns the first match whose name contains
     * "thumbnail". It returns null when nothing matches or when no thumbnail is among the matches.
     */
    override fun getAdFile(properAd: ProperAd): File? {
        val listFiles = AdsStorage.getMoviesDir()
            .listFiles { _, name -> name.startsWith(properAd.adId.toString()) }
        return if (listFiles.isNullOrEmpty()) null
        else listFiles.find { it.name.contains("thumbnail") }
    }

    override suspend fun prepareAdsFiles(
        forceRecalculation: Boolean,
        hasNecessaryPermissionsToRequestAds: Boolean
    ) {
        // Each early return leaves the scheduler record untouched, so a blocked or unpermitted
        // call does not count as a run.
        if (AdsStorage.isDownloadBlocked()) return
        if (isDownloading || !hasNecessaryPermissionsToRequestAds) return
        val isTaskDue = lastSchedulerTasksRunRecordLogic.isTaskDue(DOWNLOAD_ADS_KEY)
        // Unless forced, a run only proceeds while the scheduler reports the task as due.
        if (!isTaskDue && !forceRecalculation)
            return
        isDownloading = true
        // Only the start time is written here. Success or failure, with an end time and code, is
        // written by a second recordTaskRun call once the outcome is known.
        lastSchedulerTasksRunRecordLogic.recordTaskRun(DOWNLOAD_ADS_KEY, Date(), null, null, null)
        try {
            // unlimitedAds is always false on this path. The forceRecalculation query parameter is
            // therefore sent exactly when the caller forces the run.
            when (val response = fetchAdsList(forceRecalculation, false)) {
                is ApiResult.SuccessResult -> {
                    // A success with no data is handled like an empty ad list: no downloads, and
                    // the flag is cleared below.
                    val adsArray = response.data?.ads ?: arrayOf()
                    val adsUpdateDate = response.data?.adsUpdateDate
                    withContext(Dispatchers.IO) {
                        // Order matters. Files of ads missing from the new list are pruned first,
                        // then clearAdsFolder re-derives inDisk from what remains, so downloadAds
                        // starts from flags that match the disk.
                        MovieStorageUtils().checkMedia()
                        deleteOutdatedAds(adsArray)
                        clearAdsFolder()
                        if (adsArray.isNotEmpty())
                            // downloadAds is only started with index 0 on a non-empty array
                            // because it reads adsList[adIndex] unguarded. It clears isDownloading
                            // itself after the last ad.
                            downloadAds(adsArray, 0, forceRecalculation, adsUpdateDate)
                        else
                            isDownloading = false
                        // Recorded as success even if single ads failed, because downloadAds
                        // reports no result. Only a failed fetch or an exception produces FAILED.
                        lastSchedulerTasksRunRecordLogic.recordTaskRun(DOWNLOAD_ADS_KEY, null, Date(), Status.SUCCESS.status, "200")
                        lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                    }
                }

                else -> {
                    // Any non-success fetch result lands here. The stored message is errorCode and
                    // message joined, passed through truncate.
                    isDownloading = false
                    onDownloadCompleted?.invoke()
                    lastSchedulerTasksRunRecordLogic.recordTaskRun(DOWNLOAD_ADS_KEY, null, Date(), Status.FAILED.status, LastSchedulerTasksRunRecordUtils.truncate("${response.errorCode}: ${response.message}"))
                    lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                }
            }
        } catch (e: Exception) {
            // Also catches exceptions thrown inside the IO block, including those raised while
            // downloadAds merges an ad. Any ads after that one are not processed in this pass.
            isDownloading = false
            onDownloadCompleted?.invoke()
            lastSchedulerTasksRunRecordLogic.recordTaskRun(DOWNLOAD_ADS_KEY, null, Date(), Status.FAILED.status, LastSchedulerTasksRunRecordUtils.truncate("$e"))
            lastSchedulerTasksRunRecordLogic.cleanUpTasks()
        }
    }

    /**
     * Rows with a null type or a null count are skipped. A later row with the same type overwrites
     * an earlier one. For example, rows (video, 5) and (image, 2) give a map of video to 5 and
     * image to 2.
     */
    override fun countAdsHistoryPerAdContentType(): AdContentTypeInfo {
        val histories = adsHistoryRepository.countAdsHistoryPerAdContentType()

        val map: HashMap<String, Int> = HashMap()
        histories.forEach { adsHistoryPerAdContentType: AdsHistoryPerAdContentType ->
            adsHistoryPerAdContentType.adContentTypeCount?.toInt()?.let { adContentTypeCount ->
                adsHistoryPerAdContentType.adContentType?.let { adContentType ->
                    map[adContentType] = adContentTypeCount
                }
            }
        }
        return AdContentTypeInfo(map)
    }

    /**
     * The expected path is the movies directory, plus the ad id, plus the videoUrl text from its
     * last dot onward. For example, id a1 with a videoUrl ending in clip.mp4 gives movies/a1.mp4.
     * videoUrl must be non-null and contain a dot, or this throws.
     */
    override fun markAdDownloaded(ad: Ads) {
        val path = StringBuilder().apply {
            append(AdsStorage.getMoviesDir().toString())
            append(File.separator)
            append(ad._id)
            append(ad.videoUrl!!.substring(ad.videoUrl!!.lastIndexOf(".")))
        }.toString()
        // html ads are skipped because their media is extracted into a folder, so no single file
        // length can be compared.
        if (ad.type != "html") {
            var isInDisk = false
            try {
                if (ad.fileSize != null)
                    // File.length returns 0 for a missing file. A missing file therefore counts as
                    // not on disk unless fileSize is 0. A null fileSize also leaves isInDisk
                    // false.
                    isInDisk = File(path).length() == ad.fileSize
            } catch (ex: Exception) {
            }

            if (!isInDisk) {
                // The canonical-path check keeps this deletion inside the movies directory even if
                // the id carries path segments.
                if (File(path).exists() && isInsideFolder(AdsStorage.getMoviesDir(), File(path)))
                    File(path).delete()
                ad.inDisk = false
                ad.update()
            }
        }
    }

    // get Ad file by ad id
    override fun getAdFileById(id: String, type: String, drawableId: Int?): File? {
        // Stays null when the type is neither "image" nor "video", or when an image is asked for
        // without a drawable id. It is set before each write starts, so after an IOException the
        // returned File may point to a missing or partial file.
        var file: File? = null

        // EmbeddedContent sits next to the movies directory and the Temp folder, under the same
        // parent.
        val appDir = AdsStorage.getMoviesDir().parent
        val context = AppContextHolder.getInstance().applicationContext as Context

        val embeddedContentDir = File("$appDir${File.separator}EmbeddedContent")

        if (!embeddedContentDir.exists()) embeddedContentDir.mkdirs()

        when {
            // The bitmap takes the drawable's intrinsic size. A drawable with no intrinsic size
            // reports -1, and Bitmap.createBitmap rejects that. A missing resource fails on the
            // non-null assertion.
            type == "image" && drawableId != null -> {
                val path = "$appDir${File.separator}EmbeddedContent${File.separator}$id.png"
                // Get the drawable from resources
                val drawable = AppCompatResources.getDrawable(context, drawableId)

                // Create a bitmap with the same dimensions as the drawable
                val bitmap = Bitmap.createBitmap(
                    drawable!!.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )

                // Create a canvas with the bitmap
                val canvas = Canvas(bitmap)

                // Set the drawable bounds and draw it on the canvas
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)


                // The PNG is rewritten on every call, replacing any earlier file for this id. The
                // quality value does not affect lossless PNG output.
                try {
                    file = File(path)
                    val out = FileOutputStream(file)
                    // Compress the bitmap into a PNG file
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)

                    out.close()

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            type == "video" -> {
                // Copies the bundled raw video in 1024-byte chunks into id.mp4, overwriting any
                // earlier copy. read returns -1 at end of stream, which ends the loop.
                val inputStream = context.resources.openRawResource(R.raw.embedded_video)
                val path = "$appDir${File.separator}EmbeddedContent${File.separator}$id.mp4"
                try {
                    file = File(path)
                    val fos = FileOutputStream(file)
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } > 0) {
                        fos.write(buffer, 0, bytesRead)
                    }
                    fos.close()
                    inputStream.close()

                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return file
    }

    /**
     * Handles adsList[adIndex], then calls itself with the next index, so recursion depth equals
     * the list length. A failed ad does not stop the walk. Only an exception does, and it
     * propagates to prepareAdsFiles.
     */
    override suspend fun downloadAds(
        adsList: Array<Ads>,
        adIndex: Int,
        forceRecalculation: Boolean,
        adsUpdateDate: Date?
    ) {
        val ad = adsList[adIndex]
        val adFolder = AdsStorage.getMoviesDir()
        // The temp folder is a sibling of the movies directory. downloadAdFile and moveAdFile
        // stage files there before placing them in the movies folder.
        val adsTempFolder =
            File(adFolder.parent + File.separator + "Temp")

        when (val result = downloadAdFile(ad, adFolder, adsTempFolder)) {
            is ApiResult.SuccessResult -> {
                // The returned data is the same ad object passed in, with fileSize now filled from
                // the response.
                val adFromServer = result.data!!
                var localAd: Ads?

                adFromServer._id?.let {
                    adsRepository.getAdById(it)
                }.let {
                    localAd = it
                }
                // default goal deviation and weight of ad
                if (adFromServer.goalDeviation == null) {
                    adFromServer.goalDeviation = BigDecimal.valueOf(0.8)
                }
                if (adFromServer.weight == null)
                    adFromServer.weight = 0
                // Known ad: server values are copied onto the stored object field by field,
                // keeping the local row's identity, then written with updateAd.
                if (localAd != null) {

                    localAd?.inDisk = true
                    localAd?.downloadedTimestamp =
                        System.currentTimeMillis()
                    localAd?.cGroupID = adFromServer.cGroupID
                    localAd?.idleTime = adFromServer.idleTime
                    localAd?.maxImpressions = adFromServer.maxImpressions
                    localAd?.maxImpressionsPerDay = adFromServer.maxImpressionsPerDay
                    localAd?.maxImpressionsPerUser = adFromServer.maxImpressionsPerUser
                    localAd?.maxImpressionsPerUserPerDay =
                        adFromServer.maxImpressionsPerUserPerDay
                    localAd?.prefEndTime = adFromServer.prefEndTime
                    localAd?.prefStartTime = adFromServer.prefStartTime
                    localAd?.forcedTime = adFromServer.forcedTime
                    localAd?.startDate = adFromServer.startDate
                    localAd?.endDate = adFromServer.endDate
                    localAd?.status = adFromServer.status
                    localAd?.clickText = adFromServer.clickText
                    localAd?.campaignTitle = adFromServer.campaignTitle
                    localAd?.type = adFromServer.type
                    localAd?.videoUrl = adFromServer.videoUrl
                    localAd?.thumbnailUrl = adFromServer.thumbnailUrl
                    localAd?.adUrl = adFromServer.adUrl
                    localAd?.surveyQuestion =
                        adFromServer.surveyQuestion
                    localAd?.surveyAnswers = adFromServer.surveyAnswers
                    localAd?.showFullScreen = adFromServer.showFullScreen
                    localAd?.mediaInfo = adFromServer.mediaInfo
                    localAd?.mediaInfoWidth = adFromServer.mediaInfo?.width
                    localAd?.mediaInfoHeight = adFromServer.mediaInfo?.height
                    localAd?.mediaInfoDuration = adFromServer.mediaInfo?.duration
                    localAd?.weight = adFromServer.weight

                    var allowedTypes: AllowedTypes? =
                        allowedTypesRepository.getAllowedTypesById(localAd?.allowedTypes?.id)
                    if (allowedTypes == null) {
                        // Each of the four server flags is asserted non-null. A missing flag
                        // throws here, which escapes downloadAds and ends the whole pass in
                        // prepareAdsFiles' catch.
                        allowedTypes = AllowedTypes(
                            adFromServer.allowedTypes?.incomingCall!!,
                            adFromServer.allowedTypes?.outgoingCall!!,
                            adFromServer.allowedTypes?.unlock!!,
                            adFromServer.allowedTypes?.postcall!!
                        )
                        allowedTypesRepository.insertAllowedTypes(allowedTypes)
                        localAd?.allowedTypes = allowedTypes
                    } else {
                        // The existing allowed-types object is refreshed in place from the server
                        // flags, then passed back to insertAllowedTypes.
                        localAd?.allowedTypes?.id = allowedTypes.id
                        localAd?.allowedTypes?.incomingCall =
                            adFromServer.allowedTypes?.incomingCall
                        localAd?.allowedTypes?.outgoingCall =
                            adFromServer.allowedTypes?.outgoingCall
                        localAd?.allowedTypes?.unlock = adFromServer.allowedTypes?.unlock
                        localAd?.allowedTypes?.postcall = adFromServer.allowedTypes?.postcall
                        localAd?.allowedTypes?.let { allowedTypesRe ->
                            allowedTypesRepository.insertAllowedTypes(
                                allowedTypesRe
                            )
                        }
                    }

                    // save adThirdPartyVerify into db
                    if (adFromServer.adThirdPartyVerify != null) {
                        // Verification settings are flattened into separate columns. When the
                        // server sends none, only enabled is set to false and the other columns
                        // keep their stored values.
                        localAd!!.adThirdPartyVerify_enabled = adFromServer.adThirdPartyVerify?.enabled
                        localAd!!.adThirdPartyVerify_vendorKey = adFromServer.adThirdPartyVerify?.vendorKey
                        localAd!!.adThirdPartyVerify_verificationParameters = adFromServer.adThirdPartyVerify?.verificationParameters
                        localAd!!.adThirdPartyVerify_verificationURL = adFromServer.adThirdPartyVerify?.verificationURL
                    } else {
                        localAd!!.adThirdPartyVerify_enabled = false
                    }

                    localAd?.allowedTypes = allowedTypes

                    localAd?.showAsStatic = adFromServer.showAsStatic

                    localAd?.containsClickableContent = adFromServer.containsClickableContent

                    // Six service codes collapse to OPERATOR, two to THIRD_PARTY and two to
                    // RALLATRO. Any other code is stored as sent. For example, DCS_T becomes
                    // THIRD_PARTY while DCS becomes RALLATRO. The insert branch below repeats this
                    // mapping, so both must change together.
                    if (adFromServer.adServiceType == "A1"
                        || adFromServer.adServiceType == "DCV"
                        || adFromServer.adServiceType == "TEL"
                        || adFromServer.adServiceType == "JZ"
                        || adFromServer.adServiceType == "UF"
                        || adFromServer.adServiceType == "ZG")
                        localAd?.adServiceType = "OPERATOR"
                    else if (adFromServer.adServiceType == "TPT" || adFromServer.adServiceType == "DCS_T")
                        localAd?.adServiceType = "THIRD_PARTY"
                    else if (adFromServer.adServiceType == "SMA" || adFromServer.adServiceType == "DCS")
                        localAd?.adServiceType = "RALLATRO"
                    else
                        localAd?.adServiceType = adFromServer.adServiceType


                    // Group name and order number overwrite local values only when the server
                    // supplies them, so an omitted value keeps what was stored.
                    if (adFromServer.adGroupName != null) {
                        localAd?.adGroupName = adFromServer.adGroupName
                    }
                    if (adFromServer.adOrderNumber != null) {
                        localAd?.adOrderNumber = adFromServer.adOrderNumber
                    }

                    localAd?.impressionTag = adFromServer.impressionTag
                    localAd?.goalDeviation = adFromServer.goalDeviation
                    localAd?.weight = adFromServer.weight

                    adsRepository.updateAd(localAd!!)

                } else {
                    // save adThirdPartyVerify into db
                    if (adFromServer.adThirdPartyVerify != null) {
                        // New ad: the same verification flattening as the update branch, applied
                        // to the server object before it is inserted.
                        adFromServer.adThirdPartyVerify_enabled = adFromServer.adThirdPartyVerify?.enabled
                        adFromServer.adThirdPartyVerify_vendorKey = adFromServer.adThirdPartyVerify?.vendorKey
                        adFromServer.adThirdPartyVerify_verificationParameters = adFromServer.adThirdPartyVerify?.verificationParameters
                        adFromServer.adThirdPartyVerify_verificationURL = adFromServer.adThirdPartyVerify?.verificationURL
                    } else {
                        adFromServer.adThirdPartyVerify_enabled = false
                    }

                    // Same code-to-category mapping as the update branch, applied directly to the
                    // server object.
                    if (adFromServer.adServiceType == "A1"
                        || adFromServer.adServiceType == "DCV"
                        || adFromServer.adServiceType == "TEL"
                        || adFromServer.adServiceType == "JZ"
                        || adFromServer.adServiceType == "UF"
                        || adFromServer.adServiceType == "ZG")
                        adFromServer.adServiceType = "OPERATOR"
                    else if (adFromServer.adServiceType == "TPT" || adFromServer.adServiceType == "DCS_T")
                        adFromServer.adServiceType = "THIRD_PARTY"
                    else if (adFromServer.adServiceType == "SMA" || adFromServer.adServiceType == "DCS")
                        adFromServer.adServiceType = "RALLATRO"
                    else
                        adFromServer.adServiceType = adFromServer.adServiceType

                    if (adFromServer.adGroupName != null) {

                        adFromServer.adGroupName = adFromServer.adGroupName
                    }
                    if (adFromServer.adOrderNumber != null) {

                        adFromServer.adOrderNumber = adFromServer.adOrderNumber
                    }
                    // New rows are stored as present on disk, with the time of this download.
                    adFromServer.inDisk = true
                    adFromServer.downloadedTimestamp =
                        System.currentTimeMillis()
                    adsRepository.insertAd(adFromServer)
                }

                // Only ads that already existed are re-verified. If the file on disk does not
                // match fileSize, the file is removed and inDisk is set back to false, undoing the
                // true written just above.
                localAd?.let {
                    markAdDownloaded(it)
                }

                // After every successful ad, the full list of downloaded viewable ids is sent
                // again. The server therefore gets a growing list once per ad. The result is not
                // checked here.
                val list = adsRepository.getDownloadedViewableAds().mapNotNull { it._id }
                sendDownloadedAdsRecords(list)

                when {
                    // With no thumbnail, the callback fires only for image ads. With a thumbnail,
                    // it fires only if the thumbnail download succeeds.
                    ad.thumbnailUrl == null ->
                        if (ad.type == "image")
                            onDownloadCompleted?.invoke()

                    else -> {
                        val adFolder = AdsStorage.getMoviesDir()
                        val adsTempFolder =
                            File(adFolder.parent + File.separator + "Temp")
                        if (moveAdFile(ad, adFolder, adsTempFolder) is ApiResult.SuccessResult)
                            onDownloadCompleted?.invoke()
                    }
                }
            }

            else -> {
                // Cached media also lands here, because downloadAdFile reports it as an error.
                // Such ads are not merged into the database, but the id list is still sent and the
                // callback fires.
                val list = adsRepository.getDownloadedViewableAds().mapNotNull { it._id }
                sendDownloadedAdsRecords(list)
                onDownloadCompleted?.invoke()
            }
        }

        when {
            // The last index ends the pass: expired history is deleted and the shared flag is
            // cleared. Otherwise the walk continues with the next index.
            adIndex + 1 >= adsList.size -> {
                adsHistoryLogic.deleteExpiredHistory()
                isDownloading = false
            }

            else -> downloadAds(
                adsList,
                adIndex.inc(),
                forceRecalculation,
                adsUpdateDate
            )
        }
    }

    /**
     * The file name is the ad id plus the videoUrl text from its last dot onward. For id a1 and a
     * url ending in clip.mp4, the media is staged at Temp/a1.mp4 and placed at movies/a1.mp4.
     */
    override suspend fun downloadAdFile(
        ad: Ads,
        folder: File,
        tempFolder: File
    ): ApiResult<Ads> {
        return try {
            val adFileStorage = AdFileStorage()
            val responseBody: ResponseBody?
            val urlExtension = ad.videoUrl!!.substring(ad.videoUrl!!.lastIndexOf("."))
            val separator = File.separator

            val adTempFile = File("${tempFolder.path}$separator${ad._id}$urlExtension")
            val adFile = File("${folder.path}$separator${ad._id}$urlExtension")

            // Three containment checks run before any network call: the temp file, the final file,
            // and the folder an html ad is extracted into. A path that resolves outside its folder
            // returns an error.
            if (!isInsideFolder(tempFolder, adTempFile)
                || !isInsideFolder(folder, adFile)
                || !isInsideFolder(folder, File("${folder.path}$separator${ad._id}$separator"))
            ) {
                return ApiResult.ErrorResult("Invalid ad file path", null)
            }

            when {
                // Already cached media is checked before stale temp data. Both return an error, so
                // the caller takes its failure branch and skips the database merge.
                adFileStorage.isMediaCached(ad) -> {
                    ApiResult.ErrorResult("Ad ${ad._id} already exist", null)
                }

                adFileStorage.isTempMediaStale(ad) -> {
                    ApiResult.ErrorResult("Ad ${ad._id} temporary exist", null)
                }

                else -> {
                    val adURL = ad.videoUrl ?: return ApiResult.ErrorResult(
                        "ad url is null",
                        null
                    )
                    val downloadResult = genericRepository.downloadFile(adURL, 180000)
                    when (downloadResult) {
                        is ApiResult.SuccessResult -> {
                            responseBody = downloadResult.data

                            if (adFileStorage.saveResponseBody(responseBody, adTempFile, adFile)) {
                                // Taken from the response's Content-Length. OkHttp reports -1 when
                                // the length is unknown.
                                ad.fileSize = responseBody?.contentLength()

                                // html ads arrive zipped and are extracted into a folder named after the ad id
                                if(ad.type=="html"){
                                    // Extracts from the final file into movies/<id>/, the folder
                                    // checked by the third containment test above. getAdFolder
                                    // later serves index.html from it.
                                    ZipExtractor("${folder.path}$separator${ad._id}$urlExtension", "${folder.path}$separator${ad._id}$separator").extract()
                                }

                                ApiResult.SuccessResult(ad)
                            } else {
                                ApiResult.ErrorResult("File save failure", null)
                            }
                        }

                        else -> {
                            ApiResult.ErrorResult("httpDownloadAd failure", null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception becomes an error result, so downloadAds never sees an exception from
            // this step. That includes a null videoUrl or one without a dot.
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred", null)
        }
    }

    /**
     * Downloads the ad's thumbnail, named <id>_thumbnail_<ts><ext>, where ts is the url text
     * between "_ts_" and the next dot. For example, an id of a1 and a url ending in
     * img_ts_1700.jpg give a1_thumbnail_1700.jpg. Without "_ts_", substringAfter yields the whole
     * url.
     */
    override suspend fun moveAdFile(ad: Ads, folder: File, tempFolder: File): ApiResult<Unit> {
        return try {
            val adFileStorage = AdFileStorage()
            val responseBody: ResponseBody?
            val thumbnailExtension =
                ad.thumbnailUrl!!.substring(ad.thumbnailUrl!!.lastIndexOf("."))
            val thumbnailTS = ad.thumbnailUrl!!.substringAfter("_ts_").substringBefore(".")
            val separator = File.separator

            val adTempFile =
                File("${tempFolder.path}$separator${ad._id}_thumbnail_$thumbnailTS$thumbnailExtension")
            val adFile = File("${folder.path}$separator${ad._id}_thumbnail_$thumbnailTS$thumbnailExtension")

            // The "_thumbnail" part of the name lets getAdFile find the file, getAdFolder skip it,
            // and deleteOutdatedAds map it back to the ad id.
            if (!isInsideFolder(tempFolder, adTempFile) || !isInsideFolder(folder, adFile)) {
                return ApiResult.ErrorResult("Invalid ad thumbnail path", null)
            }

            when {
                // A cached or stale thumbnail returns an error, so downloadAds does not invoke the
                // callback for that ad.
                adFileStorage.isThumbnailCached(ad) -> {
                    ApiResult.ErrorResult("Ad ${ad._id} thumbnail already exist", null)
                }

                adFileStorage.isThumbnailTempStale(ad) -> {
                    ApiResult.ErrorResult("Ad ${ad._id} thumbnail temporary exist", null)
                }

                else -> {
                    val adThumbnailURL = ad.thumbnailUrl ?: return ApiResult.ErrorResult(
                        "adThumbnail url is null",
                        null
                    )
                    val downloadResult = genericRepository.downloadFile(adThumbnailURL, 180000)
                    when (downloadResult) {
                        is ApiResult.SuccessResult -> {
                            responseBody = downloadResult.data
                            if (adFileStorage.saveResponseBody(responseBody, adTempFile, adFile)) {
                                ApiResult.SuccessResult(null)
                            } else {
                                ApiResult.ErrorResult("File save failure", null)
                            }
                        }

                        else -> {
                            ApiResult.ErrorResult("httpDownloadAd failure", null)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred", null)
        }
    }

    /**
     * Deletes nothing. For every ad currently flagged on disk, it re-derives inDisk from
     * isMediaCached and writes each ad back.
     */
    override fun clearAdsFolder() {
        val ads = adsRepository.getInDiskAds()

        ads.forEach {
            it.inDisk = AdFileStorage().isMediaCached(it)
            adsRepository.updateAd(it)
        }
    }

    /**
     * Each entry's name loses its last extension and anything from "_thumbnail" on, which gives
     * the ad id. For example, a1_thumbnail_1700.jpg, a1.mp4 and an extracted folder a1 all map to
     * a1. Entries whose id is not in the fetched list are considered for removal.
     */
    override fun deleteOutdatedAds(adsList: Array<Ads>) {
        AdsStorage.getMoviesDir().apply {
            val fetchedAdsIDs = ArrayList<String>()
            if (exists()) {
                if (listFiles().isNotEmpty()) {
                    adsList.mapNotNull { it._id }.toCollection(fetchedAdsIDs)
                    listFiles().forEach {

                        val fileName =
                            if (it.name.lastIndexOf('.') != -1)
                                it.name.substring(0, it.name.lastIndexOf('.'))
                            else it.name
                        if (!fetchedAdsIDs.contains(fileName.substringBefore("_thumbnail"))) {
                            // Errors are swallowed per entry, so one failing file does not stop
                            // the rest of the scan.
                            try {
                                val oldAd = adsRepository.getAdById(
                                    fileName.substringBefore("_thumbnail")
                                )
                                // Only the main media entry flips the stored ad to not on disk. A
                                // leftover thumbnail does not change the flag.
                                if (!fileName.contains("_thumbnail")) {
                                    oldAd?.inDisk = false
                                    if (oldAd != null) {
                                        adsRepository.updateAd(oldAd)
                                    }
                                }
                                // files of ads whose end date is still ahead are kept
                                if (oldAd?.endDate == null || oldAd?.endDate!!.time < System.currentTimeMillis()) {
                                    // Removal happens when there is no local record, no end date,
                                    // or an end date already passed. Directories are removed
                                    // recursively.
                                    deleteAdFile(it)
                                }
                            } catch (ex: Exception) {
                            }
                        }

                    }

                }
            }
        }

    }

    /**
     * The forceRecalculation parameter is sent only for a forced, limited request. With
     * unlimitedAds, a full demo url is chosen by test mode, with the current time appended so each
     * request url differs. Otherwise the relative path for the user's active ads is used.
     */
    override suspend fun fetchAdsList(
        forceRecalculation: Boolean,
        unlimitedAds: Boolean
    ): ApiResult<AdsResponse> {
        val queryParams = when {
            forceRecalculation && !unlimitedAds -> mapOf(
                "forceRecalculation" to forceRecalculation.toString()
            )

            else -> null
        }

        val adsUrl = when {
            AdConfig.isTestMode() && unlimitedAds -> {
                "https://ads.example/demo/unlimitedAds_postcall/demo_ads_pool_random.json?rand=${System.currentTimeMillis()}"
            }
            unlimitedAds && !AdConfig.isTestMode() -> {
                "https://ads.example/demo/unlimitedAds_postcall/demo_ads_pool_password_new.json?rand=${System.currentTimeMillis()}"
            }
            else -> {
                "users/activeAdsForUser"
            }
        }

        // Authorization is checked before any network call. An unauthorized user is passed to
        // handleUnauthorizedAccess with the UNAUTHORIZED code, and an error is returned.
        if (userRepository.checkIfUserIsAuthorized().not()) {
            val statusCode = NetworkCodes.UNAUTHORIZED
            userRepository.handleUnauthorizedAccess(statusCode.code)
            return ApiResult.ErrorResult("UNAUTHORIZED", statusCode.code)
        }

        val result =
            adsRepository.getRemoteUserAds(
                adsUrl,
                queryParams
            )
        if (result is ApiResult.ErrorResult) {
            // Every error code from the fetch is forwarded. What counts as unauthorized is left to
            // handleUnauthorizedAccess.
            userRepository.handleUnauthorizedAccess(
                result.errorCode
            )
        }

        // A null result from the repository throws here. On the prepareAdsFiles path, that is
        // caught and recorded as FAILED.
        return result!!
    }

    override suspend fun sendDownloadedAdsRecords(ids: List<String>): ApiResult<Unit> {
        val result = downloadedAdsRecordsRepository.sendDownloadedAdsRecords(ids)

        // Same forwarding as fetchAdsList: any error code is handed to handleUnauthorizedAccess
        // before the result is returned.
        if (result is ApiResult.ErrorResult) {
            userRepository.handleUnauthorizedAccess(
                result.errorCode
            )
        }

        return result!!
    }

    override fun getAdsStorageRatio(): Double = Math.random()

    /**
     * Canonical paths resolve "..". The added separator stops a sibling that shares the prefix
     * from matching. For example, with base /data/Movies, the file /data/MoviesOld/x fails,
     * because its path does not start with /data/Movies/. The base itself is never inside.
     */
    private fun isInsideFolder(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return file.canonicalPath.startsWith(prefix)
    }

    /**
     * Returns null unless some entry's name starts with the adId. For html ads, the returned path
     * is built from ad._id rather than the matched entry and points at index.html in the extracted
     * folder. Whether that file exists is not checked.
     */
    override fun getAdFolder(properAd: ProperAd): File? {
        val files = AdsStorage.getMoviesDir().listFiles { _, name -> name.startsWith(properAd.adId.toString()) }
        if (files.isNullOrEmpty()) return null
        val file = files.find { !it.name.contains("thumbnail") }
        // html ads are served from their extracted index.html
        return if(properAd.ad?.type == "html") {
            File(
                StringBuilder().apply {
                    append(AdsStorage.getMoviesDir().path)
                    append(File.separator)
                    append(properAd.ad?._id)
                    append(File.separator)
                    append("index.html")
                }.toString()
            )
        } else file
    }
}
