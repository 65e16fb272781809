/*
 * Passes event history reads, inserts and updates to a new EventsHistoryDao per call; records are
 * looked up and the event hours updated by the pair of event time and event type.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.EventsHistoryRepository
import com.pelsarix.rallatro.utils.data.database.EventsHistoryDao
import com.pelsarix.rallatro.utils.data.models.EventsHistory

class DefaultEventsHistoryRepository : EventsHistoryRepository {

    override fun getCurrentEventHistory(eventTime: String, eventType: String): EventsHistory? = EventsHistoryDao().getCurrentEventHistory(eventTime, eventType)

    /**
     * getSafeEventHistory takes no key, so which record it returns is decided by the DAO.
     */
    override fun getSafeEventHistory(): EventsHistory? = EventsHistoryDao().getSafeEventHistory()

    override fun insertEventsHistory(eventHistory: EventsHistory) = EventsHistoryDao().insertEventsHistory(eventHistory)

    override fun updateEventHours(hour: String, eventTime: String, eventType: String) = EventsHistoryDao().updateEventHours(hour, eventTime, eventType)

    override fun updateEventsHistory(eventHistory: EventsHistory) = EventsHistoryDao().updateEventsHistory(eventHistory)

}
