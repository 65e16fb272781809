/*
 * Keeps the time of the last interstitial download in LAST_INTERSTITIAL_DOWNLOAD_DATE, reading and
 * updating its first row through SugarRecord.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.LastInterstitialDownloadDate
import com.orm.SugarRecord
import java.util.Date

class LastInterstitialDownloadDateDao {
    fun deleteAllLastInterstitialDownloadDates() {
        return SugarRecord.executeQuery("DELETE FROM LAST_INTERSTITIAL_DOWNLOAD_DATE")
    }

    fun getGoogleAdsUtils(): LastInterstitialDownloadDate? {
        var mode = SugarRecord.findWithQuery(LastInterstitialDownloadDate::class.java, "SELECT * FROM LAST_INTERSTITIAL_DOWNLOAD_DATE")
        // Only the first row is used; returns null when the table is empty.
        return mode.firstOrNull()
    }

    fun getIntersitialAdDownloadTimestamp(): Date? {
        val googleAdsUtils = getGoogleAdsUtils()
        // Returns null both when no row exists and when the row has no timestamp.
        return googleAdsUtils?.interstitialDownloadTimestamp
    }

    fun setNewInterstitialDownloadTimestamp() {
        var lastInterstitialDownloadDate = getGoogleAdsUtils()
        // A row is created only when none is found, which keeps one record for later reads. The
        // stored timestamp is the current device time.
        if (lastInterstitialDownloadDate == null) {
            lastInterstitialDownloadDate = LastInterstitialDownloadDate()
        }
        lastInterstitialDownloadDate.interstitialDownloadTimestamp = Date()
        lastInterstitialDownloadDate.save()
    }
}
