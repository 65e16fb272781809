package app.rallatro.repository

import android.content.Context
import com.pelsarix.rallatro.utils.data.models.helpers.AdUnits
import com.pelsarix.rallatro.utils.data.models.helpers.enums.GoogleAdType
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Contract over Google Mobile Ads. isNativeAdValid accepts null and getAdUnits may return null, so
 * callers must check both. Only these calls are shown here.
 */
interface GoogleAdsProvider {

    fun isModeSupported(mode: String): Boolean

    fun isAdsLoaded(): Boolean

    fun isNativeAdsEnabled(): Boolean

    fun isBannerEnabled(): Boolean

    fun isInterstitialEnabled(): Boolean

    /**
     * Checks if a NativeAd is valid.
     *
     * @param nativeAd The NativeAd.
     * @return `true` if the ad is valid, `false` otherwise.
     */
    fun isNativeAdValid(nativeAd: NativeAd?): Boolean

    /**
     * Retrieves the ad units.
     *
     * @return The ad units, or null.
     */
    val adUnits: AdUnits?

    /**
     * Retrieves the Google ad type.
     *
     * @return The Google ad type.
     */
    fun getGoogleAdType(): GoogleAdType

    /**
     * Reloads the ads.
     */
    fun reloadAds()

    /**
     * Preloads the ads.
     */
    fun preloadAds(context: Context?, downloadInBackground: Boolean)
}
