package app.rallatro.repository

import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.utilities.ApiResult

/**
 * Contract for ad-view trigger events, keyed by an event string. Checking, saving, logging, lookup
 * and update are plain calls, and only sending and clearing suspend. sendTriggerEvents has a
 * nullable result, so callers must handle null as well as the ApiResult outcome. The event key may
 * be null, but updateAdViewTriggerEvent needs a non-null dialer.
 */
interface AdViewTriggerRepository {

    /**
     * Checks if trigger events are collected (the configuration's setting).
     *
     * @return A boolean value indicating whether trigger events are collected.
     */
    fun isCollectionEnabled(): Boolean

    /**
     * Saves a list of trigger events.
     *
     * @param allTriggerEvents The list of trigger events to be saved.
     */
    fun saveTriggerEvents(allTriggerEvents: List<AdViewTriggerEvents>)

    /**
     * Sends trigger events to the remote server.
     *
     * @param adViewTriggerEvents The list of adView trigger events to be sent.
     * @return An ApiResult object containing the result of the operation.
     */
    suspend fun sendTriggerEvents(
        adViewTriggerEvents: List<AdViewTriggerEvents>
    ): ApiResult<Unit>?

    /**
     * Logs the result of an ad view.
     *
     * @param event The event.
     * @param phoneDialer The phone dialer.
     * @param adViewResult The result of the ad view.
     * @param adViewResultInfo Additional information about the result of the ad view.
     */
    fun logAdViewResult(
        event: String?,
        phoneDialer: String?,
        adViewResult: String?,
        adViewResultInfo: String?
    )

    /**
     * Clears all trigger events.
     */
    suspend fun clearTriggerEvents()

    /**
     * Retrieves the adView trigger events for a given event.
     *
     * @param event The event.
     * @return The adView trigger events for the given event.
     */
    fun getAdViewTriggerEvents(
        event: String?
    ): List<AdViewTriggerEvents>

    /**
     * Updates the adView trigger event of the given event with the current dialer.
     *
     * @param event The event.
     * @param currentDialer The current dialer.
     */
    fun updateAdViewTriggerEvent(
        event: String?,
        currentDialer: String
    )
}
