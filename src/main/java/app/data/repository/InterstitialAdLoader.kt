/*
 * Declares loading of native post-call ads, native unlock ads and interstitial ads from AdUnits,
 * and showing an interstitial in an Activity. The ById variants also take an ad manager flag and a
 * flag saying whether a request was already made once. showInterstitialAd takes no ad argument, so
 * it can show only what an earlier load kept. User may be null in every loader.
 */
package app.data.repository

import android.app.Activity
import android.content.Context
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.AdUnits

interface InterstitialAdLoader {

    fun loadNativePostCallAdById(context: Context, isAdManagerRequest: Boolean, adUnits: AdUnits, hasAlreadyRequestedOnce: Boolean, user: User?)
    fun loadNativeUnlockAdById(context: Context, isAdManagerRequest: Boolean, adUnits: AdUnits, hasAlreadyRequestedOnce: Boolean, user: User?)

    /**
     * context may be null here, unlike in the native loaders, which need a non-null Context.
     */
    fun loadInterstitialAd(context: Context?, adUnits: AdUnits, user: User?)

    fun loadInterstitialAdById(context: Context?, adUnits: AdUnits, hasAlreadyRequestedOnce: Boolean, isAdManagerRequest: Boolean, user: User?)

    fun loadUnifiedNativePostcallAd(context: Context, adUnits: AdUnits, user: User?)

    fun loadUnifiedNativeUnlockAd(context: Context, adUnits: AdUnits, user: User?)

    fun showInterstitialAd(activity: Activity)

}
