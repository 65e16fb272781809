/*
 * Stores ad view trigger events locally and reports them to the server. Every local method builds
 * a new AdViewTriggerEventsDao and forwards to it, while sendAdViewTriggerEventForReporting maps
 * the events to DTOs and posts them through SmartAddApi with headers from a lazily fetched
 * ApiRequestHelper. The send only reports its outcome as ApiResult and changes no local state;
 * marking events as sent is left to updateAdViewTriggerEventsIsSent.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.AdViewTriggerEventsRepository
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.AdViewTriggerEventsDao
import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import javax.inject.Inject
import mapping.toAdViewTriggerEventsDtoList

class DefaultAdViewTriggerEventsRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>,
) : AdViewTriggerEventsRepository {

    override fun deleteAdViewTriggerEvents(triggerEvents: List<AdViewTriggerEvents>) =
        AdViewTriggerEventsDao().deleteAdViewTriggerEvents(triggerEvents)

    override fun getAdViewTriggerEvents(): List<AdViewTriggerEvents> =
        AdViewTriggerEventsDao().getAdViewTriggerEvents()

    override fun getIsNotSentAdViewTriggerEvents(): List<AdViewTriggerEvents> =
        AdViewTriggerEventsDao().getIsNotSentAdViewTriggerEvents()

    /**
     * All five values are nullable and are forwarded in the same order to the DAO.
     */
    override fun saveAdViewTriggerEvent(
        event: String?,
        msisdn: String?,
        phoneDialer: String?,
        adViewResult: String?,
        adViewResultInfo: String?
    ) = AdViewTriggerEventsDao().saveAdViewTriggerEvent(
        event,
        msisdn,
        phoneDialer,
        adViewResult,
        adViewResultInfo
    )


    /**
     * Exceptions from header building, DTO mapping or the request are returned as ErrorResult, not
     * thrown.
     */
    override suspend fun sendAdViewTriggerEventForReporting(
        adViewTriggerEvents: List<AdViewTriggerEvents>
    ): ApiResult<Unit> {
        return try {
            val response = api.postAdViewTriggerEvent(
                headers = apiUtils.get().buildHeaders(transactionKnown = true),
                adViewTriggerEvents = adViewTriggerEvents.toAdViewTriggerEventsDtoList()
            )
            // Any 2xx reply counts as success and its body is ignored, so SuccessResult carries
            // null data.
            if (response.isSuccessful) {
                ApiResult.SuccessResult(data = null)
            } else
                ApiResult.ErrorResult(
                    message = apiUtils.get().parseErrorMessage(response.errorBody()),
                    errorCode = response.code()
                )
        } catch (e: Exception) {
            // Thrown errors have no HTTP code, so errorCode is null, unlike error replies, which
            // carry response.code().
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred.", null)
        }
    }

    override fun updateAdViewTriggerEvent(event: String?, msisdn: String?): Boolean =
        AdViewTriggerEventsDao().updateAdViewTriggerEvent(event, msisdn)

    override fun updateAdViewTriggerEventsIsSent(triggerEvents: List<AdViewTriggerEvents>) =
        AdViewTriggerEventsDao().updateAdViewTriggerEventsIsSent(triggerEvents)

    override fun updateAdViewTriggerEventsMobileDate() =
        AdViewTriggerEventsDao().updateAdViewTriggerEventsMobileDate()

    /**
     * Overloads the no-argument getAdViewTriggerEvents with an event filter passed straight to the
     * DAO; a null event is forwarded unchanged.
     */
    override fun getAdViewTriggerEvents(event: String?): List<AdViewTriggerEvents> =
        AdViewTriggerEventsDao().getAdViewTriggerEvents(event)
}
