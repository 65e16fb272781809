/*
 * Moshi-decoded pair of a value and its translation.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so missing or null keys decode to null without error.
 */
@JsonClass(generateAdapter = true)
data class TranslationDto(
        @Json(name = "value")
        var value: String?,
        @Json(name = "translation")
        var translation: String?
)
