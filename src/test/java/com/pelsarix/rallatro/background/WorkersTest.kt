/*
 * Runs the app's periodic works through the test WorkManager. Setup registers the user, grants
 * permissions and binds the service, and then initBackgroundTasks enqueues the works. The first
 * test waits for the background task worker to post a report naming each scheduler task it ran.
 * The second waits for the unlock receiver worker to start the screen-unlock service again after
 * it was destroyed.
 */
package com.pelsarix.rallatro.background

import android.app.NotificationManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelsarix.rallatro.RallaTroApplication
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService
import com.pelsarix.rallatro.services.WorkManagerService
import com.pelsarix.rallatro.utils.data.database.AdsDao
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController

@RunWith(RobolectricTestRunner::class)
class WorkersTest : BackgroundHost() {
    /**
     * Kept so the second test can destroy the bound service.
     */
    private lateinit var service: ServiceController<ScreenUnlockBroadcastService>

    @Before
    fun periodicWork() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as RallaTroApplication).workManagerConfiguration)
        registerUser()
        grantPermissions()
        service = serviceCreatedOnBind()
    }

    @Test
    fun backgroundTaskWorkerRunsTheSchedulerTasksAndPostsTheirRuns() {
        WorkManagerService().initBackgroundTasks()

        // Waits for the report that contains DOWNLOAD_ADS; reports without it are skipped.
        waitUntil(30) { server.received("users/mobileTaskInfo").any { "DOWNLOAD_ADS" in it } }
        val runs = server.received("users/mobileTaskInfo").first { "DOWNLOAD_ADS" in it }
        listOf(
            "CONFIGURATION", "TRANSACTION_EVENTS", "USER_ACTION_EVENTS", "PUSH_AD_HISTORY", "AD_VIEW_TRIGGER_EVENTS",
            "PUSH_PERMISSIONS_HISTORY", "SETUP_NOTIFICATIONS", "DOWNLOAD_ADS"
        ).forEach { assertTrue(it, "\"taskName\":\"$it\"" in runs) }
        // Every ad row the download left must have its file on disk.
        assertTrue(AdsDao().getAllAds().all { it.inDisk == true })
    }

    @Test
    fun unlockReceiverWorkerRestartsTheStoppedService() {
        // The service stops; Android removes its notification with it.
        service.destroy()
        app.getSystemService(NotificationManager::class.java).cancel(BaseScreenUnlockBroadcastService.screenUnlockNotificationID)

        WorkManagerService().initBackgroundTasks()

        // The restart can come from the worker's thread, so the looper runs until the service
        // appears in the started list.
        waitUntil { ScreenUnlockBroadcastService::class.java.name in startedServices() }
    }
}
