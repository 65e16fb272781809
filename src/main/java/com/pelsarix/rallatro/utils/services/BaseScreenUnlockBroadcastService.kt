/*
 * Runs a foreground service that listens for screen-on, screen-off and user-present broadcasts,
 * and lets clients bind to it in the same process. On creation, a background coroutine clears any
 * previous foreground state and starts the service in the foreground with a basic notification. It
 * then posts the subclass's notification under the same id, registers the receiver through the
 * subclass hook, and finally lets the subclass handle missing permissions. onDestroy unregisters
 * the receiver, and onStartCommand returns START_STICKY so the system restarts the service after
 * killing it.
 */
package com.pelsarix.rallatro.utils.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.pelsarix.rallatro.utils.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseScreenUnlockBroadcastService: Service() {

    // Binder given to clients.
    private val binder = LocalBinder()

    /**
     * Called from the creation coroutine on Dispatchers.Default, not on the main thread, with a
     * filter for user-present, screen-on and screen-off actions.
     */
    abstract fun registerScreenUnlockReceiver(filter: IntentFilter)
    /**
     * Called from onDestroy, which ignores any exception this throws.
     */
    abstract fun unregisterScreenUnlockReceiver()
    /**
     * The result is posted under screenUnlockNotificationID, so it replaces the basic foreground
     * notification; any failure while posting is recorded to Crashlytics.
     */
    abstract fun getNotificationObject(context: Context): Notification?
    abstract fun handleMissingPermissionsNotification(context: Context)
    abstract val initActivityClass: Class<*>?

    /**
     * Class used for the client Binder.
     */
    inner class LocalBinder : Binder() {
        // Gives a client bound in the same process direct access to the service instance.
        fun getService(): BaseScreenUnlockBroadcastService = this@BaseScreenUnlockBroadcastService
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    @SuppressLint("WrongConstant")
    override fun onCreate() {
        super.onCreate()

        // Startup goes through an open method so subclasses can replace the whole sequence.
        onCreateImplementation()
    }

    open fun onCreateImplementation() {
        // Every startup step runs in a new coroutine, so onCreate returns before the service is in
        // the foreground or the receiver is registered.
        CoroutineScope(Dispatchers.Default).launch {

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Removes the foreground state and its notification before startForeground is
                    // called again below.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                }
            } catch (e: Exception) {
                //Ignore it.
            }

            //Firebase Crashlytics.
            try {
                // This file does not create the channel channelId, so the channel has to exist
                // elsewhere for this notification.
                val notification: Notification = NotificationCompat.Builder(this@BaseScreenUnlockBroadcastService, channelId)
                    .setContentTitle(this@BaseScreenUnlockBroadcastService.resources.getString(R.string.app_name))
                    .setContentText(this@BaseScreenUnlockBroadcastService.resources.getString(R.string.tap_to_view_rallatro))
                    .setSmallIcon(R.drawable.ic_monochrom_logo)
                    .build()
                // If this fails, the error is recorded and the remaining steps still run.
                startForeground(
                    screenUnlockNotificationID,
                    notification
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            try {
                val notification = getNotificationObject(applicationContext)

                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(
                    screenUnlockNotificationID,
                    notification
                )
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            val filter = IntentFilter()
            filter.addAction(android.content.Intent.ACTION_USER_PRESENT)
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            // 1000 equals IntentFilter.SYSTEM_HIGH_PRIORITY, and receivers with higher priority
            // get ordered broadcasts first.
            filter.priority = 1000
            registerScreenUnlockReceiver(filter)

            // Runs last, whether or not the notification steps failed.
            handleMissingPermissionsNotification(applicationContext)
        }
    }

    override fun onDestroy() {
        // The creation coroutine may not have registered the receiver yet, so unregister errors
        // are ignored inside this call.
        onDestroyImplementation()
        super.onDestroy()
    }

    fun onDestroyImplementation() {

        try {
            unregisterScreenUnlockReceiver()
        } catch (e: Exception) {
            //Ignore it.
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        //START_NOT_STICKY when service is being killed it will not be restarted.
        //START_STICKY when service is being killed it is restarted and onStartCommand is called but intent is not received.

        onStartCommandImplementation()

        return START_STICKY
    }

    /**
     * Empty hook that runs on every start command, including a restart with a null intent.
     */
    open fun onStartCommandImplementation() {

    }

    companion object {
        const val LOG_TAG = "ScreenUnlockService"

        const val channelId = "RALLATRO_RUNNING_CHANNEL_A"
        /**
         * The foreground notification and the subclass notification share this id, so posting the
         * second replaces the first.
         */
        const val screenUnlockNotificationID = 101
    }
}
