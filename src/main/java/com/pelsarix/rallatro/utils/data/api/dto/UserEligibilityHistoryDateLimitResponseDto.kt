/*
 * Wraps the list of eligibility history entries under the JSON key "List".
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The key must match that capitalization exactly, and when it is absent, list stays null.
 */
@JsonClass(generateAdapter = true)
data class UserEligibilityHistoryDateLimitResponseDto(
        @Json(name = "List")
        var list : List<UserEligibilityHistoryDateLimitDto>?
)
