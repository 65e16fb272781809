/*
 * Keeps a local log of ad view trigger events in Sugar ORM. Each event is saved with the current
 * time, may later have its msisdn filled in, and is then read, marked sent or deleted in bulk.
 * Bulk marking and deletion take the largest id in the list they receive and act on every row up
 * to that id.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.AdViewTriggerEvents
import com.orm.SugarRecord
import java.util.Date

class AdViewTriggerEventsDao {

    fun getAdViewTriggerEvents(): List<AdViewTriggerEvents> {
        return SugarRecord.findWithQuery(
            AdViewTriggerEvents::class.java,
            "SELECT * FROM AD_VIEW_TRIGGER_EVENTS"
        ).ifEmpty {
            emptyList()
        }
    }

    fun getIsNotSentAdViewTriggerEvents(): List<AdViewTriggerEvents> {
        // A null IS_SENT counts as not yet sent, the same as 0.
        return SugarRecord.findWithQuery(
            AdViewTriggerEvents::class.java,
            "SELECT * FROM AD_VIEW_TRIGGER_EVENTS WHERE IS_SENT=0 OR IS_SENT is null"
        ).ifEmpty {
            emptyList()
        }
    }

    fun getAdViewTriggerEvents(event: String?): List<AdViewTriggerEvents> {
        return SugarRecord.findWithQuery(
            AdViewTriggerEvents::class.java,
            "SELECT * FROM AD_VIEW_TRIGGER_EVENTS WHERE EVENT=?",
            event
        ).ifEmpty {
            emptyList()
        }
    }

    fun saveAdViewTriggerEvent(
        event: String?,
        msisdn: String?,
        phoneDialer: String?,
        adViewResult: String?,
        adViewResultInfo: String?
    ) {
        // Both Date arguments get the current time, so the two timestamps of a new record start
        // out equal.
        AdViewTriggerEvents(
            Date(),
            event,
            msisdn,
            phoneDialer,
            Date(),
            adViewResult,
            adViewResultInfo
        ).save()
    }

    fun updateAdViewTriggerEventsMobileDate() {
        // There is no WHERE clause, so every row gets the current time as epoch milliseconds in
        // text form.
        SugarRecord.executeQuery(
            "UPDATE AD_VIEW_TRIGGER_EVENTS SET MOBILE_DATE = ?", Date().time.toString()
        )
    }

    fun deleteAllAdViewTriggerEvents() {
        SugarRecord.executeQuery("DELETE FROM AD_VIEW_TRIGGER_EVENTS")
    }

    fun deleteAdViewTriggerEvents(triggerEvents: List<AdViewTriggerEvents>) {
        // An empty list makes maxOf throw NoSuchElementException. For ids 3 and 7 the maximum is
        // 7, so every row with ID up to 7 is deleted, including row 5 if it was not in the list.
        val maxId = triggerEvents.maxOf { it.id }.toString()
        SugarRecord.executeQuery("DELETE FROM AD_VIEW_TRIGGER_EVENTS WHERE ID <= ?", maxId.toString())
    }

    fun updateAdViewTriggerEventsIsSent(triggerEvents: List<AdViewTriggerEvents>) {
        // This uses the same max-id rule as the delete: ids 3 and 7 mark every row with ID up to 7
        // as sent.
        val maxId = triggerEvents.maxOf { it.id }.toString()
        SugarRecord.executeQuery("UPDATE AD_VIEW_TRIGGER_EVENTS SET IS_SENT=1 WHERE ID <= ?", maxId.toString())
    }

    fun updateAdViewTriggerEvent(event: String?, msisdn: String?): Boolean {
        with(
            SugarRecord.findWithQuery(
                AdViewTriggerEvents::class.java,
                "SELECT * FROM AD_VIEW_TRIGGER_EVENTS WHERE EVENT=?",
                event
            ).lastOrNull()
        ) {
            // Only the last row the query returns is changed. When nothing matches, the table is
            // left untouched and the method returns false.
            if (this == null) return false
            else {
                this.msisdn = msisdn
                this.save()
                return true
            }
        }
    }
}
