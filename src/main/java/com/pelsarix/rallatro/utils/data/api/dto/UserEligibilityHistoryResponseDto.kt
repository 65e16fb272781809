/*
 * Wraps the eligibility payload, which is read from the all-lower-case key usereligibilityinfo and
 * left null when absent.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEligibilityHistoryResponseDto(
    @Json(name = "usereligibilityinfo") val userEligibilityInfoDto: UserEligibilityInfoDto?
)
