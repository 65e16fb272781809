/*
 * Moshi-mapped record pairing a date and msisdn with an integer phoneAppUsed.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A missing phoneAppUsed key decodes to 0, and decoding date needs a Date adapter registered with
 * Moshi.
 */
@JsonClass(generateAdapter = true)
data class UserActionEventsDto(
        @Json(name = "date")
        var date: Date?,
        @Json(name = "msisdn")
        val msisdn: String?,
        @Json(name = "phoneAppUsed")
        var phoneAppUsed: Int = 0
)
