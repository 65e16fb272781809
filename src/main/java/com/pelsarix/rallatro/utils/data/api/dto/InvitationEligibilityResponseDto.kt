/*
 * Wraps InvitationEligibilityDto under the invitationEligibility key; Moshi throws if that object
 * is missing or null.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationEligibilityResponseDto(
    @Json(name = "invitationEligibility") var invitationEligibility: InvitationEligibilityDto
)
