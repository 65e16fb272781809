/*
 * Wraps the ad list that arrives under the JSON key "data", and defaults to an empty list when
 * that key is missing.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsResponseDto(
    @Json(name = "data")
    var ads: List<AdsDto> = emptyList(),
)
