/*
 * Converts ad DTOs from the server into Ads models, with helpers for nested verification settings,
 * allowed trigger types, media info and survey options. toAdsArray runs toAds on each DTO in
 * order. toAds uses the nested converters, and passes a null nested DTO on as null.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.AdThirdPartyVerifyDto
import com.pelsarix.rallatro.utils.data.api.dto.AdsDto
import com.pelsarix.rallatro.utils.data.api.dto.AllowedTypesDto
import com.pelsarix.rallatro.utils.data.api.dto.MediaInfoDto
import com.pelsarix.rallatro.utils.data.api.dto.SurveyOptionDto
import com.pelsarix.rallatro.utils.data.models.AdThirdPartyVerify
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.AllowedTypes
import com.pelsarix.rallatro.utils.data.models.MediaInfo
import com.pelsarix.rallatro.utils.data.models.helpers.SurveyOption
import com.google.gson.Gson
import java.util.Date

fun AdThirdPartyVerifyDto.toAdThirdPartyVerify(): AdThirdPartyVerify {
    return AdThirdPartyVerify(vendorKey, verificationURL, verificationParameters, enabled)
}

/**
 * Arguments are positional to the Ads constructor. startDate and endDate become Dates from epoch
 * milliseconds via toLong, and survey answers are stored as a Gson JSON string. Media width,
 * height and duration are passed both on their own and inside a MediaInfo, and all of them are
 * null when mediaInfo is null.
 */
fun AdsDto.toAds(): Ads {
    return Ads(_id, cGroupID, idleTime, maxImpressions, maxImpressionsPerDay, maxImpressionsPerUser, maxImpressionsPerUserPerDay, prefEndTime, prefStartTime, forcedTime, startDate?.let { Date(it.toLong()) }, endDate?.let { Date(it.toLong()) }, status, type, videoUrl, thumbnailUrl, adUrl, surveyQuestion, Gson().toJson(surveyAnswersArray), allowedTypes?.toAllowedTypes(), brand, product, inDisk, downloadedTimestamp, forceDownload, showFullScreen, mediaInfo?.width, mediaInfo?.height, mediaInfo?.duration, mediaInfo?.toMediaInfo(), adThirdPartyVerify?.toAdThirdPartyVerify(), showAsStatic,clickText,campaignTitle,containsClickableContent,adServiceType,adGroupName,adOrderNumber,adGroupPassword,impressionTag,weight,goalDeviation,showOnlyOnline)
}

fun AllowedTypesDto.toAllowedTypes(): AllowedTypes {
    return AllowedTypes(incomingCall, outgoingCall, unlock, postcall)
}

fun List<AdsDto>.toAdsArray(): Array<Ads> {
    return map { it.toAds() }.toTypedArray()
}

fun MediaInfoDto.toMediaInfo(): MediaInfo {
    return MediaInfo(width, height, duration)
}

fun SurveyOptionDto.toSurveyOption(): SurveyOption {
    return SurveyOption(option, optionValue)
}
