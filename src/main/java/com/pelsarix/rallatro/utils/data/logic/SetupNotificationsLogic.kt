/*
 * Syncs active notifications from the server into local storage and schedules a one-time
 * NotifyWorker job for each one not yet shown. syncActiveNotifications asks the task scheduler
 * whether the setup action is due and claims the shared setupRunning flag so overlapping calls
 * return early. It then records a start time, fetches, merges with local rows, enqueues jobs and
 * records the end time and status. setupRunning is cleared on every path past the claim, including
 * exceptions.
 */
package com.pelsarix.rallatro.utils.data.logic

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.services.workers.NotifyWorker
import com.pelsarix.rallatro.utils.utilities.ApiResult
import app.rallatro.repository.TaskScheduler
import app.data.repository.ActiveNotificationsRepository
import app.data.repository.UserRepository
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SetupNotificationsLogic @Inject constructor(
    val activeNotificationsRepository: ActiveNotificationsRepository,
    val userRepository: UserRepository,
    val lastSchedulerTasksRunRecordLogic: TaskScheduler,
) : app.rallatro.repository.ActiveNotificationsRepository {

    companion object {
        /**
         * Serves only as the lock object for the setupRunning check; nothing here changes its
         * value.
         */
        var setupCounter: Number = 0
        var setupRunning: Boolean = false
        const val workName = "customRallaTroNotificationsWork"
        const val setupTag = "SetupNotifications"
        const val setupAction = "SETUP_NOTIFICATIONS"

        // Milliseconds left until the start publish date, 0 when it is missing or already passed
        private fun millisUntil(startPublishDate: Date?): Long {
            val currentDate = Date()
            var delay: Long = 0
            // A start date 5000 ms ahead yields 5000; a start date equal to now or in the past
            // yields 0.
            if (startPublishDate != null && !startPublishDate.before(currentDate))
                delay = startPublishDate.time - currentDate.time
            return delay
        }
    }

    override suspend fun syncActiveNotifications() {
        val isSetupActionRunning = lastSchedulerTasksRunRecordLogic.isTaskDue(setupAction)

        // While the scheduler reports this task as not due, nothing is synced and the guard is
        // reset.
        if (!isSetupActionRunning) {
            setupRunning = false
            return
        }

        var allowToContinue = true
        // Check and set happen in one synchronized block, so of two concurrent calls only the one
        // that finds setupRunning false goes on.
        synchronized(setupCounter) {
            if (setupRunning) {
                allowToContinue = false
            } else {
                setupRunning = true
            }
        }

        if (!allowToContinue) return

        // Logs only the start time; end time, status and message are written when the sync ends.
        lastSchedulerTasksRunRecordLogic.recordTaskRun(setupAction, Date(), null, null, null)

        try {
            val result = getRemoteActiveNotifications()

            val user = result
            if (result is ApiResult.SuccessResult) {
                user.data?.forEach { notification ->
                    val localNotification = activeNotificationsRepository.getActiveNotificationsWithId(notification._id!!)
                    if (localNotification != null) {
                        notification.id = localNotification.id
                        notification.notificationShown = localNotification.notificationShown
                    } else {
                        notification.notificationShown = false
                    }
                    activeNotificationsRepository.saveActiveNotification(notification)
                }

                // Walks every stored notification, not just the fetched ones, so older unshown
                // local rows are scheduled too.
                activeNotificationsRepository.getActiveNotifications().forEach {
                    if (it.notificationShown != true) {
                        val work = OneTimeWorkRequest.Builder(NotifyWorker::class.java)
                            .setInitialDelay(millisUntil(it.startPublishDate), TimeUnit.MILLISECONDS)
                            .setInputData(NotifyWorker.dataBuilder(it))
                            .addTag(workName)
                            .build()

                        // One unique name per notification with REPLACE means a rerun swaps that
                        // notification's pending job for the new one instead of queuing a
                        // duplicate.
                        WorkManager.getInstance()
                            .beginUniqueWork(workName + it._id, ExistingWorkPolicy.REPLACE, work)
                            .enqueue()
                    }
                }

                setupRunning = false
                lastSchedulerTasksRunRecordLogic.recordTaskRun(setupAction, null, Date(), Status.SUCCESS.status, "200")

            } else {
                setupRunning = false
                // The stored message is "code: message", passed through truncate.
                lastSchedulerTasksRunRecordLogic.recordTaskRun(
                    setupAction, null,
                    Date(),
                    Status.FAILED.status,
                    LastSchedulerTasksRunRecordUtils.truncate("${result.errorCode}: ${result.message}")
                )
            }
        } catch (exception: Exception) {
            setupRunning = false
            lastSchedulerTasksRunRecordLogic.recordTaskRun(
                setupAction,
                null,
                Date(),
                Status.FAILED.status,
                LastSchedulerTasksRunRecordUtils.truncate("$exception")
            )
        }
    }

    override suspend fun getRemoteActiveNotifications(): ApiResult<Array<ActiveNotifications>> {
        // Unauthorized users get no network call: the handler runs and an UNAUTHORIZED ErrorResult
        // is returned, which the sync records as a failure.
        return if (userRepository.checkIfUserIsAuthorized()) {
            activeNotificationsRepository.getRemoteActiveNotifications()!!
        } else {
            userRepository.handleUnauthorizedAccess(NetworkCodes.UNAUTHORIZED.code)
            ApiResult.ErrorResult("UNAUTHORIZED", NetworkCodes.UNAUTHORIZED.code)
        }
    }
}
