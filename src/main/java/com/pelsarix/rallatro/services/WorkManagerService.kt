/*
 * Points the shared work-manager service base at this app's worker classes and screen-unlock
 * service class. It adds two actions that act through the application-wide context held by
 * AppContextHolder. Stopping sends a stop request for screenUnlockBroadcastServiceClass, so it
 * depends on that field. The unregister action hides every exception it meets.
 */
package com.pelsarix.rallatro.services

import android.content.Intent
import androidx.work.ListenableWorker
import com.pelsarix.rallatro.receivers.NotificationReceiver
import com.pelsarix.rallatro.services.workers.BackgroundTaskWorker
import com.pelsarix.rallatro.services.workers.UnlockReceiverWorker
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.services.BaseWorkManagerService

class WorkManagerService: BaseWorkManagerService() {

    override val backgroundTaskWorkerClass: Class<out ListenableWorker> = BackgroundTaskWorker::class.java
    /**
     * stopRallatroService builds its stop Intent from this, so both refer to the same service
     * class.
     */
    override val screenUnlockBroadcastServiceClass: Class<*>? = ScreenUnlockBroadcastService::class.java
    override val unlockReceiverWorkerClass: Class<out ListenableWorker> = UnlockReceiverWorker::class.java


    /*~~~ Implementations ~~~*/
    override fun stopRallatroService() {
        /*Stops the ScreenUnlockBroadcastService*/
        AppContextHolder.appContext.stopService(Intent(AppContextHolder.appContext, screenUnlockBroadcastServiceClass))
    }
    override fun unregisterScreenUnlockReceiver() {
        /*Unregister the ScreenUnlockReceiver*/
        try {AppContextHolder.appContext.unregisterReceiver(NotificationReceiver())} catch (e: Exception) {}
    }

}
