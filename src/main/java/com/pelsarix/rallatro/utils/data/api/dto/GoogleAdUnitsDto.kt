/*
 * Carries six nullable ad unit identifiers, three placements for each of two ad sources, parsed by
 * Moshi.
 */
package com.pelsarix.rallatro.utils.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing or null key yields null rather than a parse failure.
 */
@JsonClass(generateAdapter = true)
data class GoogleAdUnitsDto(
    @Json(name = "adManagerNativeUnlockId") var adManagerNativeUnlockId: String?,
    @Json(name = "adManagerNativePostcallId") var adManagerNativePostcallId: String?,
    @Json(name = "adManagerInterstitialPostcallId") var adManagerInterstitialPostcallId: String?,
    @Json(name = "adMobNativeUnlockId") var adMobNativeUnlockId: String?,
    @Json(name = "adMobNativePostcallId") var adMobNativePostcallId: String?,
    @Json(name = "adMobInterstitialPostcallId") var adMobInterstitialPostcallId: String?,
)
