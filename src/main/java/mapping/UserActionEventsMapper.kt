package mapping

import com.pelsarix.rallatro.utils.data.api.dto.UserActionEventsDto
import com.pelsarix.rallatro.utils.data.models.UserActionEvents

/**
 * phoneAppUsedLastRequest stays local: the DTO has no field for it.
 */
object UserActionEventsMapper {
    fun toUserActionEventsDtoList(userActionEvents: List<UserActionEvents>): List<UserActionEventsDto> {
        return userActionEvents.map { UserActionEventsDto(it.date, it.msisdn, it.phoneAppUsed) }
    }
}
