/*
 * Runs a subclass's scheduler tasks in the background when WorkManager starts this worker with
 * RALLATRO_BACKGROUND_TASKS as the input string under TASK_TAG. doWork calls doWorkImplementation,
 * which hands runSchedulerTasks to a new single-thread executor and returns success without
 * waiting for it.
 */
package com.pelsarix.rallatro.utils.services.workers

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import org.jetbrains.anko.doAsync
import java.util.concurrent.Executors

abstract class BaseBackgroundTaskWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    companion object {
        const val TASK_TAG = "task"
        const val RALLATRO_BACKGROUND_TASKS = "RallatroBackgroundTasks"
    }

    override fun doWork(): ListenableWorker.Result {
        doWorkImplementation()
        return ListenableWorker.Result.success(Data.EMPTY)
    }

    fun doWorkImplementation(){
        val task = inputData.getString(TASK_TAG)
        "doWork for: $task".log()

        try{
            // A new executor is made on each run; the shutdown below still lets the submitted
            // block finish, and the thread then ends.
            val rallatroExecutorService = Executors.newSingleThreadScheduledExecutor()
            doAsync(executorService = rallatroExecutorService){
                // Any other or missing task string makes the block do nothing.
                if (task == RALLATRO_BACKGROUND_TASKS){
                    runSchedulerTasks()
                }
            }
            rallatroExecutorService.shutdown()
        }catch (e: Exception){
            // Errors while scheduling the tasks are ignored
        }
    }

    abstract fun runSchedulerTasks()
}
