/*
 * Posts a stored active-notification entry as a system notification and marks it as shown. Callers
 * build the worker input with dataBuilder, which stores the entry's _id under NOTIFICATION_ID.
 * doWork reads that id back and loads the entry from ActiveNotificationsRepository. It then makes
 * sure the channel exists, posts the notification built by createNotification, and flags and saves
 * the entry. A missing entry still counts as success, while any exception ends the work as
 * failure.
 */
package com.pelsarix.rallatro.utils.services.workers

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.hilt.work.HiltWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.data.repository.ActiveNotificationsRepository
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * Shows a stored [ActiveNotifications] entry to the user as a system notification.
 */
@HiltWorker
class NotifyWorker
@AssistedInject
constructor(
        @Assisted appContext: Context,
        @Assisted workerParams: WorkerParameters,
        private val activeNotificationsRepository: ActiveNotificationsRepository) : Worker(appContext, workerParams) {

    companion object {
        private const val NOTIFY_WORKER_CHANNEL_ID = "RALLATRO_NOTIFICATION_CHANNEL"

        const val NOTIFICATION_ID = "notificationId" // input key for the id of the active notification, used to look it up in the repository.

        const val LOG_TAG = "NotifyWorker"

        /**
         * Pairs with doWork, which reads the same key; it stores the entry's _id, while the posted
         * notification uses the entry's id.
         */
        fun dataBuilder(activeNotification: ActiveNotifications): Data {
            return Data.Builder().putString(NOTIFICATION_ID, activeNotification._id).build()
        }

        private fun createNotification(notificationToShow: ActiveNotifications, context: Context, rallatroResources: android.content.res.Resources): Notification {
            // Tapping the notification opens notificationUrl in whichever app handles ACTION_VIEW
            // for that URI.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(notificationToShow.notificationUrl)

            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

            // The builder uses the same channel id that createNotificationChannel registers, which
            // is what lets the notification show on Android O and later.
            return NotificationCompat.Builder(context,
                NOTIFY_WORKER_CHANNEL_ID
            )
                .setSmallIcon(R.drawable.ic_monochrom_logo)
                .setLargeIcon(BitmapFactory.decodeResource(rallatroResources, R.mipmap.rallatro_ic_launcher))
                .setContentTitle(notificationToShow.notificationTitle)
                .setContentText(notificationToShow.notificationDescription)
                .setStyle(NotificationCompat.BigTextStyle().bigText(notificationToShow.notificationDescription))
                .setPriority(0)
                .setVisibility(-1)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true).build()
        }

        @SuppressLint("WrongConstant")
        private fun createNotificationChannel(context: Context) {
            // Notification channels are required from Android O (API level 26) on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    NOTIFY_WORKER_CHANNEL_ID,
                        "RallaTro notification channel",
                        NotificationManager.IMPORTANCE_DEFAULT)

                channel.description = "RallaTro push notifications"
                // VISIBILITY_SECRET keeps these notifications off a secure lock screen.
                channel.lockscreenVisibility = Notification.VISIBILITY_SECRET

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Creating a channel whose id already exists adds no second channel, so this runs
                // on every doWork without duplicating it.
                notificationManager.createNotificationChannel(channel)
            }
        }
    }

    override fun doWork(): ListenableWorker.Result {
        "doWork for Notification: ${inputData.getString(NOTIFICATION_ID)}".log()

        return try {
            // Get the active notification
            val activeNotificationToShow = activeNotificationsRepository.getActiveNotificationsWithId(inputData.getString(NOTIFICATION_ID))

            // A null result, for a missing or unknown id, skips posting and still returns success
            // below.
            if (activeNotificationToShow!= null){

                createNotificationChannel(applicationContext)

                val notificationManager = NotificationManagerCompat.from(applicationContext)
                // Posting again with the same id replaces the earlier notification for that entry
                // instead of adding a second one.
                notificationManager.notify(activeNotificationToShow.id.toInt(), createNotification(activeNotificationToShow, applicationContext, applicationContext.resources))
                
                // The entry is flagged only after notify returns, so an exception while posting
                // leaves notificationShown unchanged.
                activeNotificationToShow.apply {
                    notificationShown = true
                    save()
                }
            }
            ListenableWorker.Result.success(Data.EMPTY)
        } catch (e: Exception) {
            // If there is an error showing the notification, don't retry the request
            ListenableWorker.Result.failure(Data.EMPTY)
        }
    }
}
