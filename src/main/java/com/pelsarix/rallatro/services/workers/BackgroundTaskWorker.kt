/*
 * Fits the shared background-task worker to this app. Each time the base asks for scheduler tasks,
 * a new SchedulerTasks is built and run, so this worker keeps no instance between calls.
 */
package com.pelsarix.rallatro.services.workers

import android.content.Context
import androidx.work.WorkerParameters
import com.pelsarix.rallatro.specific_utils.SchedulerTasks
import com.pelsarix.rallatro.utils.services.workers.BaseBackgroundTaskWorker

class BackgroundTaskWorker(appContext: Context, workerParams: WorkerParameters) : BaseBackgroundTaskWorker(appContext, workerParams) {

    override fun runSchedulerTasks() = SchedulerTasks().runSchedulerTasks()

}
