package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.LastAdHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.helpers.AdsHistoryPerAdContentType
import com.orm.SugarRecord

/**
 * SugarRecord DAO for AdsHistory.
 */
class AdsHistoryDao {

    /** Insert or update an AdsHistory record */
    fun insertAdHistory(adsHistory: AdsHistory) {
        // save writes the record as a new row, or over the row that already has its id.
        adsHistory.save()
    }

    /** Get outgoing ads history displayed within the last X seconds */
    fun getOutgoingAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory> {
        // The offset is bound as text such as "-300 seconds" for adsIdleTime "300", keeping rows
        // displayed in the last five minutes, newest first; display_date_time is in milliseconds,
        // hence the /1000.
        return SugarRecord.findWithQuery(
            AdsHistory::class.java,
            "select * from ADS_HISTORY WHERE AD_TYPE='Outgoing' AND datetime('now' ,?, 'localtime') < datetime(display_date_time/1000, 'unixepoch', 'localtime') ORDER BY  display_date_time DESC",
            "-$adsIdleTime seconds"
        )
    }

    /** Get non in-app ads history displayed within the last X seconds */
    fun getAdsHistoryBeforeIdleTime(adsIdleTime: String): List<AdsHistory> {
        return SugarRecord.findWithQuery(
            AdsHistory::class.java,
            "select * from ADS_HISTORY WHERE AD_TYPE!='inapp' AND datetime('now' ,?, 'localtime') < datetime(display_date_time/1000, 'unixepoch', 'localtime') ORDER BY  display_date_time DESC",
            "-$adsIdleTime seconds"
        )
    }

    /** Count non in-app ads seen today */
    fun countAdsSeenToday(): Long {
        // Both sides use UTC dates, so "today" follows the UTC day rather than the device's local
        // day.
        return SugarRecord.count<AdsHistory>(
            AdsHistory::class.java,
            "date(display_date_time/1000, 'unixepoch') = date('now') AND AD_TYPE!='inapp'",
            null
        )
    }

    /** Count non in-app ads per ad content type over the last day */
    fun countAdsHistoryPerAdContentType(): List<AdsHistoryPerAdContentType> {
        // The window here is a rolling 24 hours, unlike the calendar day used by
        // countAdsSeenToday.
        return SugarRecord.findWithQuery(
            AdsHistoryPerAdContentType::class.java,
            "SELECT ID,AD_CONTENT_TYPE,COUNT(AD_CONTENT_TYPE) AS AD_CONTENT_TYPE_COUNT FROM ADS_HISTORY WHERE AD_TYPE!='inapp' AND DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') > DATETIME('now', '-1 day') GROUP BY AD_CONTENT_TYPE ORDER BY AD_CONTENT_TYPE"
        )
    }

    /** Get all ads history records */
    fun getAdsHistory(): List<AdsHistory> {
        return SugarRecord.findWithQuery(AdsHistory::class.java, "SELECT * FROM ADS_HISTORY")
    }

    /** Check if a specific ad was seen today */
    fun isAdSeenToday(adId: String): Boolean {
        // Any display of this ad on the current UTC date makes the result true.
        val list = SugarRecord.findWithQuery(
            AdsHistory::class.java,
            "SELECT * FROM ADS_HISTORY WHERE _id=? AND DATE(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') = DATE('now')",
            adId
        )
        return list.isNotEmpty()
    }

    /** Get ads history since last push date */
    fun getAdsForPush(lastDate: String, bulkSize: String): List<AdsHistory> {
        // lastDate is epoch milliseconds. Rows strictly after it come back oldest first, at most
        // bulkSize of them. The comparison is at whole seconds, so a row in the same second as
        // lastDate is skipped.
        return SugarRecord.findWithQuery(
            AdsHistory::class.java,
            "SELECT * FROM ADS_HISTORY WHERE DATETIME(DISPLAY_DATE_TIME/1000, 'unixepoch') > DATETIME(?/1000, 'unixepoch') ORDER BY DISPLAY_DATE_TIME LIMIT ?",
            lastDate, bulkSize
        )
    }

    /** Delete history records older than last push date */
    fun deleteAdHistory(lastDate: String) {
        // A row is removed only when it is older than both lastDate and two days, and no active ad
        // with its _id ends after yesterday. The LEFT JOIN leaves ads._id null exactly when no
        // such ad matches. One fixed _id is excluded here.
        SugarRecord.executeQuery(
            "DELETE FROM ADS_HISTORY WHERE ID IN" +
                "(SELECT ads_history.ID FROM ADS_HISTORY AS ads_history LEFT JOIN ADS AS ads ON (ads._id = ads_history._id AND date('now', '-1 day') < date(ads.END_DATE/1000, 'unixepoch') AND ads.STATUS = 'active') WHERE ads._id IS NULL AND ads_history._id!='000000000000000000000000' AND DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') < DATETIME(?/1000, 'unixepoch') AND DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') < DATETIME('now', '-2 days'))",
            lastDate
        )
        // Rows with that fixed _id get the same two age checks but no active-ad check.
        SugarRecord.executeQuery(
            "DELETE FROM ADS_HISTORY WHERE ID IN" +
                "(SELECT ads_history.ID FROM ADS_HISTORY AS ads_history WHERE ads_history._id='000000000000000000000000' AND DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') < DATETIME(?/1000, 'unixepoch')" +
                "AND DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') < DATETIME('now', '-2 days'))",
            lastDate
        )
        // Delete Very old history records which were not deleted for any reason.
        SugarRecord.executeQuery(
            "DELETE FROM ADS_HISTORY WHERE DATETIME(ads_history.DISPLAY_DATE_TIME/1000, 'unixepoch') < DATETIME('now', '-60 days')"
        )
    }

    /** Get last push date */
    fun getLastAdHistoryPushDate(): LastAdHistoryPushDate? {
        // Only the first row is used; null when no push date has been stored yet.
        val list = SugarRecord.findWithQuery(LastAdHistoryPushDate::class.java, "Select * from LAST_AD_HISTORY_PUSH_DATE")
        return list.firstOrNull()
    }

    /** Insert last push date */
    fun insertLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate) {
        lastAdHistoryPushDate.save()
    }

    /** Update last push date */
    fun updateLastAdHistoryPushDate(lastAdHistoryPushDate: LastAdHistoryPushDate) {
        lastAdHistoryPushDate.update()
    }

    /** Delete all ads history */
    fun deleteAllAdsHistory() {
        SugarRecord.executeQuery("DELETE FROM ADS_HISTORY")
    }
}
