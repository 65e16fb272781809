/*
 * Holds one ad record as received in JSON, with nested DTOs for allowed types, media info, survey
 * answers and third-party verification, so that Moshi can turn the payload into Kotlin objects.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi's codegen builds the adapter for this class at compile time, so no reflection is used.
 * Each Json name matches its property name, which keeps the wire keys fixed even if a property is
 * renamed. _id is the only non-nullable property: the generated adapter throws JsonDataException
 * when it is absent or null, while any other missing key becomes null. Moshi has no built-in
 * BigDecimal adapter, so reading goalDeviation needs one registered on the Moshi instance. Every
 * property is a var, so a parsed instance can be changed in place.
 */
@JsonClass(generateAdapter = true)
data class AdsDto(
    @Json(name = "_id") var _id: String,
    @Json(name = "cGroupID") var cGroupID: String?,
    @Json(name = "idleTime") var idleTime: Int?,
    @Json(name = "maxImpressions") var maxImpressions: Int?,
    @Json(name = "maxImpressionsPerDay") var maxImpressionsPerDay: Int?,
    @Json(name = "maxImpressionsPerUser") var maxImpressionsPerUser: Int?,
    @Json(name = "maxImpressionsPerUserPerDay") var maxImpressionsPerUserPerDay: Int?,
    @Json(name = "prefEndTime") var prefEndTime: String?,
    @Json(name = "prefStartTime") var prefStartTime: String?,
    @Json(name = "forcedTime") var forcedTime: Boolean?,
    @Json(name = "startDate") var startDate: Long?,
    @Json(name = "endDate") var endDate: Long?,
    @Json(name = "status") var status: String?,
    @Json(name = "type") var type: String?,
    @Json(name = "brand") var brand: String?,
    @Json(name = "product") var product: String?,
    @Json(name = "videoUrl") var videoUrl: String?,
    @Json(name = "thumbnailUrl") var thumbnailUrl: String?,
    @Json(name = "adUrl") var adUrl: String?,
    @Json(name = "surveyQuestion") var surveyQuestion: String?,
    @Json(name = "allowedTypes") var allowedTypes: AllowedTypesDto?,
    @Json(name = "inDisk") var inDisk: Boolean?,
    @Json(name = "downloadedTimestamp") var downloadedTimestamp: Long?,
    @Json(name = "forceDownload") var forceDownload: Boolean?,
    @Json(name = "showFullScreen") var showFullScreen: Boolean?,
    @Json(name = "showAsStatic") var showAsStatic: Boolean?,
    @Json(name = "clickText") var clickText: String?,
    @Json(name = "campaignTitle") var campaignTitle: String?,
    @Json(name = "containsClickableContent") var containsClickableContent: Boolean?,
    @Json(name = "adServiceType") var adServiceType: String?,
    @Json(name = "adGroupName") var adGroupName: String?,
    @Json(name = "adOrderNumber") var adOrderNumber: Int?,
    @Json(name = "adGroupPassword") var adGroupPassword: String?,
    @Json(name = "impressionTag") var impressionTag: String?,
    @Json(name = "weight") var weight: Int?,
    @Json(name = "goalDeviation") var goalDeviation: BigDecimal?,
    @Json(name = "showOnlyOnline") var showOnlyOnline: Boolean?,
    @Json(name = "mediaInfo") var mediaInfo: MediaInfoDto?,
    @Json(name = "surveyAnswersArray") var surveyAnswersArray: List<SurveyOptionDto>?,
    @Json(name = "adThirdPartyVerify") var adThirdPartyVerify: AdThirdPartyVerifyDto?
)
