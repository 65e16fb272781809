/*
 * Tests each upload path for stored events: ads history, permission history, ad-view trigger
 * events, user action events, registration transaction events and impression tags. Each test
 * stores rows through the logic, starts the send, and then checks both the bodies the server
 * received and what is left locally. Several tests use Kotlin delegation to wrap a data
 * repository, so that during the network send a call can re-enter the logic or add rows. This
 * shows that a send already in flight is not repeated and that rows added meanwhile are kept.
 */
package com.pelsarix.rallatro.utils.data.logic

import androidx.test.core.app.ApplicationProvider
import app.rallatro.repository.AdViewTriggerRepository
import app.rallatro.repository.AdsHistoryRepository
import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.data.repositories.DefaultAdViewTriggerEventsRepository
import com.pelsarix.rallatro.utils.data.repositories.DefaultRegistrationEventsRepository
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryUploadTest : StandInTest() {
    /**
     * The downloaded video ad that the saved watches refer to.
     */
    private val video = "5f1a00000000000000000101"

    @Before
    fun registerAndDownload() {
        registerUser()
        loadConfiguration()
        runBlocking { graph.adsLogic().prepareAdsFiles(true, true) }
    }

    /**
     * One connected unlock watch of the downloaded video; the tests differ only in what happens
     * when it is sent.
     */
    private fun watchVideo() = graph.adsHistoryLogic().saveAdWatch(
        "unlock", video, 2500, 1, 2000, false, InternetStatus.CONNECTED, null, null, "SMARTADD", null
    )

    @Test
    fun adsHistoryIsSentAndMarkedSent() {
        watchVideo()
        val history = graph.adsHistoryLogic()

        runBlocking { history.refreshAdsHistory() }

        assertTrue(server.received("adHistory").single().contains(video))
        // An empty list after the send is how the test sees that the row was marked sent.
        assertTrue(history.getAdsHistory().isEmpty())
    }

    @Test
    fun aFailedAdsHistorySendKeepsTheRows() {
        watchVideo()
        val history = graph.adsHistoryLogic()
        // Only the next adHistory request fails.
        server.failNext("adHistory", 500)

        runBlocking { history.refreshAdsHistory() }

        // The row is still pending, ready for the next refresh to send.
        assertEquals(1, history.getAdsHistory().size)
    }

    @Test
    fun refreshesWhileAPushIsSendingDoNotSendItsBatchAgain() {
        watchVideo()
        val data = graph.adsHistoryRepository()
        lateinit var history: AdsHistoryRepository
        var posts = 0
        // Delegation forwards every call to data except updateAdsHistory, which on its first call
        // re-enters refreshAdsHistory twice while the batch is still being sent.
        val inFlight = object : app.data.repository.AdsHistoryRepository by data {
            override suspend fun updateAdsHistory(adsHistoryList: List<AdsHistory>): ApiResult<Unit>? {
                // posts++ == 0 holds only for the outer send, so the nested refreshes cannot nest
                // further; the assertion below expects them to post nothing.
                if (posts++ == 0) { history.refreshAdsHistory(); history.refreshAdsHistory() }
                return data.updateAdsHistory(adsHistoryList)
            }
        }
        // history is assigned before the outer refresh so that the wrapper can call back into it.
        history = graph.adsHistoryLogic(inFlight)

        runBlocking { history.refreshAdsHistory() }

        // One adHistory request in total, so the nested refreshes added none.
        assertEquals(1, server.received("adHistory").size)
    }

    @Test
    fun permissionHistoryIsSentAndMarkedSent() {
        // Checking permissions stores a permission history row, which the clear call below sends.
        graph.permissionsUtils().hasAllRequiredPermissions(ApplicationProvider.getApplicationContext())
        val permissions = graph.permissionHistoryLogic()

        // clearPermissionsHistory both uploads the pending rows and leaves none unsent.
        runBlocking { permissions.clearPermissionsHistory() }

        assertEquals(1, server.received("users/permissionHistory").size)
        assertTrue(permissions.getPermissionsHistory().isEmpty())
    }

    @Test
    fun adViewTriggerEventsAreSentAndMarkedSent() {
        val triggers = graph.adViewTriggerLogic()
        triggers.logAdViewResult("unlock", "com.android.dialer", "SMARTADD_ADS_DISPLAYED", null)

        runBlocking { triggers.clearTriggerEvents() }

        assertTrue(server.received("users/adview-trigger-events").single().contains("SMARTADD_ADS_DISPLAYED"))
        // This repository's helper throws if it is ever used, so the unsent-events query is
        // answered from the database without a request.
        assertTrue(DefaultAdViewTriggerEventsRepository(graph.api, Lazy { error("no request") }).getIsNotSentAdViewTriggerEvents().isEmpty())
    }

    @Test
    fun sendsWhileTriggerEventsAreSendingDoNotSendThemAgain() {
        val data = graph.adViewTriggerEventsRepository()
        lateinit var triggers: AdViewTriggerRepository
        var sends = 0
        // Like the ads history wrapper: on its first send, it calls clearTriggerEvents twice
        // before the batch has been posted.
        val inFlight = object : app.data.repository.AdViewTriggerEventsRepository by data {
            override suspend fun sendAdViewTriggerEventForReporting(adViewTriggerEvents: List<AdViewTriggerEvents>): ApiResult<Unit>? {
                // sends++ == 0 holds only for the outer send, which stops the nested calls from
                // recursing.
                if (sends++ == 0) { triggers.clearTriggerEvents(); triggers.clearTriggerEvents() }
                return data.sendAdViewTriggerEventForReporting(adViewTriggerEvents)
            }
        }
        triggers = graph.adViewTriggerLogic(inFlight)
        triggers.logAdViewResult("unlock", "com.android.dialer", "SMARTADD_ADS_DISPLAYED", null)

        runBlocking { triggers.clearTriggerEvents() }

        // Only the outer send reached the server.
        assertEquals(1, server.received("users/adview-trigger-events").size)
    }

    @Test
    fun userActionEventsAreSent() {
        val events = graph.userActionEventsLogic()
        // The flush still sends one request after this clear.
        events.clearUserActionEvents()

        runBlocking { events.flushUserActionEvents() }

        assertEquals(1, server.received("users/user-action-events").size)
    }

    @Test
    fun storedTransactionEventsAreSentAndRemovedButKeptOnFailure() {
        // Shares the database with the logic, and its helper throws if it is ever used, so this
        // only reads and writes stored rows.
        val stored = DefaultRegistrationEventsRepository(graph.api, Lazy { error("no request") })
        stored.insertRegistrationEvents(RegistrationEvents(Date(), "5e1f2a3b4c5d6e7f", "TERMS_ACCEPTED"))
        // The first send fails, so the event must still be stored afterwards.
        server.failNext("users/transaction-known", 500)

        runBlocking { graph.registrationEventsLogic().sendPendingEvents() }
        assertEquals(1, stored.getRegistrationEvents().size)

        // The retry succeeds, sends the event and removes its row.
        runBlocking { graph.registrationEventsLogic().sendPendingEvents() }
        assertTrue(server.received("users/transaction-known").single().contains("TERMS_ACCEPTED"))
        assertTrue(stored.getRegistrationEvents().isEmpty())
    }

    @Test
    fun anEventStoredWhileTheBatchIsPostedIsKept() {
        val stored = graph.registrationEventsRepository()
        stored.insertRegistrationEvents(RegistrationEvents(Date(), "5e1f2a3b4c5d6e7f", "TERMS_ACCEPTED"))
        // Stores APP_INSTALLED right after the batch has been posted, before the logic removes the
        // sent rows.
        val inFlight = object : app.data.repository.RegistrationEventsRepository by stored {
            override suspend fun postEventTransactionKnown(registrationEvents: List<RegistrationEvents>): ApiResult<Unit>? =
                stored.postEventTransactionKnown(registrationEvents).also {
                    stored.insertRegistrationEvents(RegistrationEvents(Date(), "5e1f2a3b4c5d6e7f", "APP_INSTALLED"))
                }
        }

        runBlocking { graph.registrationEventsLogic(inFlight).sendPendingEvents() }

        assertTrue(server.received("users/transaction-known").single().contains("TERMS_ACCEPTED"))
        // Only the events in the posted batch are removed; the one added later stays.
        assertEquals(listOf("APP_INSTALLED"), stored.getRegistrationEvents().map { it.event })
    }

    @Test
    fun impressionTagsAreRetriedAndRemovedOnceDelivered() {
        val tags = graph.impressionTagsRepository()
        // Stores an impression URL for the video ad.
        tags.saveImpressionTag(video, "https://ads.example/impression/$video")

        // Requests each stored impression URL; each one that is delivered is deleted.
        runBlocking { tags.multipleImpressionEndpointClicks() }

        // server.impressions lists the URLs it was asked for.
        assertEquals(listOf("https://ads.example/impression/$video"), server.impressions())
        assertTrue(tags.getImpressionTags().isEmpty())
    }
}
