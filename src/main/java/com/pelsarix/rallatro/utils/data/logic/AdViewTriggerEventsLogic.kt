/*
 * Collects ad view trigger events locally, uploads the unsent ones and prunes old ones, all gated
 * by a collection switch read from the configuration. logAdViewResult and updateAdViewTriggerEvent
 * write events tagged with the current user's msisdn. clearTriggerEvents is the periodic job: it
 * stamps mobile dates, sends unsent events through sendTriggerEvents, marks them sent and then
 * calls saveTriggerEvents to delete expired rows. Each run is bracketed by a start record and an
 * end record in the task scheduler, followed by cleanUpTasks. A flag and start time held in the
 * companion object, shared by every instance, keep two runs from overlapping.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.utilities.ApiResult
import app.rallatro.repository.AdViewTriggerRepository
import app.rallatro.repository.TaskScheduler
import app.data.repository.AdViewTriggerEventsRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class AdViewTriggerEventsLogic @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val adViewTriggerEventsRepository: AdViewTriggerEventsRepository,
    val userRepository: UserRepository,
    val lastSchedulerTasksRunRecordLogic: TaskScheduler,
): AdViewTriggerRepository {
    /**
     * Returns true when no configuration is stored or its flag is null, so collection is on by
     * default; every write and the upload job check this first.
     */
    override fun isCollectionEnabled() : Boolean {
        return configurationRallaTroRepository.getRallaTroConfiguration()?.adViewTriggerEventsCollectionEnabled ?: true
    }

    // Deletes the events that are older than the configured number of days to keep
    override fun saveTriggerEvents(allTriggerEvents : List<AdViewTriggerEvents>) {
        // With no configuration or no retention value the method returns before looking at any
        // event, so nothing is deleted.
        val daysToKeepTriggerEvents : Int =  configurationRallaTroRepository.getRallaTroConfiguration()?.daysToKeepTriggerEvents?.toInt() ?: return
        val deletedTriggerEvents = mutableListOf<AdViewTriggerEvents>()
        allTriggerEvents.forEach { triggerEvents ->
            val currentDate = Calendar.getInstance()
            var eventTriggerDate = Calendar.getInstance()
            eventTriggerDate.timeInMillis = triggerEvents.eventTimestamp!!.time
            val diff = currentDate.timeInMillis - eventTriggerDate.timeInMillis
            // Whole days, truncated: an event 2.9 days old counts as 2, so with 3 days to keep it
            // stays, and it is removed once it reaches 3 full days.
            val days: Long = diff / (24 * 60 * 60 * 1000)
            if (days >= daysToKeepTriggerEvents) {
                deletedTriggerEvents.add(triggerEvents)
            }
        }
        // All expired events go to the repository in one delete call, which is skipped when the
        // list is empty.
        if (deletedTriggerEvents.isNotEmpty()) adViewTriggerEventsRepository.deleteAdViewTriggerEvents(deletedTriggerEvents)
    }

    override suspend fun sendTriggerEvents(adViewTriggerEvents: List<AdViewTriggerEvents>) : ApiResult<Unit>  {
        val response = adViewTriggerEventsRepository.sendAdViewTriggerEventForReporting(adViewTriggerEvents)
        // On an error result the error code is passed to the user repository's unauthorized-access
        // handling before the same result is returned to the caller.
        if(response is ApiResult.ErrorResult) {
            userRepository.handleUnauthorizedAccess(response.errorCode)
        }
        return response!!
    }

    override fun logAdViewResult(
        event : String?,
        phoneDialer: String?,
        adViewResult: String?,
        adViewResultInfo: String?,
    ) {
        if (isCollectionEnabled()) {
            // A missing user still saves the event, with a null msisdn.
            val user = userRepository.getUser()
            adViewTriggerEventsRepository.saveAdViewTriggerEvent(
                event,
                user?.msisdn,
                phoneDialer,
                adViewResult,
                adViewResultInfo
            )
        }
    }
    override suspend fun clearTriggerEvents() {
        if(isCollectionEnabled()) {
            // Cheap check outside the lock; the check is repeated inside so that, of callers
            // passing it together, only the one that flips the flag to true runs the upload.
            if(!sendAdViewTriggerEventsIsRunning) {
                var shouldRun = false
                synchronized(lock) {
                    if (!sendAdViewTriggerEventsIsRunning) {
                        shouldRun = true
                        sendAdViewTriggerEventsIsRunning = true
                        sendAdViewTriggerEventsStartedAt = System.currentTimeMillis()
                    }
                }
                if (shouldRun) {
                    // Opens the run record with only a start date; each branch below closes it
                    // with an end date, status and message, then calls cleanUpTasks.
                    lastSchedulerTasksRunRecordLogic.recordTaskRun(
                        taskName = TRIGGER_EVENTS_TAG,
                        startDate = Date(),
                        endDate = null,
                        status = null,
                        message = null
                    )
                    try {
                        adViewTriggerEventsRepository.updateAdViewTriggerEventsMobileDate()
                        val unSentData = adViewTriggerEventsRepository.getIsNotSentAdViewTriggerEvents()
                        // All events are read before the unsent ones are marked sent, so the
                        // retention pass below sees the full list including this batch.
                        val allData = adViewTriggerEventsRepository.getAdViewTriggerEvents()
                        if (unSentData.isNotEmpty()) {
                            val result = sendTriggerEvents(
                                unSentData
                            )
                            if (result is ApiResult.SuccessResult) {
                                adViewTriggerEventsRepository.updateAdViewTriggerEventsIsSent(unSentData)
                                // Pruning happens only after a successful send, so a failed or
                                // empty run leaves old events in place.
                                saveTriggerEvents(allData)
                                // Each exit path clears the flag before writing the end record, so
                                // the next scheduled call can start a new run.
                                sendAdViewTriggerEventsIsRunning = false
                                lastSchedulerTasksRunRecordLogic.recordTaskRun(
                                    taskName = TRIGGER_EVENTS_TAG,
                                    startDate = null,
                                    endDate = Date(),
                                    status = Status.SUCCESS.status,
                                    message = "200"
                                )
                                lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                            } else {
                                sendAdViewTriggerEventsIsRunning = false
                                // The failure message combines the error code and message and is
                                // passed through truncate before being stored.
                                lastSchedulerTasksRunRecordLogic.recordTaskRun(
                                    taskName = TRIGGER_EVENTS_TAG,
                                    startDate = null,
                                    endDate = Date(),
                                    status = Status.FAILED.status,
                                    message = LastSchedulerTasksRunRecordUtils.truncate("${result.errorCode}: ${result.message}")
                                )
                                lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                            }

                        } else {
                            // Having nothing to send is recorded as FAILED with a fixed message,
                            // not as success.
                            sendAdViewTriggerEventsIsRunning = false
                            lastSchedulerTasksRunRecordLogic.recordTaskRun(
                                taskName = TRIGGER_EVENTS_TAG,
                                startDate = null,
                                endDate = Date(),
                                status = Status.FAILED.status,
                                message = "NO DATA TO BE SENT"
                            )
                            lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                        }
                    } catch (e: Exception) {
                        // Any exception from the repositories or the send also ends the run as
                        // FAILED, with the exception text truncated.
                        sendAdViewTriggerEventsIsRunning = false
                        lastSchedulerTasksRunRecordLogic.recordTaskRun(
                            taskName = TRIGGER_EVENTS_TAG,
                            startDate = null,
                            endDate = Date(),
                            status = Status.FAILED.status,
                            message = LastSchedulerTasksRunRecordUtils.truncate(e.toString())
                        )
                        lastSchedulerTasksRunRecordLogic.cleanUpTasks()
                    }
                }
            // Resets the running flag when the scheduler reports the task as due again and the
            // send began more than the task's five-minute interval ago, so it never ended
            } else if(lastSchedulerTasksRunRecordLogic.isTaskDue(TRIGGER_EVENTS_TAG) &&
                System.currentTimeMillis() - sendAdViewTriggerEventsStartedAt > 300000L) sendAdViewTriggerEventsIsRunning = false
        }
    }
    override fun getAdViewTriggerEvents(event : String?) : List<AdViewTriggerEvents> {
        return adViewTriggerEventsRepository.getAdViewTriggerEvents(event)
    }
    override fun updateAdViewTriggerEvent(event: String?, currentDialer : String) {
        if (isCollectionEnabled()) {
            val user = userRepository.getUser()
            // When the repository reports that it did not update an existing event, a new event is
            // logged with the current dialer and no result fields; logAdViewResult checks the
            // collection switch again.
            if (!adViewTriggerEventsRepository.updateAdViewTriggerEvent(
                    event,
                    user?.msisdn
                )
            ) {
                logAdViewResult(event, currentDialer, null, null)
            }
        }
    }
    companion object {
        const val TRIGGER_EVENTS_TAG = "AD_VIEW_TRIGGER_EVENTS"
        /**
         * Monitor object for the flag check in clearTriggerEvents, shared by every instance
         * through the companion object.
         */
        var lock: Number = 0
        /**
         * Volatile, so a flag write on one thread is seen by the unlocked check and the stale-run
         * check on other threads.
         */
        @Volatile
        var sendAdViewTriggerEventsIsRunning : Boolean = false
        /**
         * Milliseconds of the last run start, compared against 300000 to decide whether a flag
         * that is still set is stale.
         */
        @Volatile
        var sendAdViewTriggerEventsStartedAt = 0L
    }
}
