/*
 * Records daily phone-app usage for the current user and uploads the stored usage events in
 * scheduled batches. setInPhoneAppState and clearUserActionEvents write a noon-dated record for
 * the day. flushUserActionEvents runs only when the scheduler reports its task as due. It reads
 * all stored events, sends them through updateRemoteUserActionEvents, and logs a start entry and
 * an end entry under one task tag. A companion flag shared by all instances marks a send in
 * progress. The no-data, success, error and exception paths clear that flag and then ask the
 * scheduler to clean up task records.
 */
package com.pelsarix.rallatro.utils.data.logic

import app.rallatro.repository.TaskScheduler
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserActionEventsRepository
import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.data.models.UserActionEvents
import com.pelsarix.rallatro.utils.data.models.UserActionEventsBackend
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.data.utils.UserActionEventsUtils
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.util.Date
import javax.inject.Inject

class UserActionEventsSender @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val userActionEventsRepository: UserActionEventsRepository,
    val userRepository: UserRepository,
    val lastSchedulerTasksRunRecordLogic: TaskScheduler
) : app.rallatro.repository.UserActionEventsRepository {

    /**
     * Companion state belongs to the class rather than to an instance, so every sender sees the
     * same in-progress flag and lock object.
     */
    companion object {
        var sendInProgress = false
        var sendLock: Number = 0
        const val USER_ACTION_EVENTS_TAG = "USER_ACTION_EVENTS"
    }

    /**
     * Converts the given events field by field only when today's stored record exists and its
     * phoneAppUsed differs from phoneAppUsedLastRequest. If there is no record for today, or the
     * two counts match (for example 3 and 3), it returns an empty list.
     */
    override fun toBackendEvents(userActionEvents: MutableList<UserActionEvents>): MutableList<UserActionEventsBackend> {
        var rawEvents = listOf<UserActionEventsBackend>()

        val todayEvents = userActionEventsRepository.getTodayUserActionEvents()
        todayEvents?.let {
            if (it.phoneAppUsed != it.phoneAppUsedLastRequest) {
                for (event in userActionEvents) {
                    val converted = UserActionEventsBackend()
                    converted.date = event.date
                    converted.msisdn = event.msisdn
                    converted.phoneAppUsed = event.phoneAppUsed
                    rawEvents = rawEvents + converted
                }
            }
        }
        return rawEvents.toMutableList()
    }

    override fun setInPhoneAppState(inPhoneAppEvent: Boolean) {
        // msisdn stays null when no user is stored, because of the safe call on getUser.
        val todayDate = UserActionEventsUtils().getNoonDate()
        val userActionEvent = UserActionEvents()
        userActionEvent.date = todayDate
        userActionEvent.msisdn = userRepository.getUser()?.msisdn
        if (inPhoneAppEvent) {
            userActionEvent.phoneAppUsed = 1
        } else {
            userActionEvent.phoneAppUsed = 0
        }
        // phoneAppUsedLastRequest starts at 0, so a record saved with phoneAppUsed 1 differs from
        // it and passes the check in toBackendEvents.
        userActionEvent.phoneAppUsedLastRequest = 0
        userActionEventsRepository.saveUserActionEvent(userActionEvent)
    }

    override fun isCollectionEnabled(): Boolean {
        // A missing configuration counts as disabled.
        return configurationRallaTroRepository.getRallaTroConfiguration()?.rallaTroPhoneAppUsageCollectionEnabled ?: false
    }

    override suspend fun flushUserActionEvents() {
        // When the scheduler does not report this task as due, the flag is cleared and nothing
        // is recorded for this call.
        if (!lastSchedulerTasksRunRecordLogic.isTaskDue(USER_ACTION_EVENTS_TAG)) {
            sendInProgress = false
            return
        }

        // Only one send may run at a time
        synchronized(sendLock) {
            if (sendInProgress) return
            sendInProgress = true
        }
        // The start entry carries only a start date; the later calls pass the end date, status and
        // message with a null start date.
        lastSchedulerTasksRunRecordLogic.recordTaskRun(
            USER_ACTION_EVENTS_TAG,
            startDate = Date(),
            endDate = null,
            status = null,
            message = null
        )
        try {
            val userActionEvents = userActionEventsRepository.getUserActionEvents()
            // A null or empty list ends the run as FAILED with a no-data message, and the backend
            // is not called.
            if (userActionEvents.isNullOrEmpty()) {
                lastSchedulerTasksRunRecordLogic.recordTaskRun(
                    USER_ACTION_EVENTS_TAG,
                    startDate = null,
                    endDate = Date(),
                    status = Status.FAILED.status,
                    message = "NO DATA TO BE SENT"
                )
                sendInProgress = false
                lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                return
            }

            // On success, outdated events are deleted and the run is logged as SUCCESS with "200".
            // An error result is logged as a FAILED run with its error code.
            when (val result = updateRemoteUserActionEvents(userActionEvents)) {
                is ApiResult.SuccessResult -> {
                    // If deleting outdated events leaves the store empty, a fresh record with
                    // phoneAppUsed 0 is written for today.
                    userActionEventsRepository.deleteOutdatedUserActionEvents()

                    if (userActionEventsRepository.getUserActionEvents().isEmpty())
                        setInPhoneAppState(false)

                    userActionEventsRepository.updateUserLastPhoneAppEvent()

                    lastSchedulerTasksRunRecordLogic.recordTaskRun(
                        USER_ACTION_EVENTS_TAG,
                        startDate = null,
                        endDate = Date(),
                        status = Status.SUCCESS.status,
                        message = "200"
                    )
                    sendInProgress = false
                    lastSchedulerTasksRunRecordLogic.cleanUpTasks()

                }

                is ApiResult.ErrorResult -> {
                    lastSchedulerTasksRunRecordLogic.recordTaskRun(
                        USER_ACTION_EVENTS_TAG,
                        startDate = null,
                        endDate = Date(),
                        status = Status.FAILED.status,
                        message = result.errorCode.toString()
                    )
                    sendInProgress = false
                    lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                }

                else -> return
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try, including one from reading, sending or logging,
            // clears the flag and logs FAILED with the exception text passed through truncate.
            sendInProgress = false
            lastSchedulerTasksRunRecordLogic.recordTaskRun(
                USER_ACTION_EVENTS_TAG,
                startDate = null,
                endDate = Date(),
                status = Status.FAILED.status,
                message = LastSchedulerTasksRunRecordUtils.truncate(e.toString())
            )
            lastSchedulerTasksRunRecordLogic.cleanUpTasks()
        }
    }

    override fun clearUserActionEvents() {
        // With no record for today, a new one starts at phoneAppUsed 1 through
        // setInPhoneAppState(true). An existing record is incremented instead, for example 2
        // becomes 3.
        val todayEvents = userActionEventsRepository.getTodayUserActionEvents()
        if (todayEvents == null)
            setInPhoneAppState(true)
        else {
            todayEvents.phoneAppUsed = todayEvents.phoneAppUsed.plus(1)
            userActionEventsRepository.saveUserActionEvent(todayEvents)
        }
    }

    /**
     * Delegates the upload to the repository. On an error result, it passes the error code to
     * handleUnauthorizedAccess and then returns the same result; success and null results are
     * returned as they came.
     */
    override suspend fun updateRemoteUserActionEvents(userActionEvents: List<UserActionEvents>): ApiResult<Unit>? {
        val result = userActionEventsRepository.updateRemoteUserActionEvents(userActionEvents)
        if (result is ApiResult.ErrorResult) {
            userRepository.handleUnauthorizedAccess(result.errorCode)
        }
        return result
    }
}
