package com.pelsarix.rallatro.utils.utilities

import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.services.workers.BaseBackgroundTaskWorker

/**
 * Runs the app's background scheduler tasks once, now: the worker and task of the periodic
 * RallatroBackgroundTasks work, enqueued as one-time work. A run already waiting is kept.
 */
class RallatroSchedulerTasks {

    fun runRallatroSchedulers() {
        // The worker is the app's, which this module names only by class name.
        @Suppress("UNCHECKED_CAST")
        val workerClass = Class.forName("com.pelsarix.rallatro.services.workers.BackgroundTaskWorker") as Class<out ListenableWorker>
        val request = OneTimeWorkRequest.Builder(workerClass)
            .setInputData(
                Data.Builder()
                    .putString(BaseBackgroundTaskWorker.TASK_TAG, BaseBackgroundTaskWorker.RALLATRO_BACKGROUND_TASKS)
                    .build()
            )
            .build()
        WorkManager.getInstance(AppContextHolder.appContext)
            .enqueueUniqueWork(BaseBackgroundTaskWorker.RALLATRO_BACKGROUND_TASKS + "Now", ExistingWorkPolicy.KEEP, request)
    }
}
