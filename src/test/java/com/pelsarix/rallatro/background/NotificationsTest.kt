/*
 * Syncs the active notifications for a registered user and checks the single notification that
 * appears. It checks the notification's title and the ACTION_VIEW intent that opens when it is
 * tapped.
 */
package com.pelsarix.rallatro.background

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.work.testing.WorkManagerTestInitHelper
import com.pelsarix.rallatro.RallaTroApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest : BackgroundHost() {
    @Test
    fun activeNotificationsAreShownAndOpenTheirUrl() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app, (app as RallaTroApplication).workManagerConfiguration)
        registerUser()

        // Called directly rather than through periodic work. The notification can appear after
        // this returns, hence the wait below.
        runBlocking { component.getDefaultActiveNotificationsLogic().syncActiveNotifications() }

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { notifications.allNotifications.isNotEmpty() }
        val shown = notifications.allNotifications.single()
        assertEquals("New ads", shown.extras.getString("android.title"))
        // savedIntent is the intent wrapped in the PendingIntent, read without sending it.
        val opens = shadowOf(shown.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, opens.action)
        assertEquals(Uri.parse("https://links.example/?tab=profile"), opens.data)
    }
}
