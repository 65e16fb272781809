/*
 * Persistent ad record stored through Sugar ORM, holding scheduling limits, media URLs, survey
 * data and display flags for one ad. Fields marked @Ignore are not written as columns; their
 * values are copied into flat columns instead: mediaInfo in both the full constructor and save,
 * and adThirdPartyVerify only in the full constructor. Survey answers are kept as a JSON string
 * and parsed back into SurveyOption objects on demand. save writes the linked AllowedTypes record
 * first, then copies the media values, then writes this row.
 */
package com.pelsarix.rallatro.utils.data.models

import com.pelsarix.rallatro.utils.data.models.helpers.SurveyOption
import com.google.gson.Gson
import com.orm.SugarRecord
import com.orm.dsl.Ignore
import com.orm.dsl.Unique
import java.math.BigDecimal
import java.util.Date

class Ads : SugarRecord {

    var fileSize: Long? = null
    /**
     * A unique column constraint on the ad's own identifier, separate from the numeric row id that
     * SugarRecord manages.
     */
    @Unique var _id: String? = null
    var cGroupID: String? = null
    var idleTime : Int? = null
    var maxImpressions: Int? = null
    var maxImpressionsPerDay: Int? = null
    var maxImpressionsPerUser: Int? = null
    var maxImpressionsPerUserPerDay: Int? = null
    var prefEndTime: String? = null
    var prefStartTime: String? = null
    /**
     * Defaults to false, while the other Boolean flags start as null.
     */
    var forcedTime: Boolean? = false
    var startDate: Date? = null
    var endDate: Date? = null
    var status: String? = null
    var type: String? = null
    var videoUrl: String? = null
    var thumbnailUrl: String? = null
    var adUrl: String? = null
    var surveyQuestion: String? = null
    /**
     * Raw JSON text of the answers; getProperSurveyAnswersArray turns it into SurveyOption
     * objects.
     */
    var surveyAnswers: String? = null
    var allowedTypes: AllowedTypes? = null
    var brand: String? = null
    var product: String? = null
    var inDisk: Boolean? = null
    var downloadedTimestamp: Long? = null
    var forceDownload: Boolean? = null
    var showFullScreen: Boolean? = null
    var mediaInfoWidth: Int? = null
    var mediaInfoHeight: Int? = null
    var mediaInfoDuration: Long? = null
    /**
     * Not a column, so after a record is reloaded this is null and only the three mediaInfo
     * columns above hold its width, height and duration.
     */
    @Ignore var mediaInfo: MediaInfo? = null
    /**
     * Not a column, and nothing in this class assigns it; getProperSurveyAnswersArray returns a
     * fresh array instead of filling this field.
     */
    @Ignore var surveyAnswersArray: Array<SurveyOption>? = null
    @Ignore var adThirdPartyVerify: AdThirdPartyVerify? = null

    /**
     * Flattened copy of adThirdPartyVerify, filled only by the full constructor; save does not
     * refresh these four columns, so assigning adThirdPartyVerify later leaves them unchanged.
     */
    var adThirdPartyVerify_vendorKey: String? = null
    var adThirdPartyVerify_verificationURL: String? = null
    var adThirdPartyVerify_verificationParameters: String? = null
    var adThirdPartyVerify_enabled: Boolean? = null
    var showAsStatic: Boolean? = null
    var clickText: String? = null
    var campaignTitle: String? = null
    var containsClickableContent: Boolean? = null
    var adServiceType: String? = null
    var adGroupName: String? = null
    var adOrderNumber: Int? = null
    var adGroupPassword: String? = null
    var impressionTag: String? = null
    var weight: Int? = null
    var goalDeviation: BigDecimal? = null
    var showOnlyOnline: Boolean? = null

    /**
     * Parses surveyAnswers with a new Gson instance on every call, so each call yields a separate
     * array; returns null when no JSON is stored, and malformed JSON makes Gson throw.
     */
    fun getProperSurveyAnswersArray(): Array<SurveyOption>? {

        if (surveyAnswers != null) {
            return Gson().fromJson(surveyAnswers, Array<SurveyOption>::class.java)
        }
        return null
    }

    /**
     * Writes dependents before this row: allowedTypes is saved first so the reference stored with
     * this record points at a persisted row. The mediaInfo values are copied into columns because
     * the ORM ignores mediaInfo itself. Returns the row id from SugarRecord.save.
     */
    override fun save(): Long {

        if (allowedTypes != null) {
            allowedTypes!!.save()
            allowedTypes = allowedTypes
        }

        if (mediaInfo != null) {
            mediaInfoWidth = mediaInfo!!.width
            mediaInfoHeight = mediaInfo!!.height
            mediaInfoDuration = mediaInfo!!.duration
        }

        return super.save()
    }

