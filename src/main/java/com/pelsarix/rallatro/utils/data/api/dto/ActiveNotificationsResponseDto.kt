/*
 * Wraps the notification list found under the JSON key "data"; because the list is non-null, a
 * missing or null "data" makes parsing fail.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveNotificationsResponseDto (
    @Json(name = "data") var activeNotifications: List<ActiveNotificationsDto>
)
