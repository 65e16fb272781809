/*
 * Fits the shared screen-unlock service base to this app. Hilt injects the notification helper,
 * which then supplies the notification object and the missing-permissions handling. One receiver
 * instance, held for the service's lifetime, goes through the register and unregister hooks.
 */
package com.pelsarix.rallatro.services

import android.app.Notification
import android.content.Context
import android.content.IntentFilter
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.receivers.NotificationReceiver
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ScreenUnlockBroadcastService : Hilt_ScreenUnlockBroadcastService() {

    /**
     * Hilt fills this in when the service is created, so the overrides that use it must not run
     * before injection.
     */
    @Inject lateinit var smartaddNotificationUtils: SmartaddNotificationUtils

    // The instance that was registered is the one that has to be unregistered
    private val screenUnlockReceiver = NotificationReceiver()

    /*~~~ Returns ~~~*/
    override val initActivityClass: Class<*>? = InitActivity::class.java
    override fun getNotificationObject(context: Context): Notification? = smartaddNotificationUtils.getNotificationObject(context)
    /*~~~ Implementations ~~~*/
    override fun handleMissingPermissionsNotification(context: Context) = smartaddNotificationUtils.handleMissingPermissionsNotification(context)
    override fun registerScreenUnlockReceiver(filter: IntentFilter) {
        // Any exception from registering is swallowed, so a failed registration goes unreported to
        // the caller.
        try {registerReceiver(screenUnlockReceiver, filter)} catch (e: Exception) {}
    }
    override fun unregisterScreenUnlockReceiver() {
        try {unregisterReceiver(screenUnlockReceiver)} catch (e: Exception) {}   //This try-catch stops the AndroidRuntime from crashing
    }
}