    /**
     * No-argument constructor the ORM uses when it builds records from stored rows.
     */
    constructor()

    /**
     * Assigns each field from the argument of the same name, except that downloadTimestamp goes to
     * downloadedTimestamp and the two nested objects are also flattened into columns.
     */
    constructor(_id: String, cGroupID: String?, idleTime: Int?, maxImpressions: Int?, maxImpressionsPerDay: Int?,
                maxImpressionsPerUser: Int?, maxImpressionsPerUserPerDay: Int?, prefEndTime: String?,
                prefStartTime: String?, forcedTime: Boolean?, startDate: Date?, endDate: Date?,
                status: String?, type: String?, videoUrl: String?, thumbnailUrl: String?,
                adUrl: String?, surveyQuestion: String?, surveyAnswers: String?, allowedTypes: AllowedTypes?,
                brand: String?, product: String?, inDisk: Boolean?, downloadTimestamp: Long?,
                forceDownload: Boolean?, showFullScreen: Boolean?, mediaInfoWidth: Int?, mediaInfoHeight: Int?,
                mediaInfoDuration: Long?, mediaInfo: MediaInfo?, adThirdPartyVerify: AdThirdPartyVerify?, showAsStatic: Boolean?,
                clickText: String?, campaignTitle: String?, containsClickableContent: Boolean?, adServiceType: String?, adGroupName: String?,
                adOrderNumber: Int?, adGroupPassword: String?, impressionTag: String?, weight: Int?, goalDeviation: BigDecimal?, showOnlyOnline: Boolean?) {

        this._id = _id
        this.cGroupID = cGroupID
        this.idleTime = idleTime
        this.maxImpressions = maxImpressions
        this.maxImpressionsPerDay = maxImpressionsPerDay
        this.maxImpressionsPerUser = maxImpressionsPerUser
        this.maxImpressionsPerUserPerDay = maxImpressionsPerUserPerDay
        this.prefEndTime = prefEndTime
        this.prefStartTime = prefStartTime
        this.forcedTime = forcedTime
        this.startDate = startDate
        this.endDate = endDate
        this.status = status
        this.type = type
        this.videoUrl = videoUrl
        this.thumbnailUrl = thumbnailUrl
        this.adUrl = adUrl
        this.surveyQuestion = surveyQuestion
        this.surveyAnswers = surveyAnswers
        this.allowedTypes = allowedTypes
        this.brand = brand
        this.product = product
        this.inDisk = inDisk
        this.downloadedTimestamp = downloadTimestamp
        this.forceDownload = forceDownload
        this.showFullScreen = showFullScreen
        this.mediaInfoWidth = mediaInfoWidth
        this.mediaInfoHeight = mediaInfoHeight
        this.mediaInfoDuration = mediaInfoDuration
        this.mediaInfo = mediaInfo
        // A non-null mediaInfo overrides the three explicit arguments: with mediaInfoWidth 640 and
        // mediaInfo.width 1280, the stored width is 1280.
        if(mediaInfo != null){
            this.mediaInfoWidth = mediaInfo.width
            this.mediaInfoHeight = mediaInfo.height
            this.mediaInfoDuration = mediaInfo.duration
        }
        this.adThirdPartyVerify = adThirdPartyVerify
        if (adThirdPartyVerify != null) {
            adThirdPartyVerify_vendorKey = adThirdPartyVerify.vendorKey
            adThirdPartyVerify_verificationURL = adThirdPartyVerify.verificationURL
            adThirdPartyVerify_verificationParameters = adThirdPartyVerify.verificationParameters
            adThirdPartyVerify_enabled = adThirdPartyVerify.enabled
        }
        this.showAsStatic = showAsStatic
        this.clickText = clickText
        this.campaignTitle = campaignTitle
        this.containsClickableContent = containsClickableContent
        this.adServiceType = adServiceType
        this.adGroupName = adGroupName
        this.adOrderNumber = adOrderNumber
        this.adGroupPassword = adGroupPassword
        this.impressionTag = impressionTag
        this.weight = weight
        this.goalDeviation = goalDeviation
        this.showOnlyOnline = showOnlyOnline
    }
}
