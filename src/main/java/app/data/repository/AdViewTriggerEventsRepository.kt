/*
 * Declares a local log of ad view trigger events with a sent flag, and a suspending upload for
 * reporting. Unsent events can be read, passed to the report call, and then marked sent or
 * deleted. Nothing in the interface enforces that order.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface AdViewTriggerEventsRepository {
    fun getAdViewTriggerEvents(): List<AdViewTriggerEvents>
    /**
     * This overload filters by event name, and the name may be null.
     */
    fun getAdViewTriggerEvents(event: String?): List<AdViewTriggerEvents>
    fun saveAdViewTriggerEvent(
        event: String?,
        msisdn: String?,
        phoneDialer: String?,
        adViewResult: String?,
        adViewResultInfo: String?
    )
    fun getIsNotSentAdViewTriggerEvents(): List<AdViewTriggerEvents>
    suspend fun sendAdViewTriggerEventForReporting(adViewTriggerEvents: List<AdViewTriggerEvents>): ApiResult<Unit>?
    fun updateAdViewTriggerEventsIsSent(triggerEvents: List<AdViewTriggerEvents>)
    fun deleteAdViewTriggerEvents(triggerEvents: List<AdViewTriggerEvents>)
    /**
     * Returns a Boolean for the event and msisdn pair; both arguments may be null.
     */
    fun updateAdViewTriggerEvent(event: String?, msisdn: String?): Boolean
    fun updateAdViewTriggerEventsMobileDate()
}
