/*
 * Captures notification state at a timestamp, with every field nullable so that any value can stay
 * unknown, for JSON through Moshi.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Moshi has no built-in Date adapter, so the Moshi instance needs one for timestamp.
 * interruptionFilter and notificationPriority are carried as plain strings.
 */
@JsonClass(generateAdapter = true)
data class PushNotificationInfoDto(
    @Json(name = "timestamp")
    var timestamp: Date?,
    @Json(name = "activeBefore")
    var activeBefore: Boolean?,
    @Json(name = "activeAfter")
    var activeAfter: Boolean?,
    @Json(name = "activeReceiver")
    var activeReceiver: Boolean?,
    @Json(name = "notificationsEnabled")
    var notificationsEnabled: Boolean?,
    @Json(name = "interruptionFilter")
    var interruptionFilter: String?,
    @Json(name = "notificationPriority")
    var notificationPriority: String?,
)
