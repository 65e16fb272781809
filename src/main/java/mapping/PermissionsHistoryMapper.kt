/*
 * Copies each permissions snapshot, stamped with actionDate, into a DTO flag by flag. It covers
 * write, call, contacts, dialer, overlay, autostart screen, battery optimization and notification
 * permissions, and the list form keeps order.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.PermissionsHistoryDto
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory

fun PermissionsHistory.toPermissionsHistoryDto(): PermissionsHistoryDto {
    return PermissionsHistoryDto(actionDate, hasWritePermission, hasCallPhonePermission, hasContactPermission, hasSetDefaultDialer, hasDrawOverlayPermission, enteredAutoStartScreen, hasDisabledBatteryOptimization, hasPostNotificationsPermission)
}

fun List<PermissionsHistory>.toPermissionsHistoryDtoList(): List<PermissionsHistoryDto> {
    return map { it.toPermissionsHistoryDto() }
}
