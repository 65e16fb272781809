/*
 * Follows prepareAdsFiles from start to finish. When the network is allowed, it fetches the user's
 * active ads, deletes movie files that are no longer active, writes the video, its thumbnail, the
 * unpacked HTML and the other ad files, marks each stored row as on disk and reports the
 * downloaded ids to the server. While the phone is roaming, the same call sends no request and
 * stores nothing.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.content.Context
import android.telephony.TelephonyManager
import com.pelsarix.rallatro.utils.data.database.AdsDao
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdDownloadTest : StandInTest() {
    /**
     * The four ids the test server serves, one for each content kind the test checks.
     */
    private val video = "5f1a00000000000000000101"
    private val image = "5f1a00000000000000000102"
    private val html = "5f1a00000000000000000103"
    private val survey = "5f1a00000000000000000104"

    @Test
    fun activeAdsAreDownloadedUnpackedStoredAndReported() {
        registerUser()
        loadConfiguration()
        val movies = AdsStorage.getMoviesDir().apply { mkdirs() }
        // A movie file whose id is not among the active ads, so the download has to remove it.
        val outdated = File(movies, "5f1a00000000000000000999.mp4").apply { writeText("old") }

        runBlocking { graph.adsLogic().prepareAdsFiles(true, true) }

        assertFalse(outdated.exists())
        assertTrue(File(movies, "$video.mp4").exists())
        // Thumbnail names carry a suffix after the id, so only the prefix is checked.
        assertTrue(movies.list()!!.any { it.startsWith("${video}_thumbnail_") })
        // HTML ads are unpacked into a folder named after the id that holds index.html.
        assertTrue(File(movies, "$html/index.html").exists())
        val stored = AdsDao().getAllAds()
        assertEquals(setOf(video, image, html, survey), stored.filter { it.inDisk == true }.map { it._id }.toSet())
        assertEquals("RALLATRO", AdsDao().getAdById(video)!!.adServiceType)
        // The body of the last downloadedAds request must contain all four ids.
        val reported = server.received("users/downloadedAds").last()
        listOf(video, image, html, survey).forEach { assertTrue(reported.contains(it)) }
    }

    @Test
    fun roamingBlocksTheDownload() {
        registerUser()
        loadConfiguration()
        val telephony = RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Robolectric's TelephonyManager shadow makes the device report roaming.
        shadowOf(telephony).setIsNetworkRoaming(true)

        runBlocking { graph.adsLogic().prepareAdsFiles(true, true) }

        // Not even the list of active ads is requested while roaming.
        assertTrue(server.received("users/activeAdsForUser").isEmpty())
        assertTrue(AdsDao().getAllAds().isEmpty())
    }
}
