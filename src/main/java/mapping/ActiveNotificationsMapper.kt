/*
 * Turns server notification DTOs into ActiveNotifications models. The array form runs
 * toActiveNotifications on each DTO in list order, so an empty list gives an empty array.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.ActiveNotificationsDto
import com.pelsarix.rallatro.utils.data.models.ActiveNotifications

fun ActiveNotificationsDto.toActiveNotifications(): ActiveNotifications {
    return ActiveNotifications(_id, active, startPublishDate, endPublishDate, notificationTitle, notificationDescription, notificationUrl)
}

fun List<ActiveNotificationsDto>.toActiveNotificationsArray(): Array<ActiveNotifications> {
    return map { it.toActiveNotifications() }.toTypedArray()
}
