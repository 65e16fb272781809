/*
 * Lists, adds, updates and removes registration event rows with Sugar ORM, either by event name or
 * the whole table at once.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.orm.SugarRecord

class RegistrationEventsDao {

    fun getRegistrationEvents(): MutableList<RegistrationEvents> {
        return SugarRecord.findWithQuery(RegistrationEvents::class.java, "SELECT * FROM REGISTRATION_EVENTS")
    }

    fun insertRegistrationEvents(registrationEvents: RegistrationEvents) {
        registrationEvents.save()
    }

    fun updateRegistrationEvents(registrationEvents: RegistrationEvents) {
        registrationEvents.update()
    }

    fun deleteRegistrationEvent(event: String?) {
        // The name is bound as a query argument, and every row with that event value is removed,
        // not just one.
        SugarRecord.executeQuery("DELETE FROM REGISTRATION_EVENTS WHERE event = ?", event.toString())
    }

    fun deleteRegistrationEvents() {
        SugarRecord.executeQuery("DELETE FROM REGISTRATION_EVENTS")
    }
}
