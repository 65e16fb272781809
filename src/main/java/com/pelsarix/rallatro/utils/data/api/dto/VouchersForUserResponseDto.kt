/*
 * Top-level voucher response whose data object is read into voucherInfo, which must be present.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VouchersForUserResponseDto(
    @Json(name = "data")
    var voucherInfo: VoucherInfoDto
)
