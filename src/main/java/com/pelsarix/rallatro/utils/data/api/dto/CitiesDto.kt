/*
 * Reads the JSON "cities" array into citiesArray, which stays empty when the key is missing.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CitiesDto(
    @Json(name = "cities")
    var citiesArray: List<TranslationDto> = emptyList(),
)
