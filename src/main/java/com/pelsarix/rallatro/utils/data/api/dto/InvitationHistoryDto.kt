/*
 * Holds one invitation's receiver and verified flag; an absent verified key defaults to false.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationHistoryDto(
    @Json(name = "receiver") var receiver: String?,
    @Json(name = "verified") var verified: Boolean = false
)
