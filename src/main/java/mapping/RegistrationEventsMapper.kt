/*
 * Builds registration event DTOs for upload. eventTimestamp is sent as its time value, and a null
 * timestamp stays null.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.RegistrationEventsDto
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents

fun RegistrationEvents.toRegistrationEventsDto(): RegistrationEventsDto {
    return RegistrationEventsDto(uuid, eventTimestamp?.time, event)
}

fun List<RegistrationEvents>.toRegistrationEventsDtoList(): List<RegistrationEventsDto> {
    return map { it.toRegistrationEventsDto() }
}
