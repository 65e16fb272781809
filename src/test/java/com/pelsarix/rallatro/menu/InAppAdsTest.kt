/*
 * Exercises the in-app ads tab, which lists downloaded ad videos and lets the user refresh them.
 * The @Before method loads configuration, so every test starts with it. openAds launches the menu,
 * selects tab index 2 and casts the current page to InternalAdsFragment. The tests check three
 * things: prepared ad files appear as two rows and a tapped row opens the video player child
 * fragment; refresh sends one active-ads request and four download reports; and refresh is refused
 * while the telephony shadow reports roaming.
 */
package com.pelsarix.rallatro.menu

import android.media.MediaPlayer
import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.pelsarix.rallatro.app_blocks.fragments.InternalAdsFragment
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.ui.base_fragments.AdsDisplayFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVideoView
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InAppAdsTest : MenuHost() {
    @Before
    fun configuration() {
        runBlocking { component.getConfigurationRallaTroLogic().loadConfiguration(null, null, true, false) }
    }

    private fun openAds(): Pair<InitActivity, InternalAdsFragment> {
        val activity = launch()
        activity.findViewById<TabLayout>(R.id.tablayout).getTabAt(2)!!.view.performClick()
        idle()
        return activity to page(activity) as InternalAdsFragment
    }

    @Test
    fun downloadedAdsAreListedAndATappedOnePlays() {
        // Prepares the ad files before the tab opens, so the list has entries when it first binds.
        runBlocking { component.getAdsLogic().prepareAdsFiles(true, true) }
        val (activity, ads) = openAds()
        val list = ads.requireView().findViewById<RecyclerView>(R.id.rvAds)
        waitFor { list.findViewHolderForAdapterPosition(0) }
        screenshot(activity, "inappads")
        assertEquals(2, list.adapter!!.itemCount)

        val rows = (0 until 2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Clicks the row whose text or content description contains the label. first throws if no
        // row matches, which fails the test.
        rows.first { row -> ArrayList<View>().also { row.findViewsWithText(it, "Sample Phone", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION or View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
            .performClick()
        idle()
        // The tapped ad is shown in a child fragment under the video ad tag, with arguments that
        // mark it as an internal ad.
        val player = ads.findChildFragmentByTag(AdsDisplayFragment.VIDEO_AD_FRAGMENT_TAG)!!
        assertTrue(player.requireArguments().getBoolean(AdsDisplayFragment.INTERNAL_AD_KEY))
        val view = player.requireView().findViewById<VideoView>(R.id.videoContainer)
        val clip = shadowOf(view).videoURIString
        assertTrue(clip.endsWith("5f1a00000000000000000101.mp4"))

        // Android's media framework prepares the clip and tells the view.
        val path = Uri.parse(clip).path!!
        // MediaInfo(2000, 0) gives the clip a 2000 ms duration and no preparation delay, so
        // prepare() on the MediaPlayer completes at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(2000, 0))
        val media = MediaPlayer().apply { setDataSource(path); prepare() }
        shadowOf(view).onPreparedListener.onPrepared(media)
        idle()
        assertEquals(ShadowVideoView.START, shadowOf(view).currentVideoState)
        screenshot(activity, "inappads-playing")
    }

    @Test
    fun refreshDownloadsTheAds() {
        val (_, ads) = openAds()
        val refresh = ads.requireView().findViewById<View>(R.id.btnRefreshAds)
        assertEquals(View.VISIBLE, refresh.visibility)

        // The counts are taken before the click because requests made while opening the tab are
        // already recorded. The assertions check only the increase.
        val requests = server.received("users/activeAdsForUser").size
        val reports = server.received("users/downloadedAds").size
        refresh.performClick()
        // The app reports its downloaded ads after each of the four it gets.
        waitFor(30) { server.received("users/downloadedAds").size.takeIf { it == reports + 4 } }
        val list = ads.requireView().findViewById<RecyclerView>(R.id.rvAds)
        waitFor { list.adapter!!.itemCount.takeIf { it == 2 } }
        assertEquals(requests + 1, server.received("users/activeAdsForUser").size)
    }

    @Test
    fun refreshWhileRoamingDownloadsNothing() {
        // Roaming is set before launch. The refresh click is then turned down with the roaming
        // toast, sends no active-ads request and leaves the button clickable.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setIsNetworkRoaming(true)
        val (_, ads) = openAds()

        val requests = server.received("users/activeAdsForUser").size
        val refresh = ads.requireView().findViewById<View>(R.id.btnRefreshAds)
        refresh.performClick()
        idle()
        assertEquals(app.getString(R.string.error_roaming), ShadowToast.getTextOfLatestToast())
        assertEquals(requests, server.received("users/activeAdsForUser").size)
        assertTrue(refresh.isClickable)
    }
}
