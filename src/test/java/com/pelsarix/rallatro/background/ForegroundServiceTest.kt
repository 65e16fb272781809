/*
 * Checks how BaseForegroundServiceUtils restarts the screen-unlock service. The utils come from a
 * CallReceiver that Hilt injects, and the service is created and bound before each test. Each test
 * calls restartRallaTroNotificationService and reads the services started. The first test checks
 * the foreground notification, the receiver's actions and START_STICKY. The second shows that a
 * call with false right after another starts nothing, while a call with true does.
 */
package com.pelsarix.rallatro.background

import android.app.Service
import android.content.Intent
import com.pelsarix.rallatro.receivers.CallReceiver
import com.pelsarix.rallatro.receivers.CallReceiverEntryPoint
import com.pelsarix.rallatro.receivers.NotificationReceiver
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import dagger.hilt.EntryPoints
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForegroundServiceTest : BackgroundHost() {
    /**
     * The class name in the form startedServices reports it.
     */
    private val service = ScreenUnlockBroadcastService::class.java.name

    /** The app's BaseForegroundServiceUtils, as its component injects it into the receivers. */
    private val foregroundServiceUtils: BaseForegroundServiceUtils
        get() = CallReceiver().also { EntryPoints.get(app, CallReceiverEntryPoint::class.java).injectCallReceiver(it) }
            .baseForegroundServiceUtils

    @Before
    fun registeredUser() {
        // Each test needs a registered user and the grants before the service is bound.
        registerUser()
        grantPermissions()
    }

    @Test
    fun restartRunsTheServiceInTheForegroundWithTheUnlockReceiver() {
        val running = serviceCreatedOnBind().get()

        // The variant with false; the second test shows this variant is held back right after an
        // earlier call.
        foregroundServiceUtils.restartRallaTroNotificationService(app, false)
        idle()

        assertTrue(service in startedServices())
        // The service must be in the foreground with the screen-unlock notification id and
        // channel.
        assertEquals(BaseScreenUnlockBroadcastService.screenUnlockNotificationID, shadowOf(running).lastForegroundNotificationId)
        assertEquals(BaseScreenUnlockBroadcastService.channelId, shadowOf(running).lastForegroundNotification.channelId)
        val filter = shadowOf(app).registeredReceivers.single { it.broadcastReceiver is NotificationReceiver }.intentFilter
        listOf(Intent.ACTION_USER_PRESENT, Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF).forEach { assertTrue(filter.hasAction(it)) }
        // onStartCommand with a null intent still returns START_STICKY, so the system recreates
        // the service after killing it.
        assertEquals(Service.START_STICKY, running.onStartCommand(null, 0, 1))
    }

    @Test
    fun backgroundRestartsWaitTenSecondsButForegroundOnesDoNot() {
        serviceCreatedOnBind()
        // Kept in one value so all three calls go to the same injected object.
        val utils = foregroundServiceUtils

        utils.restartRallaTroNotificationService(app, false)
        idle()
        // startedServices drains the queue, so each list holds only what the calls since the last
        // read started.
        val first = startedServices()
        utils.restartRallaTroNotificationService(app, false)
        idle()
        val second = startedServices()
        utils.restartRallaTroNotificationService(app, true)
        idle()

        assertTrue(service in first)
        assertTrue(service !in second)
        assertTrue(service in startedServices())
    }
}
