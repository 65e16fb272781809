/*
 * Records when a set of permission and setup states was captured, each state kept as one Boolean
 * flag, for JSON through Moshi.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PermissionsHistoryDto(
    @Json(name = "actionDate")
    var actionDate: Date = Date(),
    @Json(name = "hasWritePermission")
    var hasWritePermission: Boolean = false,
    @Json(name = "hasCallPhonePermission")
    var hasCallPhonePermission: Boolean = false,
    @Json(name = "hasContactPermission")
    var hasContactPermission: Boolean = false,
    @Json(name = "hasSetDefaultDialer")
    var hasSetDefaultDialer: Boolean = false,
    @Json(name = "hasDrawOverlayPermission")
    var hasDrawOverlayPermission: Boolean = false,
    @Json(name = "enteredAutoStartScreen")
    var enteredAutoStartScreen: Boolean = false,
    @Json(name = "hasDisabledBatteryOptimization")
    var hasDisabledBatteryOptimization: Boolean = false,
    @Json(name = "hasPostNotificationsPermission")
    var hasPostNotificationsPermission: Boolean = false,
)
