/*
 * Fills in the shared unlock-receiver worker base with this app's parts:
 * ScreenUnlockBroadcastService as the service class, and two notification actions forwarded to the
 * injected SmartaddNotificationUtils. WorkManager supplies context and parameters through the
 * assisted constructor, and Hilt supplies both helpers.
 */
package com.pelsarix.rallatro.services.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import com.pelsarix.rallatro.services.ScreenUnlockBroadcastService
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import com.pelsarix.rallatro.utils.services.workers.BaseUnlockReceiverWorker
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class UnlockReceiverWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val smartaddNotificationUtils: SmartaddNotificationUtils,
    private val baseForegroundServiceUtils: BaseForegroundServiceUtils,
) : BaseUnlockReceiverWorker(appContext, workerParams, baseForegroundServiceUtils) {

    /*~~~ Returns ~~~*/
    override fun getScreenUnlockBroadcastServiceClass(): Class<*>? = ScreenUnlockBroadcastService::class.java
    /*~~~ Implementations ~~~*/
    override fun showBatteryOptimisationNotification(context: Context) = smartaddNotificationUtils.showBatteryOptimisationPermissionMissingNotification(context)
    /**
     * Returns whatever the helper reports for updating the notification with this ID; no checks
     * are added here.
     */
    override fun updateNotification(context: Context, screenUnlockNotificationID: Int): Boolean = smartaddNotificationUtils.updateNotification(context, screenUnlockNotificationID)

}
