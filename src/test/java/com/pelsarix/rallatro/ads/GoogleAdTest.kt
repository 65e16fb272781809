/*
 * Robolectric tests of Google ads shown through the overlay. Each test starts from a registered
 * user with downloaded ads, CALL_PHONE granted and googleAdsEnabled switched on in the stored
 * configuration, then opens the overlay with the id held in google. The native and interstitial
 * tests call preload first, while the banner tests rely on the load done when the overlay opens.
 * The tests check which fragment is shown, what it displays, whether the overlay finishes after
 * the ad's time, and what is written to the ads history.
 */
package com.pelsarix.rallatro.ads

import android.Manifest
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdServerStandIn
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.app_blocks.fragments.GoogleBannerAdFragment
import com.pelsarix.rallatro.app_blocks.fragments.GoogleNonBannerAdFragment
import com.pelsarix.rallatro.utils.data.database.AdsHistoryDao
import com.pelsarix.rallatro.utils.data.database.ConfigurationRallaTroDao
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GoogleAdTest : AdsHost() {
    /**
     * The ad id for every overlay opened here; the interstitial test expects it as the history
     * row's _id.
     */
    private val google = "000000000000000000000000"

    /** A registered user with the core permission, and the server has turned Google ads on. */
    @Before
    fun googleAdsOn() {
        downloadAds()
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
        // The configuration is read, changed and written back so that later reads by the app see
        // Google ads turned on; the !! fails setup if downloadAds stored no configuration.
        val configurations = ConfigurationRallaTroDao()
        configurations.updateRallaTroConfiguration(configurations.getRallaTroConfiguration()!!.apply { googleAdsEnabled = true })
    }

    /** The background run preloads the Google ads. */
    private fun preload() {
        // Idling right after preloading runs the main-thread callbacks of the loads before any
        // overlay is opened.
        component.getGoogleAdsLogic().preloadAds(app, true)
        idle()
    }

    @Test
    fun nativeUnlockAdShowsInItsLayoutForItsTime() {
        preload()
        val overlay = openOverlay(google)!!
        val fragment = adFragment(overlay) as GoogleNonBannerAdFragment

        screenshot(overlay, "ad_google_native")
        // The native ad is drawn in a NativeAdView, which is the first child of the fragment's
        // googleAd container.
        val adView = fragment.googleAd.getChildAt(0) as NativeAdView
        assertEquals(AdServerStandIn.PLAIN_AD_HEADLINE, adView.findViewById<TextView>(R.id.ad_headline).text.toString())
        // After 13 s the ad's time has run out, so exactly one history row must exist and the
        // overlay must be finishing.
        idleFor(Duration.ofSeconds(13))

        val history = AdsHistoryDao().getAdsHistory().single()
        // The row records the unlock placement and the GOOGLE_NON_BANNER content type.
        assertEquals(listOf("unlock", AdContentType.GOOGLE_NON_BANNER.toString()), listOf(history.adType, history.adContentType))
        assertTrue(overlay.isFinishing)
    }

    @Test
    fun postcallInterstitialIsShownAndRecorded() {
        preload()
        val overlay = openOverlay(google, isUnlockAd = false)!!

        screenshot(overlay, "ad_google_interstitial")
        val history = AdsHistoryDao().getAdsHistory().single()
        // No idling is needed: the interstitial's history row already exists when openOverlay
        // returns.
        assertEquals(listOf(google, "postcall", "Interstitials"), listOf(history._id, history.adType, history.brand))
    }

    @Test
    fun loadedBannerShowsInItsLayout() {
        // There is no preload here; the banner loads when its fragment opens.
        val overlay = openOverlay(google, isBannerAd = true)!!
        val fragment = adFragment(overlay) as GoogleBannerAdFragment

        screenshot(overlay, "ad_google_banner")
        assertEquals(View.VISIBLE, fragment.bannerAdView.visibility)
        assertEquals(AdServerStandIn.PLAIN_AD_HEADLINE, (fragment.bannerAdView.getChildAt(0) as TextView).text.toString())
        // Idling 20 s runs out the banner's time, so the overlay must be finishing afterwards.
        idleFor(Duration.ofSeconds(20))
        assertTrue(overlay.isFinishing)
    }

    @Test
    fun aBannerThatFailsToLoadFallsBackToAnOwnAd() {
        // Setting loadError makes the banner's load fail when the fragment requests it.
        AdServerStandIn.loadError = LoadAdError(3, "No fill.")
        val overlay = openOverlay(google, isBannerAd = true)!!

        screenshot(overlay, "ad_google_banner_fallback")
        val fallback = overlay.getNavHostFragment()!!.navController.currentDestination!!.id
        // Any of the four own-ad destinations is accepted, since the test does not fix which one
        // the fallback picks.
        assertTrue(fallback in listOf(R.id.smartAddVideoAdFragment, R.id.smartAddImageAdFragment, R.id.smartAddHtmlAdFragment, R.id.smartAddSurveyAdFragment))
        assertTrue(adFragment(overlay) !is GoogleBannerAdFragment)
    }
}
