/*
 * Decides whether a named scheduled task should run again, based on its last stored run record,
 * and saves and uploads those run records. isTaskDue compares the time since a task's last end
 * date with the configured sync interval. recordTaskRun and cleanUpTasks work as a pair. Callers
 * save start and end records with recordTaskRun. cleanUpTasks later sends every stored record to
 * the backend in one call. A flag shared by all instances, claimed under a lock, stops two uploads
 * from overlapping, and every exit after claiming it clears it again.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.utilities.ApiResult
import app.rallatro.repository.TaskScheduler
import java.util.Date
import javax.inject.Inject
import app.data.repository.SchedulerTaskRecordRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository

internal class LastSchedulerTasksRunRecordLogic @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val userRepository: UserRepository,
    val lastSchedulerTasksRunRecordRepository: SchedulerTaskRecordRepository
) : TaskScheduler {

    /**
     * Returns true when there is no interval, no record or no end date. Otherwise it is true only
     * if the elapsed milliseconds exceed the interval or the status is FAILED. For example, with
     * an interval of 300000 and a run that ended 200000 ms ago with SUCCESS, the result is false.
     */
    override fun isTaskDue(taskName: String): Boolean {
        var syncInterval = configurationRallaTroRepository.getRallaTroConfiguration()?.syncInterval
        // Ad history and trigger events use a fixed five-minute interval
        if (taskName == "PUSH_AD_HISTORY" || taskName == "AD_VIEW_TRIGGER_EVENTS") {
            syncInterval = 300000L
        }
        if (syncInterval == null) {
            return true
        }

        // A record whose endDate is still null, such as one saved only at start, falls through to
        // the final return true.
        lastSchedulerTasksRunRecordRepository.getTaskRecord(taskName)?.let { record ->
            record.endDate?.let {
                val endTaskDate = it.time
                val nowDate = Date().time

                val timeDiff = nowDate - endTaskDate
                if (timeDiff > syncInterval || (record.status != null && record.status == Status.FAILED.status)){
                    return true
                }


                return false
            }
        }

        return true
    }


    /**
     * The configuration flag decides when it is present, and a missing configuration or flag
     * counts as true.
     */
    override fun hasPendingTasks(): Boolean {
        configurationRallaTroRepository.getRallaTroConfiguration()?.mobileTaskInfoCollectionEnabled?.let {
            return it
        }

        return true
    }

    override fun recordTaskRun(taskName: String,startDate: Date?, endDate: Date?, status: String?, message: String?) {
        val taskRecord = lastSchedulerTasksRunRecordRepository.mapToTaskRecord(
            taskName,
            startDate,
            endDate,
            status,
            message
        )

        lastSchedulerTasksRunRecordRepository.saveTaskRecord(taskRecord)
    }

    override suspend fun cleanUpTasks() {
        if (!hasPendingTasks()){
            return
        }

        var canRun = false
        // The check and the set happen together under the lock, so only one caller can claim the
        // flag.
        synchronized(lock) {
            if (!syncInProgress) {
                syncInProgress = true
                canRun = true
            }
        }

        if (!canRun) {
            return
        }

        try {

            val lastRanTasks = lastSchedulerTasksRunRecordRepository.getAllTaskRecords()
            if (lastRanTasks.isNullOrEmpty()){
                syncInProgress = false

                return
            }

            when (val result = lastSchedulerTasksRunRecordRepository.sendLastSchedulerTasksRunRecordsToBackend(lastRanTasks)) {
                is ApiResult.SuccessResult -> {
                    syncInProgress = false

                    return
                }
                else -> {

                    // Any non-success result passes its error code on, and
                    // handleUnauthorizedAccess decides what to do with it.
                    userRepository.handleUnauthorizedAccess(result?.errorCode)

                    syncInProgress = false

                    return
                }

            }

        }
        catch (ex: Exception){
            // The exception is swallowed, and the flag is cleared so that a later call can upload
            // again.
            syncInProgress = false
            return
        }
    }


    // Shared by all instances so that only one upload runs at a time
    companion object {
        var syncInProgress = false
        var lock: Number = 0
    }
}
