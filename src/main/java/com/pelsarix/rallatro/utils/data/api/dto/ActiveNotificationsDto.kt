/*
 * Models one notification read from JSON by Moshi, with a publish window, title, description and
 * link.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every field is nullable, so a missing or null key yields null; the JSON key "id" lands in _id.
 */
@JsonClass(generateAdapter = true)
data class ActiveNotificationsDto (
    @Json(name = "id") var _id: String?,
    @Json(name = "active") var active: Boolean?,
    @Json(name = "startPublishDate") var startPublishDate: Date?,
    @Json(name = "endPublishDate") var endPublishDate: Date?,
    @Json(name = "notificationTitle") var notificationTitle: String?,
    @Json(name = "notificationDescription") var notificationDescription: String?,
    @Json(name = "notificationUrl") var notificationUrl: String?
)
