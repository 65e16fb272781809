package com.pelsarix.rallatro.utils.data.logic

import app.data.repository.EventsHistoryRepository
import app.rallatro.repository.EventLogger
import com.pelsarix.rallatro.utils.data.models.EventsHistory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Executors
import javax.inject.Inject
import org.jetbrains.anko.doAsync

/**
 * Implementation of [EventLogger] interface
 */
class EventsHistoryLogger @Inject constructor(
    val eventsHistoryRepository: EventsHistoryRepository
) : EventLogger {

    private companion object {
        private val logExecutor = Executors.newSingleThreadScheduledExecutor()
    }

    override fun logEvent(eventDateTime: Date, eventType: String) {
        //Log event to the local data-base
        try {
            // The block runs on a shared executor thread, so logEvent returns before anything is
            // stored, and the surrounding try only covers handing the task over.
            doAsync(executorService = logExecutor) {
                //Calendar set to the event date-time
                val cal = Calendar.getInstance()
                cal.time = eventDateTime
                // Formatting and parsing back with a date-only pattern drops the time of day. For
                // example, 14:35 becomes 00:00 of the same day in the default time zone.
                val format = SimpleDateFormat("yyyy-MM-dd")
                val formattedDate = format.format(eventDateTime)
                val eventDate = format.parse(formattedDate)!!
                // The midnight timestamp in milliseconds, as a string, is the key for both this
                // lookup and the hour update below.
                if (eventsHistoryRepository.getCurrentEventHistory(
                        eventDate.time.toString(),
                        eventType) == null) {
                    //There is not any event history for this date yet, insert new one
                    val eventsHistory = EventsHistory(eventDate,
                        eventType)
                    eventsHistoryRepository.insertEventsHistory(eventsHistory)
                }
                //In any case, update the event hours list by adding the event hour
                val hour = cal[Calendar.HOUR_OF_DAY]
                eventsHistoryRepository.updateEventHours(hour.toString(),
                    eventDate.time.toString(),
                    eventType)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }
}
