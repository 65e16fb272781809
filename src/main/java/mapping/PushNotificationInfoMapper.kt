/*
 * Copies a push notification status snapshot into its DTO unchanged, with the seven fields kept in
 * constructor order.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.PushNotificationInfoDto
import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo

fun PushNotificationInfo.toPushNotificationInfoDto(): PushNotificationInfoDto {
    return PushNotificationInfoDto(timestamp, activeBefore, activeAfter, activeReceiver, notificationsEnabled,  interruptionFilter, notificationPriority)
}
