package com.pelsarix.rallatro.utils.specific_utils

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.data.repository.RallaTroConfigurationRepository
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService
import com.pelsarix.rallatro.utils.ui.base_activities.BaseActivity2
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils

/**
 * The app's own notifications: the persistent one of the screen-unlock service (id 101) and the
 * permissions one (PermissionsUtils.NOTIFICATION_ID). Tapping either opens the activity the
 * subclass names; the battery one opens the app's battery settings.
 */
abstract class BaseSmartaddNotificationUtils(
    private val permissionsUtils: PermissionsUtils,
    private val configurationRallaTroRepository: RallaTroConfigurationRepository,
) {

    abstract fun getInitActivityClass(): Class<*>?

    /**
     * The screen-unlock service's notification. Its text is the configuration's notificationText
     * when the server sent one.
     */
    fun getNotificationObject(context: Context): Notification? {
        val text = configurationRallaTroRepository.getRallaTroConfiguration()?.notificationText
            ?: context.getString(R.string.tap_to_view_rallatro)
        return NotificationCompat.Builder(context, BaseScreenUnlockBroadcastService.channelId)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_monochrom_logo)
            .setContentIntent(initActivityIntent(context, 0))
            .setOngoing(true)
            .build()
    }

    /**
     * Posts the notification again with the current text. Returns false when no notification
     * with this id is shown, that is when the service is not running.
     */
    fun updateNotification(context: Context, screenUnlockNotificationID: Int): Boolean {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return false
        if (notificationManager.activeNotifications.none { it.id == screenUnlockNotificationID }) {
            return false
        }
        notificationManager.notify(screenUnlockNotificationID, getNotificationObject(context))
        return true
    }

    /**
     * Shows the permissions notification while a required permission is missing and removes it
     * once all are granted.
     */
    fun handleMissingPermissionsNotification(context: Context) {
        if (permissionsUtils.hasAllRequiredPermissions(context)) {
            permissionsUtils.cancelPermissionsNotification(context)
            return
        }
        showPermissionsNotification(
            context,
            context.getString(R.string.app_name),
            context.getString(R.string.permissions_notification_title),
            initActivityIntent(context, PermissionsUtils.NOTIFICATION_REQUEST_CODE)
        )
    }

    /**
     * Asks for the battery optimisation exemption; tapping opens the app's battery settings.
     */
    fun showBatteryOptimisationPermissionMissingNotification(context: Context) {
        val settingsIntent = PendingIntent.getActivity(
            context,
            PermissionsUtils.NOTIFICATION_REQUEST_CODE,
            PermissionsUtils.getBatterySettingsIntent(context),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        showPermissionsNotification(
            context,
            context.getString(R.string.disable_battery_optimization),
            context.getString(R.string.battery_optimization_toast),
            settingsIntent
        )
    }

    /**
     * Removes the permissions notification; with finishActivity the overlay on screen closes too.
     */
    fun clearNotification(context: Context, finishActivity: Boolean) {
        permissionsUtils.cancelPermissionsNotification(context)
        if (finishActivity) {
            Handler(Looper.getMainLooper()).post { BaseActivity2.currentActivity?.finish() }
        }
    }

    private fun initActivityIntent(context: Context, requestCode: Int): PendingIntent {
        val intent = Intent(context, getInitActivityClass())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun showPermissionsNotification(context: Context, title: String, text: String, contentIntent: PendingIntent) {
        val notification = NotificationCompat.Builder(context, PermissionsUtils.NOTIFICATION_CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(text)
            .setSmallIcon(R.drawable.ic_monochrom_logo)
            .setContentIntent(contentIntent)
            .setAutoCancel(true)
            .build()
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationManager?.notify(PermissionsUtils.NOTIFICATION_ID, notification)
    }
}
