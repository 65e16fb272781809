/*
 * Declares storage of EventsHistory rows, looked up by event time and type. It supports per-hour
 * updates and a separate nullable read.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.EventsHistory

interface EventsHistoryRepository {
    fun insertEventsHistory(eventHistory: EventsHistory)
    fun getCurrentEventHistory(eventTime: String, eventType: String): EventsHistory?
    fun updateEventsHistory(eventHistory: EventsHistory)
    fun updateEventHours(hour: String, eventTime: String, eventType: String)
    fun getSafeEventHistory(): EventsHistory?
}
