/*
 * Carries four nullable flags, each null when its JSON key is absent; the postCall key maps to the
 * lowercase property postcall.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllowedTypesDto(
    @Json(name = "incomingCall")
    var incomingCall: Boolean?,
    @Json(name = "outgoingCall")
    var outgoingCall: Boolean?,
    @Json(name = "unlock")
    var unlock: Boolean?,
    @Json(name = "postCall")
    var postcall: Boolean?,
)
