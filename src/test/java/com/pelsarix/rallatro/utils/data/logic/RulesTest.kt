/*
 * Robolectric tests of the ad and scheduling rules that the base test's object graph provides: the
 * daily ad cap, the time slots of each instance, the cache cutoff and when scheduled tasks fall
 * due. Most tests first load the configuration and then change one field of the stored RallaTro
 * configuration, so each rule is checked against a known setting.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.CacheDates
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesTest : StandInTest() {

    /**
     * Blocks on the suspending load so the configuration is stored before the test reads it back
     * and changes it.
     */
    private fun loadAnonymousConfiguration() =
        runBlocking { graph.configurationLogic().loadConfiguration(null, null, true, true) }

    @Test
    fun theDailyCapAppliesOnlyWithAConfigurationAndFromMaxAdsPerDayOn() {
        val selector = graph.adSelector()
        val history = graph.adsHistoryLogic()
        history.saveAdWatch("unlock", "000000000000000000000000", 2500, 1, 2000, false, InternetStatus.CONNECTED, null, null, "GOOGLE_BANNER", null)
        // With no configuration loaded, one saved watch still gives false.
        assertFalse(selector.isAdDisplayAllowed())

        loadAnonymousConfiguration()
        val repository = graph.configurationRepository()
        repository.updateRallaTroConfiguration(repository.getRallaTroConfiguration()!!.apply { maxAdsPerDay = 2 })
        // The cap is now 2 and one watch is saved, so the check still gives false.
        assertFalse(selector.isAdDisplayAllowed())

        history.saveAdWatch("unlock", "000000000000000000000000", 2500, 1, 2000, false, InternetStatus.CONNECTED, null, null, "GOOGLE_BANNER", null)
        // The second watch reaches maxAdsPerDay = 2, and only then does the check turn true.
        assertTrue(selector.isAdDisplayAllowed())
    }

    @Test
    fun eachInstanceGetsEveryNthSlotOfTheHourWithinTheSlotsPeriod() {
        loadAnonymousConfiguration()
        val repository = graph.configurationRepository()
        repository.updateRallaTroConfiguration(repository.getRallaTroConfiguration()!!.apply { slotsTotalPeriod = 30 })

        // A period of 30 split three ways gives 10-minute slots. Instance 1 takes 10 to 20, and
        // the period repeats from 30, which gives 40 to 50.
        val slots = graph.adSelector().calculateTimeslots(3, 1)

        assertEquals(listOf(10L to 20L, 40L to 50L), slots.map { it.start to it.end })
    }

    @Test
    fun cachedDataReachesBackFourteenDays() {
        // 14 days of 86,400,000 ms each.
        val expected = System.currentTimeMillis() - 14 * 86_400_000L

        // The one-second margin covers the time between the two clock reads.
        assertTrue(Math.abs(CacheDates.cacheCutoffDate().time - expected) < 1_000)
    }

    @Test
    fun historyTasksAreDueAfterFiveMinutesOtherTasksAfterTheSyncIntervalAndFailedOnesAtOnce() {
        loadAnonymousConfiguration()
        val scheduler = graph.taskScheduler()
        // 360,000 ms is six minutes, one past the five-minute wait for history tasks.
        val sixMinutesAgo = Date(System.currentTimeMillis() - 360_000)

        scheduler.recordTaskRun("PUSH_AD_HISTORY", null, sixMinutesAgo, Status.SUCCESS.status, "200")
        scheduler.recordTaskRun("SETUP_NOTIFICATIONS", null, sixMinutesAgo, Status.SUCCESS.status, "200")
        scheduler.recordTaskRun("TRANSACTION_EVENTS", null, Date(), Status.FAILED.status, "500")

        assertTrue(scheduler.isTaskDue("PUSH_AD_HISTORY"))
        // A six-minute-old success is not due, so the loaded configuration's sync interval must be
        // longer than six minutes.
        assertFalse(scheduler.isTaskDue("SETUP_NOTIFICATIONS"))
        // A failed run is due at once, even though it was recorded just now.
        assertTrue(scheduler.isTaskDue("TRANSACTION_EVENTS"))
    }
}
