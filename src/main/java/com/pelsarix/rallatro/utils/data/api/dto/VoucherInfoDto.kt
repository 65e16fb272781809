/*
 * Wraps the voucher list together with a redeemed flag. Both are non-null, so Moshi rejects JSON
 * that lacks either one or sets it to null.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherInfoDto(
    @Json(name = "redeemed")
    var redeemed: Boolean,
    @Json(name = "vouchers")
    var vouchers: List<VoucherDto>
)
