/*
 * Plain holder, not a Sugar record, for six nullable ad unit id strings: native and interstitial
 * ids under two ad sources.
 */
package com.pelsarix.rallatro.utils.data.models

class GoogleAdUnits(
        var adManagerNativeUnlockId: String?,
        var adManagerNativePostcallId: String?,
        var adManagerInterstitialPostcallId: String?,
        var adMobNativeUnlockId: String?,
        var adMobNativePostcallId: String?,
        var adMobInterstitialPostcallId: String?
) {
    /**
     * All six ids start null.
     */
    constructor() : this(null, null, null, null, null, null)
}
