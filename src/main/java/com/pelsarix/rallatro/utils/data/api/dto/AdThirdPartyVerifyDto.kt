/*
 * Describes one third-party ad verification entry: vendor key, verification URL, its parameters
 * and an enabled flag.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so absent keys parse as null.
 */
@JsonClass(generateAdapter = true)
data class AdThirdPartyVerifyDto (
    @Json(name = "vendorKey") var vendorKey: String?,
    @Json(name = "verificationURL") var verificationURL: String?,
    @Json(name = "verificationParameters") var verificationParameters: String?,
    @Json(name = "enabled") var enabled: Boolean?
)
