/*
 * Keeps the loaded Google Mobile Ads objects in memory only: one interstitial and two native ads,
 * one for unlock and one for post-call, each with its response id, mediation adapter name and
 * viewed flag. The fields live in the companion object, so they are shared across the whole
 * process and are lost when it ends.
 */
package com.pelsarix.rallatro.utils.data.database

import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

class GoogleAdsDao {
    companion object {
        @JvmField
        var interstitialMediationAdapter: String? = null
        @JvmField
        var nativeUnlockMediationAdapter: String? = null
        @JvmField
        var nativePostcallMediationAdapter: String? = null

        @JvmField
        var showInterstitialWhenDeviceLocked = false

        @JvmField
        var interstitialAdResponseId: String? = null
        @JvmField
        var interstitialAd: AdManagerInterstitialAd? = null
        @JvmField
        var nativeUnlockAdResponseId: String? = null
        @JvmField
        var nativeUnlockAdUnified: NativeAd? = null
        @JvmField
        var nativePostcallAdResponseId: String? = null
        @JvmField
        var nativePostcallAdUnified: NativeAd? = null

        /**
         * The viewed flags start true, so before any ad loads each slot reads as already viewed.
         * The clicked flag starts false and is shared by both native slots.
         */
        @JvmField
        var isNativeUnifiedCustomUnlockAdViewed: Boolean = true
        @JvmField
        var isNativeUnifiedCustomPostcallAdViewed: Boolean = true
        @JvmField
        var isNativeUnifiedCustomAdClicked: Boolean = false
        @JvmField
        var isInterstitialAdViewed: Boolean = true
    }
}
