/*
 * Describes one ad display record for Moshi's generated adapter, with each Json name matching its
 * property name; all properties are var, so they can be set after construction.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Missing adClicked or internetStatus keys become false and UNKNOWN; the Date field needs a Date
 * adapter registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class AdsHistoryDto(
    @Json(name = "adID")
    var adID: String?,
    @Json(name = "displayDateTime")
    var displayDateTime: Date?,
    @Json(name = "adType")
    var adType: String?,
    @Json(name = "loopsBeforeAnswer")
    var loopsBeforeAnswer: Int?,
    @Json(name = "durationBeforeAnswer")
    var durationBeforeAnswer: Long?,
    @Json(name = "durationOfAd")
    var durationOfAd: Long?,
    @Json(name = "adClicked")
    var adClicked: Boolean = false,
    @Json(name = "internetStatus")
    var internetStatus: InternetStatus = InternetStatus.UNKNOWN,
    @Json(name = "brand")
    var brand: String?,
    @Json(name = "surveyAnswer")
    var surveyAnswer: Int?,
)
