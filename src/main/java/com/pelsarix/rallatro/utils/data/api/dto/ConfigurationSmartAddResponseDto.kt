/*
 * Wraps the config object found under "appdefaultconfig"; the property is null when that key is
 * absent or null.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationSmartAddResponseDto(
    @Json(name = "appdefaultconfig")
    var appdefaultconfig: ConfigurationSmartAddDto?,
)
