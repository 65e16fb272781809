/*
 * Lets the shared Firebase worker base start this app's background work. Its hook builds a new
 * WorkManagerService and calls initBackgroundTasks, so scheduling uses that service's worker
 * classes.
 */
package com.pelsarix.rallatro.services.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.WorkerParameters
import com.pelsarix.rallatro.services.WorkManagerService
import com.pelsarix.rallatro.utils.services.workers.BaseFirebaseWorker
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

/**
 * WorkManager must get this worker from Hilt's worker factory: context and parameters are
 * assisted, and baseForegroundServiceUtils comes from the graph.
 */
@HiltWorker
class FirebaseWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val baseForegroundServiceUtils: BaseForegroundServiceUtils,
) : BaseFirebaseWorker(appContext, workerParams, baseForegroundServiceUtils) {

    /*~~~ Returns ~~~*/
    override fun initBackgroundTasks() = WorkManagerService().initBackgroundTasks()

}
