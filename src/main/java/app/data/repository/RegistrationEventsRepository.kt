/*
 * Declares local storage of RegistrationEvents and two suspending posts: a batch for known
 * transactions and a single event for unknown ones.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface RegistrationEventsRepository {
    fun getRegistrationEvents(): List<RegistrationEvents>

    fun insertRegistrationEvents(registrationEvents: RegistrationEvents)

    /**
     * Takes no argument, unlike deleteRegistrationEvent, which takes a nullable event name.
     */
    fun deleteRegistrationEvents()

    fun updateRegistrationEvents(registrationEvents: RegistrationEvents)

    fun deleteRegistrationEvent(event: String?)

    suspend fun postEventTransactionKnown(registrationEvents: List<RegistrationEvents>): ApiResult<Unit>?

    suspend fun postEventTransactionUnknown(registrationEvents: RegistrationEvents): ApiResult<Unit>?
}
