/*
 * Reads and writes EVENTS_HISTORY rows through SugarRecord, keyed by event date and event type,
 * and increments per-hour counter columns in place.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.EventsHistory
import com.orm.SugarRecord

class EventsHistoryDao {
    fun deleteAllEventsHistory() {
        return SugarRecord.executeQuery("DELETE FROM EVENTS_HISTORY")
    }

    fun getCurrentEventHistory(eventTime: String, eventType: String): EventsHistory? {
        var mode = SugarRecord.findWithQuery(EventsHistory::class.java, "SELECT * from EVENTS_HISTORY WHERE event_date = ? AND event_type = ? ", eventTime, eventType)
        return mode.firstOrNull()
    }

    fun getSafeEventHistory(): EventsHistory? {
        // Divides EVENT_DATE from milliseconds by 1000 and matches it against one fixed seconds
        // value; returns the first such row, or null if there is none.
        var mode = SugarRecord.findWithQuery(EventsHistory::class.java, "SELECT * FROM EVENTS_HISTORY WHERE EVENT_DATE/1000 = 1230768000")
        return mode.firstOrNull()
    }

    fun insertEventsHistory(eventHistory: EventsHistory) {
        eventHistory.save()
    }

    fun updateEventHours(hour: String, eventTime: String, eventType: String) {
        // hour is pasted into the column name, so "7" adds one to HOUR7 on every row that matches
        // both the date and the type; if no row matches, nothing changes.
        return SugarRecord.executeQuery("UPDATE EVENTS_HISTORY SET HOUR$hour = HOUR$hour + 1 WHERE EVENT_DATE = ? AND EVENT_TYPE = ?",
            eventTime,
            eventType
        )
    }

    fun updateEventsHistory(eventHistory: EventsHistory) {
        eventHistory.update()
    }

}
