/*
 * Checks that showing an ad fires its impression URL, and that a failed impression is stored and
 * sent again later. Each test downloads the ads and opens the overlay for one ad. It then reads
 * the impressions the server has received and the ImpressionTagsDao table. The second test also
 * runs the repository's resend step by hand.
 */
package com.pelsarix.rallatro.ads

import com.pelsarix.rallatro.utils.data.database.ImpressionTagsDao
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImpressionTagTest : AdsHost() {
    /**
     * The URL the server should receive for an ad: the ad id goes in the path and the same msisdn
     * that registration uses goes in the query.
     */
    private fun tagOf(adId: String) = "https://ads.example/impression/$adId?msisdn=923001234567"

    @Test
    fun theAdsImpressionTagIsCalledWhenItShows() {
        downloadAds()
        val overlay = openOverlay(image)!!

        screenshot(overlay, "ad_impression")
        waitFor { server.impressions().firstOrNull { it == tagOf(image) } }
        // An impression that went through leaves no row behind to resend.
        assertTrue(ImpressionTagsDao().getImpressionTags().isEmpty())
    }

    @Test
    fun aFailedImpressionIsKeptAndSentOnTheNextRun() {
        downloadAds()
        // Only the video's impression path fails, so the one stored row must belong to the video.
        server.failNext("impression/$video", 500)
        val overlay = openOverlay(video)!!

        screenshot(overlay, "ad_impression_failed")
        val kept = waitFor { ImpressionTagsDao().getImpressionTags().singleOrNull() }
        // The row keeps both the ad id and the full tag, so the resend can send the URL unchanged.
        assertEquals(listOf(video, tagOf(video)), listOf(kept.adsId, kept.impressionTag))
        assertTrue(tagOf(video) !in server.impressions())

        // Runs the resend directly rather than through a worker. After it, the tag has reached the
        // server and the table is empty.
        runBlocking { component.getDefaultImpressionTagsRepository().multipleImpressionEndpointClicks() }

        assertTrue(tagOf(video) in server.impressions())
        assertTrue(ImpressionTagsDao().getImpressionTags().isEmpty())
    }
}
