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

/**
 * Field order must match the AdThirdPartyVerify constructor.
 */
fun AdThirdPartyVerifyDto.toAdThirdPartyVerify(): AdThirdPartyVerify {
    return AdThirdPartyVerify(vendorKeyValue, verificationURLValue, verificationParametersValue, enabledValue)
}

/**
 * Start and end dates are read as milliseconds since the epoch, and a null stays null. Survey
 * answers are stored as a JSON string; Gson turns a null array into "null". Media width, height
 * and duration are passed both separately and as a MediaInfo object, and all are null when media
 * info is missing. Arguments are positional.
 */
fun AdsDto.toAds(): Ads {
    return Ads(adIdValue, groupId, idleTime, maxImpressionsValue, maxImpressionsPerDayValue, maxImpressionsPerUserValue, maxImpressionsPerUserPerDayValue, prefEndTimeValue, prefStartTimeValue, forcedTimeValue, startDateValue?.let { Date(it.toLong()) }, endDate?.let { Date(it.toLong()) }, statusValue, typeValue, videoUrl, thumbnailUrlValue, adUrl, surveyQuestionValue, Gson().toJson(surveyAnswersArrayValue), allowedTypes?.toAllowedTypes(), brand, productValue, inDisk, downloadedTimestamp, forceDownload, showFullScreenValue, mediaInfoValue?.widthAlias, mediaInfoValue?.heightAlias, mediaInfoValue?.durationAlias, mediaInfoValue?.toMediaInfo(), thirdPartyVerify?.toAdThirdPartyVerify(), showAsStatic,clickText,campaignTitle,containsClickableContent,adServiceType,adGroupName,adGroupOrder,adGroupPasswordValue,impressionTagValue,weightValue,goalDeviationValue,showOnlyOnlineValue)
}

fun AllowedTypesDto.toAllowedTypes(): AllowedTypes {
    return AllowedTypes(incomingCallState, outgoingCallState, unlockState, postCallState)
}

/**
 * Keeps the source order; an empty list gives an empty array.
 */
fun List<AdsDto>.toAdsArray(): Array<Ads> {
    return map { it.toAds() }.toTypedArray()
}

fun MediaInfoDto.toMediaInfo(): MediaInfo {
    return MediaInfo(widthAlias, heightAlias, durationAlias)
}

/**
 * option and optionValue are copied in that order.
 */
fun SurveyOptionDto.toSurveyOption(): SurveyOption {
    return SurveyOption(option, optionValue)
}
