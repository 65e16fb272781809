/*
 * Supplies the screen-unlock receiver base with this app's pieces: OverlayActivity as the activity
 * class, the overlay launcher for unlock ads, notification clearing for hiding, and scheduler
 * tasks once unlocking completes.
 */
package com.pelsarix.rallatro.receivers

import android.content.Context

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.specific_utils.ScreenUnlockUtils
import com.pelsarix.rallatro.specific_utils.SchedulerTasks
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.doAsync

@AndroidEntryPoint
class NotificationReceiver : ScreenUnlockReceiverBase()
{
    @Inject
    lateinit var smartaddNotificationUtils: SmartaddNotificationUtils

    /**
     * Displaying an ad here only posts the missing-permissions notification, on a background
     * coroutine whose scope nothing keeps or cancels.
     */
    override fun displayAd(context: Context)
    {
        // Request missing permissions in notification
        CoroutineScope(Dispatchers.Default).launch {
            smartaddNotificationUtils.handleMissingPermissionsNotification(context)
        }
    }

    override val activityClass: Class<*>? = OverlayActivity::class.java

    override fun onUnlockComplete()
    {
        // doAsync runs the scheduler's event tasks off the thread that called onUnlockComplete.
        doAsync {
            SchedulerTasks().runSchedulerTasksOnEvent()
        }
    }

    override fun showAdForUnlock(context: Context, properAdId: String?, isUnlockAd: Boolean, isBannerAd: Boolean) =
        ScreenUnlockUtils().startOverlayActivity(context, properAdId, isUnlockAd, isBannerAd)

    override fun hideAd(context: Context, finishActivity: Boolean) =
        smartaddNotificationUtils.clearNotification(context, finishActivity)
}
