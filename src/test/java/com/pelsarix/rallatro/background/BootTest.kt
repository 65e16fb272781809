/*
 * Checks what a boot broadcast schedules. The test WorkManager is built from the app's own
 * configuration. With a registered user, boot enqueues two unique periodic works:
 * RallatroBackgroundTasks at the configured syncInterval and UnlockReceiver at fifteen minutes.
 * Without a user, neither work is enqueued.
 */
package com.pelsarix.rallatro.background

import android.content.Intent
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelsarix.rallatro.RallaTroApplication
import com.pelsarix.rallatro.utils.services.BaseWorkManagerService
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BootTest : BackgroundHost() {
    @Test
    fun bootEnqueuesTheBackgroundTasksAndTheUnlockReceiverWork() {
        // The test WorkManager must exist before the broadcast, because the boot handling enqueues
        // into it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as RallaTroApplication).workManagerConfiguration)
        registerUser()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()

        val work = WorkManager.getInstance(app)
        // Reads syncInterval from the stored configuration that registerUser loaded, so the check
        // follows whatever value was loaded rather than a fixed number.
        val syncInterval = EntryPoints.get(app, BaseWorkManagerService.BaseWorkManagerServiceInterface::class.java)
            .getConfigurationsRallaTroRepository().getRallaTroConfiguration()!!.syncInterval
        assertEquals(syncInterval, work.getWorkInfosForUniqueWork("RallatroBackgroundTasks").get().single().periodicityInfo!!.repeatIntervalMillis)
        // 15 * 60 * 1000 is 900000 ms, which is fifteen minutes.
        assertEquals(15 * 60 * 1000L, work.getWorkInfosForUniqueWork("UnlockReceiver").get().single().periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun bootWithoutARegisteredUserSchedulesNothing() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as RallaTroApplication).workManagerConfiguration)

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()

        val work = WorkManager.getInstance(app)
        assertTrue(work.getWorkInfosForUniqueWork("RallatroBackgroundTasks").get().isEmpty())
        assertTrue(work.getWorkInfosForUniqueWork("UnlockReceiver").get().isEmpty())
    }
}
