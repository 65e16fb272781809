/*
 * Pushes permission history entries that are newer than the last successful push to the backend.
 * clearPermissionsHistory runs only when the scheduler reports this task as due and no other push
 * holds the shared flag. It records a start, fetches entries with getPermissionsHistory and sends
 * them with updatePermissionsHistory. On success it stores the last entry's actionDate through
 * hasPermissionsSince, which becomes the start point for the next fetch. Every outcome after the
 * start writes an end record with SUCCESS or FAILED, then calls cleanUpTasks so the run records
 * are uploaded.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.LastPermissionsHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.utilities.ApiResult
import app.rallatro.repository.TaskScheduler
import java.util.Date
import javax.inject.Inject
import app.data.repository.PermissionsHistoryRepository
import app.data.repository.UserRepository

internal class PermissionHistoryLogic @Inject constructor(
    val permissionHistoryRepository: PermissionsHistoryRepository,
    val userRepository: UserRepository,
    val lastSchedulerTasksRunRecordLogic: TaskScheduler

) : app.rallatro.repository.PermissionsHistoryRepository {
    override suspend fun clearPermissionsHistory() {
        // When the task is not due, the method returns without writing any run record.
        if (!lastSchedulerTasksRunRecordLogic.isTaskDue(TASK_NAME)){

            syncInProgress = false
            return
        }

        var canRun = false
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
            // The start record has no end date, and isTaskDue treats such a record as due if this
            // run never writes its end record.
            lastSchedulerTasksRunRecordLogic.recordTaskRun(TASK_NAME, Date(), null, null, null)

            val permissionHistoryData = getPermissionsHistory()
            if (permissionHistoryData.isEmpty()) {
                syncInProgress = false
                // An empty result is stored as FAILED, which isTaskDue treats as due on the
                // next check regardless of the interval.
                lastSchedulerTasksRunRecordLogic.recordTaskRun(TASK_NAME, null, Date(), Status.FAILED.status, "NO DATA TO BE SENT")
                lastSchedulerTasksRunRecordLogic.cleanUpTasks()

                return
            }

            when (val result = updatePermissionsHistory(permissionHistoryData)) {
                is ApiResult.SuccessResult -> {
                    // The last entry's actionDate becomes the new push date, so the next fetch
                    // starts there. The Boolean result is ignored.
                    hasPermissionsSince(permissionHistoryData.last().actionDate)
                    syncInProgress = false

                    lastSchedulerTasksRunRecordLogic.recordTaskRun(TASK_NAME, null, Date(), Status.SUCCESS.status, "200")
                    lastSchedulerTasksRunRecordLogic.cleanUpTasks()

                    return
                }
                else -> {

                    syncInProgress = false
                    // The message has the form "code: message", cut down by the truncate helper
                    // before it is stored.
                    lastSchedulerTasksRunRecordLogic.recordTaskRun(TASK_NAME, null, Date(), Status.FAILED.status, LastSchedulerTasksRunRecordUtils.truncate("${result.errorCode}: ${result.message}"))
                    lastSchedulerTasksRunRecordLogic.cleanUpTasks()

                    return
                }

            }
        } catch (ex: Exception) {

            syncInProgress = false
            // Any exception is stored as FAILED with its string form, so the next isTaskDue check
            // reports the task as due.
            lastSchedulerTasksRunRecordLogic.recordTaskRun(TASK_NAME, null, Date(), Status.FAILED.status, LastSchedulerTasksRunRecordUtils.truncate(ex.toString()))
            lastSchedulerTasksRunRecordLogic.cleanUpTasks()

        }
    }


    /**
     * Updates the stored push-date row in place if one exists, or inserts a new one. It returns
     * false if any repository call throws.
     */
    override fun hasPermissionsSince(date: Date): Boolean {
        return try {
            val lastPermissionsHistoryPushDate =
                permissionHistoryRepository.getLastPermissionsHistoryPushDate()

            if (lastPermissionsHistoryPushDate != null) {
                lastPermissionsHistoryPushDate.pushDate = date
                permissionHistoryRepository.updateLastPermissionsHistoryPushDate(
                    lastPermissionsHistoryPushDate
                )
            } else {
                permissionHistoryRepository.insertLastPermissionsHistoryPushDate(LastPermissionsHistoryPushDate(date))
            }


            true
        } catch (ex: Exception) {
            false
        }
    }

    /**
     * When no push date is stored, a fixed default start is used. Otherwise the stored pushDate's
     * milliseconds are used, and a stored row with a null pushDate throws here.
     */
    override fun getPermissionsHistory(): List<PermissionsHistory> {
        var startDate: Long = 1262296800
        permissionHistoryRepository.getLastPermissionsHistoryPushDate()?.let {
            startDate = it.pushDate!!.time
        }

        return permissionHistoryRepository.getPermissionHistoryForPush(startDate)
    }


    /**
     * An unauthorized user gets an ErrorResult carrying the UNAUTHORIZED code, which the caller
     * stores as a FAILED run. For an authorized user, a null repository result throws.
     */
    override suspend fun updatePermissionsHistory(permissionsHistoryList: List<PermissionsHistory>): ApiResult<Unit> {
        if (userRepository.checkIfUserIsAuthorized()) {

            return permissionHistoryRepository.updatePermissionsHistory(permissionsHistoryList)!!
        }

        val errorCode = NetworkCodes.UNAUTHORIZED
        userRepository.handleUnauthorizedAccess(errorCode.code)

        return ApiResult.ErrorResult(message = "UNAUTHORIZED", errorCode = errorCode.code)
    }


    // Shared by all instances so that only one push runs at a time
    companion object {
        /**
         * This key names every run record for this task. Because it is not one of the two
         * fixed-interval names, isTaskDue applies the configured sync interval to it.
         */
        const val TASK_NAME = "PUSH_PERMISSIONS_HISTORY"
        var TAG = "PermissionHistoryLogic"

        var syncInProgress = false
        var lock: Number = 0
    }
}
