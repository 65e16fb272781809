/*
 * Converts locally recorded ad view trigger events into DTOs field by field, including the isSent
 * flag. The list form keeps the order and size of the input.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.AdViewTriggerEventsDto
import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents

fun AdViewTriggerEvents.toAdViewTriggerEventsDto(): AdViewTriggerEventsDto {
    return AdViewTriggerEventsDto(msisdn, eventTimestamp, event, phoneDialer, mobileDate, adViewResult, adViewResultInfo, isSent)
}

fun List<AdViewTriggerEvents>.toAdViewTriggerEventsDtoList(): List<AdViewTriggerEventsDto> {
    return map { it.toAdViewTriggerEventsDto() }
}
