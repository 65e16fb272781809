/*
 * Wraps one required user, so Moshi fails when user is missing or null.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserResponseDto(

    @Json(name = "user")
    var user: UserDto

)
