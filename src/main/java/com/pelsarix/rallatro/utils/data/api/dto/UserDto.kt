/*
 * Moshi-mapped user profile holding a token, msisdn, dob, sex and marital status strings, four
 * mode flags, a city and an interests list.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field except userInterests is nullable, and userInterests reads the JSON key "interests".
 * Because it has no default, a missing or null "interests" key makes the generated adapter throw.
 */
@JsonClass(generateAdapter = true)
data class UserDto(
    @Json(name = "token")
    var token: String?,
    @Json(name = "msisdn")
    var msisdn: String?,
    @Json(name = "dob")
    var dob: Long?,
    @Json(name = "sex")
    var sex: String?,
    @Json(name = "maritalStatus")
    var maritalStatus: String?,
    @Json(name = "modeIncomingCall")
    var modeIncomingCall: Boolean?,
    @Json(name = "modeOutgoingCall")
    var modeOutgoingCall: Boolean?,
    @Json(name = "modeUnlock")
    var modeUnlock: Boolean?,
    @Json(name = "modePostcall")
    var modePostcall: Boolean?,
    @Json(name = "city")
    var city: String?,
    @Json(name = "interests")
    var userInterests: List<String>
)
