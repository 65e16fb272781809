package com.pelsarix.rallatro.utils.specific_utils

import android.content.Context
import android.content.Intent
import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity2
import org.jetbrains.anko.doAsync

/**
 * Opens the overlay activity that shows an unlock or postcall ad; the subclass names the activity
 * and how the scheduler tasks run.
 */
abstract class BaseScreenUnlockUtils {

    abstract fun getOverlayActivityClass(): Class<*>?

    abstract fun runSchedulerTasks()

    /**
     * Starts the overlay in a new task, since the callers are receivers. Without an ad id there is
     * nothing to show, so only the scheduler tasks run, off the caller's thread as the receivers
     * run them.
     */
    fun startOverlayActivity(context: Context, properAdId: String?, isUnlockAd: Boolean, isBannerAd: Boolean) {
        val overlayActivityClass = getOverlayActivityClass()
        if (properAdId == null || overlayActivityClass == null) {
            doAsync { runSchedulerTasks() }
            return
        }
        val intent = Intent(context, overlayActivityClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(BaseActivity2.EXTRA_AD_ID, properAdId)
        intent.putExtra(BaseActivity2.EXTRA_IS_UNLOCK_AD, isUnlockAd)
        intent.putExtra(BaseActivity2.EXTRA_IS_BANNER_AD, isBannerAd)
        context.startActivity(intent)
    }
}
