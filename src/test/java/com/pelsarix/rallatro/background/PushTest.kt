/*
 * Delivers RemoteMessages straight to WakeUpFirebaseMessagingService after a registered user and a
 * test WorkManager are set up. A wake-up topic message runs FirebaseWorker and starts the
 * foreground service. It leaves one RallatroBackgroundTasks work and posts push info with HIGH
 * priority. A message with an fcm-url opens that URL, and a new token is saved through
 * FCMTokenDao.
 */
package com.pelsarix.rallatro.background

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import com.pelsarix.rallatro.RallaTroApplication
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService
import com.pelsarix.rallatro.services.WakeUpFirebaseMessagingService
import com.pelsarix.rallatro.services.workers.FirebaseWorker
import com.pelsarix.rallatro.utils.data.database.FCMTokenDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest : BackgroundHost() {
    private lateinit var messaging: WakeUpFirebaseMessagingService

    @Before
    fun messagingService() {
        // The WorkManager is set up before the service is built, so the work a message enqueues
        // has somewhere to go.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as RallaTroApplication).workManagerConfiguration)
        registerUser()
        messaging = Robolectric.buildService(WakeUpFirebaseMessagingService::class.java).create().get()
    }

    private fun message(vararg values: Pair<String, String>) =
        RemoteMessage(Bundle().apply { values.forEach { (key, value) -> putString(key, value) } })

    @Test
    fun wakeUpMessageStartsFirebaseWorkerAndPostsThePushInfo() {
        grantPermissions()
        serviceCreatedOnBind()

        messaging.onMessageReceived(message("from" to "/topics/wake_up_notification", "google.priority" to "high"))

        val work = WorkManager.getInstance(app)
        // single() also fails if the message enqueued FirebaseWorker more than once.
        waitUntil { work.getWorkInfosByTag(FirebaseWorker::class.java.name).get().single().state == WorkInfo.State.SUCCEEDED }
        assertTrue(ScreenUnlockBroadcastService::class.java.name in startedServices())
        // Exactly one background work exists afterwards, so the wake-up does not add a second one.
        assertEquals(1, work.getWorkInfosForUniqueWork("RallatroBackgroundTasks").get().size)
        // The push info arrives after the worker has succeeded, so this wait allows more time.
        waitUntil(15) { server.received("users/pushNotificationInfo").isNotEmpty() }
        // The priority is sent in upper case, although the message carried "high".
        assertTrue("\"notificationPriority\":\"HIGH\"" in server.received("users/pushNotificationInfo").single())
    }

    @Test
    fun messageWithAnFcmUrlOpensIt() {
        messaging.onMessageReceived(message("from" to "1234567890", "fcm-url" to "https://links.example/?tab=profile"))

        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://links.example/?tab=profile"), opened.data)
    }

    @Test
    fun newTokenIsStored() {
        messaging.onNewToken("fcm-token-2")

        assertEquals("fcm-token-2", FCMTokenDao().getFCMToken()!!.fcmToken)
    }
}
