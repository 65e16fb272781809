/*
 * Supplies the call receiver base with this app's actions: ads open through the overlay activity
 * launcher, and when the ad flow ends, the scheduler's event tasks run off the main thread.
 */
package com.pelsarix.rallatro.receivers

import android.content.Context

import com.pelsarix.rallatro.specific_utils.ScreenUnlockUtils
import com.pelsarix.rallatro.specific_utils.SchedulerTasks

import dagger.hilt.android.AndroidEntryPoint

import org.jetbrains.anko.doAsync

@AndroidEntryPoint
class CallReceiver : CallReceiverBase()
{
    override fun onAdFlowFinished()
    {
        doAsync {
            SchedulerTasks().runSchedulerTasksOnEvent()
        }
    }

    override fun displayAd(context: Context, properAdId: String?, isUnlockAd: Boolean, isBannerAd: Boolean) =
        ScreenUnlockUtils().startOverlayActivity(context, properAdId, isUnlockAd, isBannerAd)
}
