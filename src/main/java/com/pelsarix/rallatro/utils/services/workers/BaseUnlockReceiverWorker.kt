/*
 * Keeps the screen-unlock service running from a WorkManager job. doWorkImplementation first asks
 * the subclass to refresh the notification with screenUnlockNotificationID. Only when that returns
 * false does it check whether the service class from getScreenUnlockBroadcastServiceClass is
 * running, ask BaseForegroundServiceUtils whether a start is allowed, and then bind to or start
 * the service. When WorkManager stops the worker, onStoppedImplementation stops the same service
 * class. Subclasses supply the service class, the notification update and the battery optimisation
 * notice.
 */
package com.pelsarix.rallatro.utils.services.workers

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService

abstract class BaseUnlockReceiverWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val baseForegroundServiceUtils: BaseForegroundServiceUtils
) : Worker(appContext, workerParams){

    companion object{
        const val TASK_TAG = "UnlockReceiver"
    }

    override fun doWork(): ListenableWorker.Result {
        doWorkImplementation()
        return ListenableWorker.Result.success(Data.EMPTY)
    }

    open fun doWorkImplementation(){
        val handler: Handler = Handler(Looper.getMainLooper())

        // A true result skips every step below, so nothing is bound or started.
        if (!updateNotification(applicationContext, BaseScreenUnlockBroadcastService.screenUnlockNotificationID)){
            try {
                val rallatroServiceName = getScreenUnlockBroadcastServiceClass()?.name
                // The running check goes by the class name, so it uses the same class that the
                // Intent below is built from.
                if (!AdsStorage.isServiceRunning(rallatroServiceName)){
                    // A worker runs in the background, so the restart limits apply. The lambda is
                    // handed to the check for showing the battery optimisation notification.
                    if (baseForegroundServiceUtils.shouldStartScreenUnlockBroadcastForegroundService(applicationContext, isAppInForeground = false){
                            showBatteryOptimisationNotification(applicationContext)
                        }){

                        // Service not already running so try to start it
                        val intent = Intent(applicationContext, getScreenUnlockBroadcastServiceClass())

                        try {
                            // Try to bind to the service; if that fails, start it directly
                            applicationContext.bindService(intent, baseForegroundServiceUtils.getServiceConnection(applicationContext), Context.BIND_AUTO_CREATE)
                        } catch (e: java.lang.RuntimeException) {
                            // From Android O on, a background start has to go through
                            // startForegroundService; older versions use plain startService.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                applicationContext.startForegroundService(intent)
                            } else{
                                applicationContext.startService(intent)
                            }
                        }
                    }
                }
            }catch (e: Exception){
                // Errors while starting the service are ignored
            }
        }
    }

    override fun onStopped() {
        onStoppedImplementation()
        // The service is stopped before the base class handles the stop.
        super.onStopped()
    }

    open fun onStoppedImplementation(){
        // Exceptions from stopService are swallowed, so onStopped still reaches super.onStopped.
        try{
            applicationContext.stopService(Intent(applicationContext, getScreenUnlockBroadcastServiceClass()))
        }catch (e: Exception){
            // Errors while stopping the service are ignored
        }
    }

    abstract fun getScreenUnlockBroadcastServiceClass(): Class<*>?
    abstract fun updateNotification(context: Context, screenUnlockNotificationID: Int): Boolean
    abstract fun showBatteryOptimisationNotification(context: Context)
}
