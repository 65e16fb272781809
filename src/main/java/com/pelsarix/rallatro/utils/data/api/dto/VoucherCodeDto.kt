/*
 * Reads a voucher code from the JSON key data into code, which is null if absent.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherCodeDto(

    @Json(name = "data")
    var code: String?
)
