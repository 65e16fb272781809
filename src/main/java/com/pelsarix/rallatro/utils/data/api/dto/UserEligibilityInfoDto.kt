/*
 * Carries the bonus and billing-period state along with the current and previous eligibility
 * windows, each parsed as a UserEligibilityHistoryDto.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * activeBonus, billingPeriodCounter and the threshold are non-null with no defaults, so the
 * generated adapter throws if any of them is missing or null.
 */
@JsonClass(generateAdapter = true)
data class UserEligibilityInfoDto(
    @Json(name = "activeBonus") val activeBonus: Boolean,
    @Json(name = "billingPeriodCalculationType") val billingPeriodCalculationType: String?,
    @Json(name = "billingPeriodCounter") val billingPeriodCounter: Int,
    @Json(name = "currentUserEligibility") val userEligibilityHistoryDto: UserEligibilityHistoryDto?,
    @Json(name = "previousUserEligibility") val previousUserEligibility: UserEligibilityHistoryDto?,
    @Json(name = "userEligibilityDaysWithoutImpressionsThreshold") val userEligibilityDaysWithoutImpressionsThreshold: Int
)
