/*
 * Carries one registration event as a uuid, an event name and a Long timestamp, for JSON through
 * Moshi.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields default to null, so the object can be built with no arguments.
 */
@JsonClass(generateAdapter = true)
data class RegistrationEventsDto(
    @Json(name = "uuid")
    var uuid: String? = null,
    @Json(name = "eventTimestamp")
    var eventTimestamp: Long? = null,
    @Json(name = "event")
    var event: String? = null,
)
