/*
 * Restarts the app's notification service through the injected BaseForegroundServiceUtils, then
 * lets the subclass start its background tasks in initBackgroundTasks. The order is fixed: the
 * service restart comes first, and doWork reports success once both calls return.
 */
package com.pelsarix.rallatro.utils.services.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils

abstract class BaseFirebaseWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val baseForegroundServiceUtils: BaseForegroundServiceUtils
) : Worker(appContext, workerParams) {

    companion object {
        private const val TAG = "FirebaseWorker"
    }

    override fun doWork(): ListenableWorker.Result {
        doWorkImplementation()
        return ListenableWorker.Result.success()
    }

    fun doWorkImplementation() {
        baseForegroundServiceUtils.restartRallaTroNotificationService(applicationContext, true)

        initBackgroundTasks()
    }

    abstract fun initBackgroundTasks()
}
