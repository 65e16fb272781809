/*
 * Sends ACTION_USER_PRESENT to the screen-unlock service's receiver for a user with downloaded
 * ads. With the overlay grant, OverlayActivity starts as an unlock ad with an ad on disk, and an
 * unlock event is logged. Without the grant, the service posts a notification asking for the
 * permission, the unlock posts it again and no activity starts.
 */
package com.pelsarix.rallatro.background

import android.app.NotificationManager
import android.content.Intent
import com.orm.SugarRecord
import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.data.database.AdsDao
import com.pelsarix.rallatro.utils.data.models.EventsHistory
import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity2
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class UnlockTest : BackgroundHost() {
    /**
     * A getter, so each use fetches the system service from the current app.
     */
    private val notifications get() = app.getSystemService(NotificationManager::class.java)

    @Before
    fun userWithAds() {
        registerUser()
        downloadAds()
        grantPermissions()
    }

    @Test
    fun unlockOpensTheOverlayWithAnUnlockAd() {
        serviceCreatedOnBind()

        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }

        val overlay = shadowOf(app).nextStartedActivity
        assertEquals(OverlayActivity::class.java.name, overlay.component!!.className)
        assertTrue(overlay.getBooleanExtra(BaseActivity2.EXTRA_IS_UNLOCK_AD, false))
        assertTrue(AdsDao().getAdById(overlay.getStringExtra(BaseActivity2.EXTRA_AD_ID))!!.inDisk == true)
        waitUntil { SugarRecord.listAll(EventsHistory::class.java).any { it.eventType == "unlock" } }
    }

    @Test
    fun unlockWithoutTheOverlayPermissionAsksForItInANotification() {
        // Revoked before the service is bound, so the service already finds the grant missing when
        // it starts up.
        ShadowSettings.setCanDrawOverlays(false)
        serviceCreatedOnBind()
        waitUntil { notifications.activeNotifications.any { it.id == PermissionsUtils.NOTIFICATION_ID } }
        // Cancelled so the wait below can only pass on a notification that the unlock itself
        // posts.
        notifications.cancel(PermissionsUtils.NOTIFICATION_ID)

        app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))

        waitUntil { notifications.activeNotifications.any { it.id == PermissionsUtils.NOTIFICATION_ID } }
        // No activity starts while the overlay cannot be drawn.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
