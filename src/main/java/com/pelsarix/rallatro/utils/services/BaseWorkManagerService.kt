/*
 * Schedules the app's periodic WorkManager jobs once a user is registered. initBackgroundTasks
 * gets repositories from the Hilt singleton component and starts a periodic job named
 * RallatroBackgroundTasks at the configured sync interval. It then enqueues a 15-minute
 * UnlockReceiver job for the stored user. If no user is stored, it instead cancels that job and
 * calls the subclass hooks to unregister the screen-unlock receiver and stop the service. Each
 * WorkManager call first uses the application context from AppContextHolder and, if that throws,
 * falls back to the context-free getInstance.
 */
package com.pelsarix.rallatro.utils.services

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.models.User
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository

abstract class BaseWorkManagerService {

    /**
     * Called only when getUser returns null, after the UnlockReceiver job has been cancelled.
     */
    abstract fun stopRallatroService()
    abstract fun unregisterScreenUnlockReceiver()
    abstract val screenUnlockBroadcastServiceClass: Class<*>?
    abstract val backgroundTaskWorkerClass: Class<out ListenableWorker>
    abstract val unlockReceiverWorkerClass: Class<out ListenableWorker>

    /**
     * modeUnlock is forced to true on any non-null user, so the schedule branch runs whenever a
     * user exists and the cancel branch runs only for a null user.
     */
    private fun checkUnlockReceiverBackgroundTask(user: User?) {
        // Unlock mode is always turned on for a present user.
        user?.modeUnlock = true

        if (user?.modeUnlock == true) {
            // 900000 ms is 15 minutes, WorkManager's minimum periodic interval.
            val builder: PeriodicWorkRequest.Builder =
                PeriodicWorkRequest.Builder(
                    unlockReceiverWorkerClass,
                    900000L, // 15 minutes
                    TimeUnit.MILLISECONDS
                )
            val unlockReceiverRequest: PeriodicWorkRequest = builder.build()
            try {
                // KEEP leaves an already scheduled UnlockReceiver job untouched, so calling init
                // again does not reset its period.
                WorkManager.getInstance(AppContextHolder.getInstance().applicationContext as Context).enqueueUniquePeriodicWork(
                    "UnlockReceiver",
                    ExistingPeriodicWorkPolicy.KEEP,
                    unlockReceiverRequest
                )
            } catch (exception: Exception) {
                //At least try this.
                WorkManager.getInstance()?.enqueueUniquePeriodicWork(
                    "UnlockReceiver",
                    ExistingPeriodicWorkPolicy.KEEP,
                    unlockReceiverRequest
                )
            }
        } else {
            try {
                WorkManager.getInstance(AppContextHolder.getInstance().applicationContext as Context)
                    .cancelUniqueWork("UnlockReceiver")
            } catch (exception: Exception) {
                // Fallback for when the context-based lookup throws; an exception from this call
                // is not caught.
                WorkManager.getInstance()?.cancelUniqueWork("UnlockReceiver")
            }
            //Stop the receiver.
            unregisterScreenUnlockReceiver()
            stopRallatroService()
        }
    }



    /**
     * A Data Builder to send Tag to the TASK work request
     */
    private fun dataBuilder(taskTag: String): Data {
        // The worker receives the unique work name under the key "task".
        return Data.Builder()
            .putString("task", taskTag)
            .build()
    }

    /**
     * repeatInterval is in milliseconds, and WorkManager raises values below 15 minutes to that
     * minimum. A null workConstraintsReq means the job has no constraints.
     */
    private fun startBackgroundTask(uniqueWorkName: String, repeatInterval: Long, workConstraintsReq: Constraints?) {

        try {
            // Initialize the backgroundTaskWorkerRequest object.
            val built = Constraints.Builder().build()
            val workConstraints: Constraints = workConstraintsReq ?: built

            val builder: PeriodicWorkRequest.Builder =
                PeriodicWorkRequest.Builder(backgroundTaskWorkerClass, repeatInterval, TimeUnit.MILLISECONDS)
                    .setConstraints(workConstraints)
                    .setInputData(dataBuilder(uniqueWorkName))
            val backgroundTaskWorkerRequest: PeriodicWorkRequest = builder.build()

            try {
                // Unlike KEEP, REPLACE cancels any job with this name and schedules the new one,
                // so each call restarts the period with the current interval.
                WorkManager.getInstance(AppContextHolder.getInstance().applicationContext as Context).enqueueUniquePeriodicWork(
                    uniqueWorkName,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    backgroundTaskWorkerRequest
                )
            } catch (exception: Exception) {
                //At least try this.
                WorkManager.getInstance()?.enqueueUniquePeriodicWork(
                    uniqueWorkName,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    backgroundTaskWorkerRequest
                )
            }
        } catch (ex: Exception) {
            // Any failure, including one from the fallback enqueue, is printed and not rethrown.
            ex.printStackTrace()
        }
    }

    fun initBackgroundTasks() {
        // This class is not injected, so its repositories come from the singleton component
        // through the entry point below.
        val backgroundTaskEntryPoint = EntryPoints.get(AppContextHolder.getInstance().applicationContext, BaseWorkManagerServiceInterface::class.java)
        val userRepository: UserRepository = backgroundTaskEntryPoint.getUserRepository()
        val configurationsRallaTroRepository: RallaTroConfigurationRepository = backgroundTaskEntryPoint.getConfigurationsRallaTroRepository()

        // For an unregistered user nothing is scheduled or cancelled.
        if (!userRepository.isUserRegistered()) return

        // Without a configuration the sync job is skipped, but the unlock check below still runs.
        val config = configurationsRallaTroRepository.getRallaTroConfiguration()
        config?.let{
            // syncInterval is passed as the interval in milliseconds, and no constraints are
            // given.
            startBackgroundTask(
                "RallatroBackgroundTasks", it.syncInterval as Long,
                null
            )
        }

        checkUnlockReceiverBackgroundTask(userRepository.getUser())
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface BaseWorkManagerServiceInterface {
        fun getUserRepository(): UserRepository
        fun getConfigurationsRallaTroRepository(): RallaTroConfigurationRepository
    }
}
