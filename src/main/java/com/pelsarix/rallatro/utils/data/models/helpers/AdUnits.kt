/*
 * Holds nullable ad unit ID strings for each placement, once for AdManager and once for AdMob.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

/**
 * Any of these IDs may be null.
 */
data class AdUnits(
        // AdManager Ad Units
        var adManagerNativeUnlockId: String?,
        var adManagerNativePostcallId: String?,
        var adManagerInterstitialPostcallId: String?,
        // Admob Ad Units
        var adMobNativeUnlockId: String?,
        var adMobNativePostcallId: String?,
        var adMobInterstitialPostcallId: String?
)
