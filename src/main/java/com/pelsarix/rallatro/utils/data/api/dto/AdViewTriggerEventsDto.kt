/*
 * Records one ad view event with the msisdn, event and mobile timestamps, dialer, result details
 * and an isSent flag, converted to and from JSON by a Moshi-generated adapter.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Both Date fields need a Date adapter registered on the Moshi instance; every field accepts null.
 */
@JsonClass(generateAdapter = true)
data class AdViewTriggerEventsDto (
    @Json(name = "msisdn") var msisdn: String?,
    @Json(name = "eventTimestamp") var eventTimestamp: Date?,
    @Json(name = "event") var event: String?,
    @Json(name = "phoneDialer") var phoneDialer: String?,
    @Json(name = "mobileDate") var mobileDate: Date?,
    @Json(name = "adViewResult") var adViewResult: String?,
    @Json(name = "adViewResultInfo") var adViewResultInfo: String?,
    @Json(name = "isSent") var isSent: Boolean?
)
