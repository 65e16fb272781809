/*
 * Holds optional width, height and duration values for JSON through Moshi.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time rather than by reflection.
 */
@JsonClass(generateAdapter = true)
data class MediaInfoDto(
    @Json(name = "width")
    var width: Int?,
    @Json(name = "height")
    var height: Int?,
    @Json(name = "duration")
    var duration: Long?,
)
