/*
 * Pairs an integer survey option with its string value for Moshi JSON.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both properties are val, so the values are fixed once the object is built.
 */
@JsonClass(generateAdapter = true)
data class SurveyOptionDto(
    @Json(name = "option")
    val option: Int?,
    @Json(name = "optionValue")
    val optionValue: String?
)
