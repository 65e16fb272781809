/*
 * Holds one voucher as Moshi reads it from JSON, with each property bound to the key of the same
 * name. Every property is nullable, so an absent or null key leaves it null.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherDto(
    @Json(name = "id")
    var id: String?,
    @Json(name = "title")
    var title: String?,
    @Json(name = "description")
    var description: String?,
    @Json(name = "imageUrl")
    var imageUrl: String?,
    @Json(name = "voucherCode")
    var voucherCode: String?,
    @Json(name = "validityPeriodDays")
    var validityPeriodDays: Int?,
    @Json(name = "eligible")
    var eligible: Boolean?,
    @Json(name = "ineligibilityReason")
    var ineligibilityReason: String?
)
