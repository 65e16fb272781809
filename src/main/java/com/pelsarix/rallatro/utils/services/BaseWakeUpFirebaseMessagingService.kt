/*
 * Receives Firebase Cloud Messaging messages, records delivery diagnostics for wake-up pushes and
 * opens URLs sent in message data. For a message from the wake_up_notification topic, it takes a
 * PushNotificationInfo snapshot of the time, whether a notification is showing, notification
 * enablement, the Do Not Disturb filter and the message priority. A high-priority message also
 * schedules a one-time job of the subclass's worker class. Ten seconds later it checks again for a
 * showing notification and sends the snapshot through PushNotificationInfoLogic. Any message with
 * a non-empty fcm-url gets a VIEW intent, and new tokens are stored through the injected
 * FcmTokenRepository.
 */
package com.pelsarix.rallatro.utils.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.service.notification.StatusBarNotification
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pelsarix.rallatro.utils.data.logic.PushNotificationInfoLogic
import com.pelsarix.rallatro.utils.data.models.FCMToken
import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.data.repository.FcmTokenRepository

@AndroidEntryPoint
abstract class BaseWakeUpFirebaseMessagingService : Hilt_BaseWakeUpFirebaseMessagingService() {

    @Inject
    lateinit var fcmTokenRepository: FcmTokenRepository

    @Inject
    lateinit var pushNotificationInfoLogic: PushNotificationInfoLogic

    /**
     * Worker class enqueued once for each high-priority wake-up message.
     */
    abstract val firebaseWorkerClass: Class<out ListenableWorker>

    /**
     * Returns null below Android O, where notification channels do not exist. Otherwise it returns
     * true only if app notifications are enabled and at least one channel has importance above
     * IMPORTANCE_NONE, so an app with no channels gives false. A NullPointerException also gives
     * false.
     */
    private fun checkIfNotificationsAreEnabled(): Boolean? {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) 
            null 
        else try {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (notificationManager.areNotificationsEnabled()) {
                notificationManager.notificationChannels.any { it.importance > NotificationManager.IMPORTANCE_NONE }
            } else false
        } catch (exception: NullPointerException) {
            false
        }
    }

    /**
     * Maps the current Do Not Disturb filter to the name of its constant, e.g.
     * INTERRUPTION_FILTER_PRIORITY gives "INTERRUPTION_FILTER_PRIORITY". An unmatched value or any
     * exception gives null.
     */
    private fun getInterruptionFilter(): String? {
        try {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val interruptionFilter = notificationManager.currentInterruptionFilter
            if (interruptionFilter == NotificationManager.INTERRUPTION_FILTER_UNKNOWN) {
                return "INTERRUPTION_FILTER_UNKNOWN"
            }
            if (interruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALL) {
                return "INTERRUPTION_FILTER_ALL"
            }
            if (interruptionFilter == NotificationManager.INTERRUPTION_FILTER_PRIORITY) {
                return "INTERRUPTION_FILTER_PRIORITY"
            }
            if (interruptionFilter == NotificationManager.INTERRUPTION_FILTER_NONE) {
                return "INTERRUPTION_FILTER_NONE"
            }
            return if (interruptionFilter == NotificationManager.INTERRUPTION_FILTER_ALARMS) {
                "INTERRUPTION_FILTER_ALARMS"
            } else null
        } catch (exception: Exception) {
            return null
        }
    }

    /**
     * Schedule async work using WorkManager.
     */
    private fun scheduleJob() {
        scheduleJobImplementation()
    }

    private fun scheduleJobImplementation() {
        // A new request is built on each call, with no unique name or constraints, so every
        // high-priority message adds another job; an enqueue failure is dropped.
        val work: OneTimeWorkRequest = OneTimeWorkRequest.Builder(firebaseWorkerClass).build()
        try {
            WorkManager.getInstance(this).beginWith(work).enqueue()
        } catch (exception: Exception) {
            return
        }
    }

    /**
     * activeNotifications lists only this app's notifications, so this is true when any of the
     * app's own notifications is showing.
     */
    fun checkIfNotificationIsActive(): Boolean {

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val activeNotifications: Array<StatusBarNotification> =
            notificationManager.activeNotifications
        return !(activeNotifications.isEmpty())
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Topic messages carry "/topics/<name>" as their sender, so only pushes on this topic are
        // measured.
        if ("/topics/wake_up_notification" == remoteMessage.from) {

            val pushNotification = PushNotificationInfo()
            pushNotification.timestamp = Date()
            pushNotification.activeBefore = checkIfNotificationIsActive()
            pushNotification.activeReceiver = null
            pushNotification.notificationsEnabled = checkIfNotificationsAreEnabled()
            pushNotification.interruptionFilter = getInterruptionFilter()

            // Any priority other than high or normal, such as PRIORITY_UNKNOWN, is reported as
            // "UNKNOWN".
            var notificationPriority: String = "UNKNOWN"
            if (remoteMessage.priority == RemoteMessage.PRIORITY_HIGH) {
                notificationPriority = "HIGH"
            } else if (remoteMessage.priority == RemoteMessage.PRIORITY_NORMAL) {
                notificationPriority = "NORMAL"
            }
            pushNotification.notificationPriority = notificationPriority

            //Schedule a Job to wake up app.
            if (remoteMessage.priority == RemoteMessage.PRIORITY_HIGH) {
                // Normal and unknown priorities are recorded but schedule no job.
                scheduleJob()
            }

            // The coroutine is not tied to the service, so it keeps running after
            // onMessageReceived returns. Comparing activeAfter with activeBefore shows whether a
            // notification appeared within the ten seconds.
            GlobalScope.launch {
                delay(10000)
                pushNotification.activeAfter = checkIfNotificationIsActive()
                pushNotificationInfoLogic.sendPushNotificationInfo(pushNotification)
            }
        }

        // Open the URL sent in the data payload, if any.
        val data: Map<String, String> = remoteMessage.data
        // Runs for messages from any sender, not only the wake-up topic.
        val fcm_url: String? = data[FCM_URL_KEY] //fcm-url
        if (fcm_url?.isNotEmpty() == true) {
            val intent = Intent(
                "android.intent.action.VIEW",
                Uri.parse(fcm_url)
            )
            // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                // If no app can handle the URL, the resulting exception is caught and the message
                // is otherwise unaffected.
                startActivity(intent)
            } catch (exception: Exception) {
                //Ignore it.
            }
        }
    }

    /**
     * Called when the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        onNewTokenImplementation(token)
    }


    fun onNewTokenImplementation(token: String) {
        val fcmToken = FCMToken(token)
        // Every token gets id 1, so each update targets the same id.
        fcmToken.id = 1

        fcmTokenRepository.updateFCMToken(fcmToken)
    }


    companion object {
        private const val TAG = "WakeUpFirebaseMessagingService"

        const val FCM_URL_KEY = "fcm-url"
    }
}
