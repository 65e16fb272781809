package com.pelsarix.rallatro.ads

import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.VideoView
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdServerStandIn
import com.pelsarix.rallatro.AppHost
import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.specific_utils.ScreenUnlockUtils
import com.pelsarix.rallatro.utils.data.database.GoogleAdsDao
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.specific_utils.BaseSchedulerTasks
import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity2
import dagger.hilt.EntryPoints
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Ads downloaded from the stand-in for a registered user, and the overlay opened as the receivers open it (on a phone-sized screen). */
@Config(qualifiers = "w360dp-h800dp")
abstract class AdsHost : AppHost() {
    val video = "5f1a00000000000000000101"
    val image = "5f1a00000000000000000102"
    val html = "5f1a00000000000000000103"
    val survey = "5f1a00000000000000000104"

    /** The app's singletons, through the entry point its component implements for the scheduler tasks. */
    val component: BaseSchedulerTasks.BaseSchedulerTasksInterface
        get() = EntryPoints.get(app, BaseSchedulerTasks.BaseSchedulerTasksInterface::class.java)

    @Before
    fun newProcess() {
        // Each test is a fresh process: no overlay showing, no Google ad loaded.
        BaseActivity2.isOverlayShowing = false
        GoogleAdsDao.interstitialAd = null
        GoogleAdsDao.nativeUnlockAdUnified = null
        GoogleAdsDao.nativePostcallAdUnified = null
        GoogleAdsDao.interstitialAdResponseId = null
        GoogleAdsDao.showInterstitialWhenDeviceLocked = false
        GoogleAdsDao.isInterstitialAdViewed = true
        GoogleAdsDao.isNativeUnifiedCustomUnlockAdViewed = true
        GoogleAdsDao.isNativeUnifiedCustomPostcallAdViewed = true
        AdServerStandIn.loadError = null
    }

    /** Registers a user with the stand-in, loads the configuration and downloads the ads, as the app does once registered. */
    fun downloadAds() {
        registerUser()
        runBlocking { component.getAdsLogic().prepareAdsFiles(true, true) }
    }

    /** Registers a user with the stand-in and loads the configuration. */
    fun registerUser() = runBlocking {
        val msisdn = "923001234567"
        // A phone has an id; Robolectric's has none until one is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f")
        val users = component.getUserRepository()
        val uuid = AdsStorage.getDeviceId(app)
        val language = Locale.getDefault().language
        val token = users.registerMsisdn(msisdn, uuid, null, null, language, AdsStorage.getAppVersion())!!.data!!.token
        server.smsCodeFor(msisdn)?.let { users.validateSMSRegistrationCode(msisdn, uuid, it, language) }
        users.insertUser(User(token, msisdn, Date(0), "M", "SINGLE", null, "Karachi", true, RegistrationStatus.REGISTERED.statusString))
        component.getConfigurationRallaTroLogic().loadConfiguration(null, null, true, false)
    }

    fun idleFor(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    /** The ad screen the overlay's graph started with. */
    fun adFragment(overlay: OverlayActivity): Fragment = overlay.getNavHostFragment()!!.childFragmentManager.fragments.single()

    /** The media framework prepares the clip the video view was given ([millis] long) and returns its player. */
    fun prepareClip(videoView: VideoView, millis: Int): MediaPlayer {
        val clip = Uri.parse(shadowOf(videoView).videoURIString)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, clip), ShadowMediaPlayer.MediaInfo(millis, 0))
        val player = MediaPlayer().apply { setDataSource(app, clip); prepare() }
        shadowOf(videoView).setDuration(millis)
        shadowOf(videoView).onPreparedListener.onPrepared(player)
        idle()
        return player
    }

    /** Waits up to 5 s for work the app runs on its background threads (and hands back to the main thread) to give a value. */
    fun <T> waitFor(value: () -> T?): T {
        repeat(50) {
            idle()
            value()?.let { return it }
            Thread.sleep(100)
        }
        return value()!!
    }

    /** Opens the overlay with ScreenUnlockUtils as the receivers do; null when it starts nothing. */
    fun openOverlay(adId: String?, isUnlockAd: Boolean = true, isBannerAd: Boolean = false): OverlayActivity? {
        ScreenUnlockUtils().startOverlayActivity(app, adId, isUnlockAd, isBannerAd)
        val intent = shadowOf(app).nextStartedActivity ?: return null
        return Robolectric.buildActivity(OverlayActivity::class.java, intent).setup().get().also { idle() }
    }
}
