/*
 * Covers active notifications, push notification info, the task scheduler and Google ad loading
 * for a registered user with configuration loaded. Notification sync runs under WorkManager's test
 * setup with a synchronous executor, so the NotifyWorker runs inside the sync call and its
 * notification can be read from the shadow NotificationManager. The scheduler test records the
 * start and then the successful end of one task, and checks that the task is no longer due and
 * that its runs are reported. The Google test loads ads twice, once before and once after the
 * configuration turns them on and supplies ad unit ids.
 */
package com.pelsarix.rallatro.utils.data.logic

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.repositories.DefaultActiveNotificationsRepository
import com.pelsarix.rallatro.utils.services.workers.NotifyWorker
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.orm.SugarRecord
import dagger.Lazy
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsAndSchedulerTest : StandInTest() {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun register() {
        registerUser()
        loadConfiguration()
    }

    @Test
    fun activeNotificationsAreStoredAndShownOnce() {
        // The worker factory builds NotifyWorker as its Hilt factory does.
        val notifications = DefaultActiveNotificationsRepository(graph.api, Lazy { error("no request") })
        // Ignores workerClassName and always builds a NotifyWorker wired to the repository above.
        val workers = object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker =
                NotifyWorker(appContext, workerParameters, notifications)
        }
        // SynchronousExecutor runs enqueued work on the calling thread, so the notification is
        // already posted when syncActiveNotifications returns.
        WorkManagerTestInitHelper.initializeTestWorkManager(
            context, Configuration.Builder().setExecutor(SynchronousExecutor()).setWorkerFactory(workers).build()
        )

        runBlocking { graph.activeNotificationsLogic().syncActiveNotifications() }

        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Exactly one notification is posted, and its stored row is marked as shown.
        assertEquals(listOf("New ads"), shown.map { it.extras.getString("android.title") })
        assertTrue(SugarRecord.listAll(ActiveNotifications::class.java).single().notificationShown == true)
    }

    @Test
    fun pushNotificationInfoIsSent() {
        val info = PushNotificationInfo(Date(), false, true, true, true, "ALL", "HIGH")

        val result = runBlocking { graph.pushNotificationLogic().sendPushNotificationInfo(info) }

        assertTrue(result is ApiResult.SuccessResult)
        assertTrue(server.received("users/pushNotificationInfo").single().contains("HIGH"))
    }

    @Test
    fun aTaskIsDueUntilItEndsWellThenItsRunsAreReported() {
        val scheduler = graph.taskScheduler()
        // A task with no recorded run is due.
        assertTrue(scheduler.isTaskDue("SETUP_NOTIFICATIONS"))

        // The first record opens a run with a start time; the second closes it with an end time,
        // the SUCCESS status and the code 200.
        scheduler.recordTaskRun("SETUP_NOTIFICATIONS", Date(), null, null, null)
        scheduler.recordTaskRun("SETUP_NOTIFICATIONS", null, Date(), Status.SUCCESS.status, "200")
        // Read before cleanUpTasks, so the due check sees the run exactly as it was recorded.
        val dueAfterSuccess = scheduler.isTaskDue("SETUP_NOTIFICATIONS")
        runBlocking { scheduler.cleanUpTasks() }

        assertEquals(false, dueAfterSuccess)
        assertTrue(server.received("users/mobileTaskInfo").last().contains("SETUP_NOTIFICATIONS"))
    }

    @Test
    fun googleAdsLoadOnlyWhenTheConfigurationEnablesThemWithItsAdUnits() {
        shadowOf(context).grantPermissions(Manifest.permission.CALL_PHONE)
        val google = graph.googleAdsLogic()

        google.preloadAds(context, false)
        // Idling the main looper runs whatever preloadAds posted to it.
        shadowOf(Looper.getMainLooper()).idle()
        // Under the downloaded configuration, Google ads do not support unlock.
        assertFalse(google.isModeSupported("unlock"))

        val repository = graph.configurationRepository()
        // Turns Google ads on and fills in interstitial and native unit ids for both ad services;
        // the same native id serves postcall and unlock.
        repository.updateRallaTroConfiguration(repository.getRallaTroConfiguration()!!.apply {
            googleAdsEnabled = true
            googleAdUnits_adManagerInterstitialPostcallId = "/1/interstitial"
            googleAdUnits_adManagerNativePostcallId = "/1/native"
            googleAdUnits_adManagerNativeUnlockId = "/1/native"
            googleAdUnits_adMobInterstitialPostcallId = "ca-app-pub-1/1"
            googleAdUnits_adMobNativePostcallId = "ca-app-pub-1/2"
            googleAdUnits_adMobNativeUnlockId = "ca-app-pub-1/2"
        })
        google.preloadAds(context, false)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(google.isModeSupported("unlock"))
        assertTrue(google.isAdsLoaded())
    }
}
