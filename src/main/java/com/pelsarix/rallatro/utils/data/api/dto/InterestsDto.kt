/*
 * Wraps a list of TranslationDto interests; a missing key leaves the list empty.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterestsDto(
    @Json(name = "interests") var interestsArray: List<TranslationDto> = emptyList()
)
