/*
 * Builds Google Mobile Ads requests and loaders for native and interstitial ads, and labels a
 * loaded native ad by its mediation adapter. Both load methods pass their isAdManagerRequest flag
 * and user to buildAdRequest. A true flag yields a request that carries the user's age group,
 * city, marital status, gender and interests as custom targeting, while a false flag yields a
 * request with no targeting. Native loads also go through getAdLoaderBuilder, which asks for
 * custom video controls on Ad Manager requests. Results reach the caller only through the supplied
 * callbacks.
 */
package com.pelsarix.rallatro.utils.data.api

import android.content.Context

import com.pelsarix.rallatro.utils.data.models.User
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import java.util.Calendar
import java.util.Calendar.YEAR

class GoogleAdsApi {
    /**
     * Custom targeting is filled only for Ad Manager requests. Each user field is added only when
     * it is non-null, so a null user gives a request with no targeting keys.
     */
    private fun buildAdRequest(
        isAdManagerRequest: Boolean,
        user: User?
    ): AdManagerAdRequest {
        return if (isAdManagerRequest) {
            AdManagerAdRequest
                .Builder()
                .apply {
                    val dob = Calendar.getInstance()
                    // Without a date of birth no age key is added, and the Calendar created above
                    // is never read.
                    user?.dob?.let {
                        dob.time = it

                        // Age counts whole years, so it goes up by one only once the birthday
                        // has been reached in the current year.
                        val now = Calendar.getInstance()
                        var age = now[YEAR] - dob[YEAR]
                        // For example, a year difference of 35 with the birth month still ahead
                        // this year gives 34, which maps to "25-34". In the birth month itself, a
                        // birth day still ahead also subtracts one.
                        if (now[Calendar.MONTH] < dob[Calendar.MONTH] ||
                            (now[Calendar.MONTH] == dob[Calendar.MONTH] &&
                                now[Calendar.DAY_OF_MONTH] < dob[Calendar.DAY_OF_MONTH])
                        ) {
                            age--
                        }

                        // The ranges are inclusive and cover 0 to 74 with no gaps. An age of 75 or
                        // more lands in "75-100", and so does a negative age from a date of birth
                        // later than today.
                        val ageGroup = when (age) {
                            in 0..12 -> "0-12"
                            in 13..17 -> "13-17"
                            in 18..24 -> "18-24"
                            in 25..34 -> "25-34"
                            in 35..44 -> "35-44"
                            in 45..54 -> "45-54"
                            in 55..64 -> "55-64"
                            in 65..74 -> "65-74"
                            else -> "75-100"
                        }
                        addCustomTargeting("age", ageGroup)
                    }
                    user?.city?.let {
                        addCustomTargeting("city", it)
                    }
                    user?.maritalStatus?.let {
                        addCustomTargeting("maritalStatus", it)
                    }
                    user?.sex?.let {
                        addCustomTargeting("gender", it)
                    }
                    // An empty value is skipped, so the userInterests key is sent only when it
                    // holds something.
                    user?.userInterests?.let {
                        if (it.isNotEmpty()) {
                            addCustomTargeting("userInterests", it)
                        }
                    }
                }
                .build()
        } else {
            AdManagerAdRequest
                .Builder()
                .build()
        }
    }

    /**
     * Always returns a builder for the given ad unit. For Ad Manager requests it adds native
     * options that request custom video controls; otherwise no native options are set here.
     */
    fun getAdLoaderBuilder(
        context: Context,
        isAdManagerRequest: Boolean,
        adUnitID: String
    ): AdLoader.Builder? {
        return if (isAdManagerRequest) {
            AdLoader.Builder(
                context,
                adUnitID
            )
                .withNativeAdOptions(
                    NativeAdOptions
                        .Builder()
                        .setVideoOptions(
                            VideoOptions
                                .Builder()
                                .setCustomControlsRequested(true)
                                .build()
                        )
                        .build()
                )
        } else {
            AdLoader.Builder(
                context,
                adUnitID
            )
        }
    }

    /**
     * Loads one interstitial, whose request carries targeting only when isAdManagerRequest is
     * true. The callback object first calls the base method, then forwards the SDK's failure or
     * success to the matching lambda.
     */
    fun getInterstitialAd(
        context: Context,
        adUnitId: String,
        isAdManagerRequest: Boolean,
        onAdLoaded: (AdManagerInterstitialAd) -> Unit,
        onAdFailedToLoad: (LoadAdError) -> Unit,
        user: User?
    ) {
        AdManagerInterstitialAd.load(
            context,
            adUnitId,
            buildAdRequest(
                isAdManagerRequest,
                user
            ),
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    onAdFailedToLoad.invoke(loadAdError)
                }

                override fun onAdLoaded(ad: AdManagerInterstitialAd) {
                    super.onAdLoaded(ad)
                    onAdLoaded.invoke(ad)
                }
            }
        )
    }

    /**
     * Registers the native-ad handler and the listener on the builder, then builds the loader and
     * calls loadAd with a fresh request. Both are set before build, so the built loader carries
     * them.
     */
    fun getNativeAdById(
        context: Context,
        isAdManagerRequest: Boolean,
        adUnitID: String,
        onStart: (NativeAd) -> Unit,
        onAdLoaded: () -> Unit,
        onAdFailedToLoad: (LoadAdError) -> Unit,
        onAdImpression: () -> Unit,
        onAdClicked: () -> Unit,
        user: User?
    ) {
        val adLoaderBuilder = getAdLoaderBuilder(
            context = context,
            isAdManagerRequest = isAdManagerRequest,
            adUnitID = adUnitID
        )
        adLoaderBuilder?.apply {
            // The NativeAd object reaches the caller only through onStart; the onAdLoaded lambda
            // below carries no argument.
            forNativeAd { ad ->
                onStart.invoke(ad)
            }
            withAdListener(
                object : AdListener() {
                    // Click and impression call the lambda first and then the base AdListener
                    // method, while failure and load call only the lambda.
                    override fun onAdClicked() {
                        onAdClicked.invoke()
                        super.onAdClicked()
                    }

                    override fun onAdFailedToLoad(error: LoadAdError) {
                        onAdFailedToLoad.invoke(error)
                    }

                    override fun onAdImpression() {
                        onAdImpression.invoke()
                        super.onAdImpression()
                    }

                    override fun onAdLoaded() {
                        onAdLoaded.invoke()
                    }
                }
            )
                .build()
                .loadAd(
                    buildAdRequest(
                        isAdManagerRequest = isAdManagerRequest,
                        user
                    )
                )
        }
    }

    /**
     * Maps the mediation adapter class of the ad's response to a label. The AdMob adapter gives an
     * Ad Manager or AdMob label depending on the flag, and the second listed adapter gives its own
     * label. Anything else, including a null ad or missing response info, gives
     * "PROGRAMMATIC_UNDEFINED".
     */
    fun setAdapterClassName(
        ad: NativeAd?,
        isAdManagerRequest: Boolean
    ): String {
        return if (ad?.responseInfo?.mediationAdapterClassName == "com.google.ads.mediation.admob.AdMobAdapter")
            if (isAdManagerRequest) "PROGRAMMATIC_AD_MANAGER" else "PROGRAMMATIC_AD_MOB"
        else if (ad?.responseInfo?.mediationAdapterClassName == "com.google.ads.mediation.facebook.FacebookMediationAdapter")
            "PROGRAMMATIC_FACEBOOK" else "PROGRAMMATIC_UNDEFINED"
    }
}
