/*
 * Connects registration events to local storage and to the remote API. Each local read or write
 * builds a new RegistrationEventsDao and hands the call to it, so the repository keeps no state
 * between calls. The two suspend methods map events to DTOs, get headers from the lazily resolved
 * ApiRequestHelper, post them through SmartAddApi and turn the outcome into an ApiResult instead
 * of letting the failure escape.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.RegistrationEventsRepository
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.RegistrationEventsDao
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import javax.inject.Inject
import mapping.toRegistrationEventsDto
import mapping.toRegistrationEventsDtoList

class DefaultRegistrationEventsRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: dagger.Lazy<ApiRequestHelper>,
) : RegistrationEventsRepository {

    override fun deleteRegistrationEvent(event: String?) {
        // A fresh DAO per call means no query object is shared between calls or threads here.
        val query = RegistrationEventsDao()
        query.deleteRegistrationEvent(event)
    }

    override fun deleteRegistrationEvents() {
        val query = RegistrationEventsDao()
        query.deleteRegistrationEvents()
    }


    override fun getRegistrationEvents(): List<RegistrationEvents> {

        val query = RegistrationEventsDao()
        return query.getRegistrationEvents()
    }

    override fun insertRegistrationEvents(registrationEvents: RegistrationEvents){
        val query = RegistrationEventsDao()
        query.insertRegistrationEvents(registrationEvents = registrationEvents)
    }


    /**
     * Sends the whole list in one request, while postEventTransactionUnknown sends a single event.
     */
    override suspend fun postEventTransactionKnown(
        registrationEvents: List<RegistrationEvents>
    ): ApiResult<Unit> {
        return try {
            // The transactionKnown flag is the only header difference from the unknown-transaction
            // path below.
            val headers = apiUtils.get().buildHeaders(transactionKnown = true)
            val response = api.postEventTransactionKnown(headers, registrationEvents.toRegistrationEventsDtoList())
            if (response.isSuccessful) {
                // The response body is never read, so success carries null.
                ApiResult.SuccessResult(null)
            } else {
                // Non-2xx response: the helper parses the error body into the message, and the
                // HTTP status is kept as the code.
                val err = apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(err, response.code())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A null code marks a thrown failure, such as a network or mapping error, rather than
            // an HTTP error status.
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred", null)
        }
    }

    override suspend fun postEventTransactionUnknown(
        registrationEvents: RegistrationEvents
    ): ApiResult<Unit> {
        return try {
            val headers = apiUtils.get().buildHeaders(transactionKnown = false)
            val response = api.postEventTransactionUnknown(headers, registrationEvents.toRegistrationEventsDto())
            if (response.isSuccessful) {
                ApiResult.SuccessResult(null)
            } else {
                val err = apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(err, response.code())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred", null)
        }
    }


    override fun updateRegistrationEvents(registrationEvents: RegistrationEvents) {
        val query = RegistrationEventsDao()
        query.updateRegistrationEvents(registrationEvents)
    }

}
