/*
 * Parses a registration reply: the JSON key userToken fills token, and either field is null when
 * absent.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRegistrationResponseDto(

    @Json(name = "userToken")
    var token: String?,

    @Json(name = "isUserInWhiteList")
    var isUserInWhiteList: Boolean?
)
