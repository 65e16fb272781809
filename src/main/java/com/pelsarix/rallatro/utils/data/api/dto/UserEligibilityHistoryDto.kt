/*
 * Holds one eligibility check window as Moshi parses it from JSON, and UserEligibilityInfoDto
 * reuses it for both the current and the previous window.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a missing or null key parses to null instead of failing;
 * perDayEligibility allows nulls at every level of its lists and maps.
 */
@JsonClass(generateAdapter = true)
data class UserEligibilityHistoryDto(
    @Json(name = "currentBonusStatus") val currentBonusStatus: String?,
    @Json(name = "endEligibilityCheckDate") val endEligibilityCheckDate: Long?,
    @Json(name = "msisdn") val msisdn: String?,
    @Json(name = "noImpressionDayCount") val noImpressionDayCount: Int?,
    @Json(name = "perDayEligibility") val perDayEligibility: List<Map<String, Boolean?>?>?,
    @Json(name = "startEligibilityCheckDate") val startEligibilityCheckDate: Long?,
    @Json(name = "userEligible") val userEligible: Boolean?
)
