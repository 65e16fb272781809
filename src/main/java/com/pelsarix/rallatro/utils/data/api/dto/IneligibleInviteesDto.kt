/*
 * Wraps the invitee strings reported as ineligible; Moshi fails parsing if the list is absent or
 * null.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IneligibleInviteesDto(
    @Json(name = "ineligibleInvitees") var ineligibleInvitees: List<String>
)
