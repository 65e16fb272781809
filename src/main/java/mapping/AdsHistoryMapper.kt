/*
 * Builds upload DTOs from ad history entries. Entries with fixed _id values get fixed ids, and a
 * missing brand is filled for one of them. The list form maps each entry in order.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.AdsHistoryDto
import com.pelsarix.rallatro.utils.data.models.AdsHistory

fun AdsHistory.toAdsHistoryDto(): AdsHistoryDto {
    // Any other _id sends the linked ad's id as a string, so a missing ad or id gives null. For
    // example, adServiceType PROGRAMMATIC_FACEBOOK gives the id ending in 2, and an unlisted type
    // gives the one ending in 3.
    val uniqueAdId = when {
         _id == "000000000000000000000004"   ->
              "000000000000000000000004"
         // Programmatic entries get an id per ad service
         _id == "000000000000000000000000"  ->
              when (adServiceType) {
                  "PROGRAMMATIC_AD_MANAGER" -> "000000000000000000000000"
                  "PROGRAMMATIC_AD_MOB" -> "000000000000000000000001"
                  "PROGRAMMATIC_FACEBOOK" -> "000000000000000000000002"
                  else -> "000000000000000000000003"
              }
        else                                                      ->
              ad?._id?.toString()
    }
    // Only that programmatic _id swaps a null brand for "Unknown Brand"; other entries send null
    // on.
    val adBrand =
        if(_id == "000000000000000000000000") brand ?: "Unknown Brand"
        else brand
    return AdsHistoryDto(
        uniqueAdId,
        displayDateTime,
        adType,
        loopsBeforeAnswer,
        durationBeforeAnswer,
        durationOfAd,
        adClicked,
        internetStatus,
        adBrand,
        surveyAnswer
    )
}


fun List<AdsHistory>.toAdsHistoryDtoList(): List<AdsHistoryDto> {
    return map { it.toAdsHistoryDto() }
}
