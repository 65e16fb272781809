package com.pelsarix.rallatro

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.data.repository.EventsHistoryRepository
import com.orm.SugarContext
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import javax.inject.Inject

/**
 * The Application. BaseRallaTroApplication injects the two fields below (AppMembersInjector
 * assigns them directly, so they stay non-private) before this onCreate body runs.
 */
class RallaTroApplication : BaseRallaTroApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var eventsHistoryRepository: EventsHistoryRepository

    override fun onCreate() {
        super.onCreate()
        AppContextHolder.set(this)
        SugarContext.init(this)
        createNotificationChannels()
    }

    /**
     * WorkManager builds the workers through the Hilt factory, so the @HiltWorker workers get
     * their injected constructor arguments.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    /**
     * The foreground service and the missing-permissions notification post on these two channels
     * without creating them; from Android 8 a notification on a missing channel is not shown.
     */
    private fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(
                BaseScreenUnlockBroadcastService.channelId,
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_LOW
            )
        )
        notificationManager.createNotificationChannel(
            NotificationChannel(
                PermissionsUtils.NOTIFICATION_CHANNEL_ID,
                getString(R.string.permissions_notification_title),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )
    }
}
