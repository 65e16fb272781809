package app.rallatro.repository

import java.util.Date

/**
 * Single-method sink. The caller supplies the event time, not the logger.
 */
interface EventLogger {

    /**
     * Logs an event.
     *
     * @param eventDateTime The date and time of the event.
     * @param eventType The type of the event.
     */
    fun logEvent(eventDateTime: Date, eventType: String)
}
