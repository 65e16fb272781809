/*
 * Moshi-mapped entry for one day of an eligibility history.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * isEligible is non-null with no default, so its key must be present. day needs a Date adapter
 * registered with Moshi.
 */
@JsonClass(generateAdapter = true)
data class UserEligibilityHistoryDateLimitDto(
        @Json(name = "day")
        var day : Date?,
        @Json(name = "isEligible")
        var isEligible : Boolean,
        @Json(name = "isRemaining")
        var isRemaining : Boolean?
)
