/*
 * Holds the remaining invitation count and the next open date, both null when absent.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class InvitationEligibilityDto(
    @Json(name = "invitationsLeft") var invitationsLeft: Int?,
    @Json(name = "nextOpenDate") var nextOpenDate: Date?
)
