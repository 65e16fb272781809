/*
 * Sends stored transaction registration events to the backend as one scheduled batch and records
 * each run with the task scheduler. A run goes through these steps: the scheduler due check, a
 * guarded check-and-set of a shared running flag, a start record, loading pending events, posting
 * them, deleting them on success, and a finish record with a status and message. The companion's
 * flag and lock are shared by every instance, so two overlapping calls cannot both post. Every
 * exit after the flag is set clears it again.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.utilities.ApiResult
import app.rallatro.repository.TaskScheduler
import app.data.repository.RegistrationEventsRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import java.util.Date
import javax.inject.Inject

class TransactionEventsSender @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val registrationEventsRepository: RegistrationEventsRepository,
    val lastSchedulerTasksRunRecordLogic: TaskScheduler,
    val userRepository: UserRepository
) : app.rallatro.repository.RegistrationEventsRepository {

    companion object {
        /**
         * Task key used both for the due check and for every run record this class writes.
         */
        const val TRANSACTION_EVENTS = "TRANSACTION_EVENTS"
        /**
         * Held in the companion object, so it is one flag for the whole process rather than one
         * per injected instance.
         */
        var sendTransactionEventsIsRunning = false
        // Monitor guarding the check-and-set of sendTransactionEventsIsRunning
        var lock: Number = 0
    }

    override fun isCollectionEnabled(): Boolean {
        // If no configuration is returned, collection counts as enabled.
        val enabled = configurationRallaTroRepository.getRallaTroConfiguration()?.transactionEventsEnabled ?: true
        return enabled
    }

    override suspend fun sendPendingEvents() {
        // Sends only while the scheduler reports this task as due; otherwise the flag is
        // cleared so a later run is not left blocked.
        val lastTaskRun = lastSchedulerTasksRunRecordLogic.isTaskDue(TRANSACTION_EVENTS)
        if (!lastTaskRun) {
            sendTransactionEventsIsRunning = false
            return
        }

        // The decision is carried out of the synchronized block so that the suspending repository
        // calls run outside it, since Kotlin rejects suspension points inside a critical section.
        var shouldSend = false
        synchronized(lock) {
            if (!sendTransactionEventsIsRunning) {
                sendTransactionEventsIsRunning = true
                shouldSend = true
            }
        }

        if (!shouldSend) return

        // The start record carries only the start time, with finish, status and message left null;
        // each later record in this run fills in the finish time and outcome.
        lastSchedulerTasksRunRecordLogic.recordTaskRun(
            TRANSACTION_EVENTS,
            Date(),
            null,
            null,
            null
        )

        try {
            val transactionEventsPending = registrationEventsRepository.getRegistrationEvents()

            // A null or empty list is recorded as a FAILED run with a fixed message, and the flag
            // is cleared before returning.
            if (transactionEventsPending.isNullOrEmpty()) {
                lastSchedulerTasksRunRecordLogic.recordTaskRun(
                    TRANSACTION_EVENTS,
                    null,
                    Date(),
                    Status.FAILED.status,
                    "NO DATA TO BE SENT"
                )
                sendTransactionEventsIsRunning = false
                return
            }

            val result = postEventTransactionKnown(transactionEventsPending)
            when (result) {
                is ApiResult.SuccessResult -> {
                    // Only the posted events are deleted, and only after a successful post; on any
                    // failure they stay for the next run, and one stored meanwhile stays too.
                    transactionEventsPending.forEach { it.delete() }
                    lastSchedulerTasksRunRecordLogic.recordTaskRun(
                        TRANSACTION_EVENTS,
                        null,
                        Date(),
                        Status.SUCCESS.status,
                        "200"
                    )
                    sendTransactionEventsIsRunning = false
                }
                else -> {
                    lastSchedulerTasksRunRecordLogic.recordTaskRun(
                        TRANSACTION_EVENTS,
                        null,
                        Date(),
                        Status.FAILED.status,
                        LastSchedulerTasksRunRecordUtils.truncate("${result.errorCode}: ${result.message}")
                    )
                    sendTransactionEventsIsRunning = false
                }
            }
        } catch (e: Exception) {
            // A failure from loading, posting or deleting ends up here. The flag is cleared first,
            // the exception text is recorded as a FAILED run, and the exception is not rethrown to
            // the caller.
            sendTransactionEventsIsRunning = false
            lastSchedulerTasksRunRecordLogic.recordTaskRun(
                TRANSACTION_EVENTS,
                null,
                Date(),
                Status.FAILED.status,
                LastSchedulerTasksRunRecordUtils.truncate(e.toString())
            )
        }
    }

    /**
     * Posts the whole batch through the repository. On an error result, its code is passed to
     * handleUnauthorizedAccess before the same result is returned unchanged.
     */
    override suspend fun postEventTransactionKnown(registrationEvents: List<RegistrationEvents>): ApiResult<Unit> {
        val result = registrationEventsRepository.postEventTransactionKnown(registrationEvents)
        if (result is ApiResult.ErrorResult) {
            userRepository.handleUnauthorizedAccess(result.errorCode)
        }
        return result!!
    }

    /**
     * Same flow as the batch post, but for a single event. sendPendingEvents does not call it.
     */
    override suspend fun postEventTransactionUnknown(registrationEvent: RegistrationEvents): ApiResult<Unit> {
        val result = registrationEventsRepository.postEventTransactionUnknown(registrationEvent)
        if (result is ApiResult.ErrorResult) {
            userRepository.handleUnauthorizedAccess(result.errorCode)
        }
        return result!!
    }
}
