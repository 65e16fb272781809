package app.rallatro.repository

import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.utilities.ApiResult

/**
 * Contract for registration events. Known transactions are posted as a list, unknown ones one
 * event at a time. sendPendingEvents returns nothing.
 */
interface RegistrationEventsRepository {

    /**
     * Checks if registration events are collected (the configuration's setting).
     *
     * @return A boolean value indicating whether events are collected.
     */
    fun isCollectionEnabled(): Boolean

    /**
     * Sends pending registration events.
     */
    suspend fun sendPendingEvents()

    /**
     * Posts a known event transaction to the backend.
     *
     * @param registrationEvents The registration events to send to the backend.
     */
    suspend fun postEventTransactionKnown(
        registrationEvents: List<RegistrationEvents>
    ): ApiResult<Unit>

    /**
     * Posts an unknown event transaction to the backend.
     *
     * @param registrationEvent The registration event to send to the backend.
     */
    suspend fun postEventTransactionUnknown(
        registrationEvent: RegistrationEvents
    ): ApiResult<Unit>
}
