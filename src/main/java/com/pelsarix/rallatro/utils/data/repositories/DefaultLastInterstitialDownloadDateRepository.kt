/*
 * Checks whether the stored interstitial download timestamp falls within the last hour, and
 * records a new timestamp through the same DAO.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.InterstitialAdDownloadTracker
import com.pelsarix.rallatro.utils.data.database.LastInterstitialDownloadDateDao
import java.util.Date

class DefaultLastInterstitialDownloadDateRepository(
) : InterstitialAdDownloadTracker {
    override fun isInterstitialAdDownloadedLastOneHour() : Boolean {
        // For example, a timestamp from 30 minutes ago is after now minus 3,600,000 ms, so the
        // result is true. A timestamp from 90 minutes ago gives false, and no stored timestamp
        // also gives false.
        LastInterstitialDownloadDateDao().getIntersitialAdDownloadTimestamp()?.let { intersitialAdDownloadTimestamp ->
            return  intersitialAdDownloadTimestamp.after(Date(System.currentTimeMillis() - 60*60*1000)) // a hour
        } ?: run {
            return false
        }
    }

    override fun setNewInterstitialDownloadTimestamp() {
        LastInterstitialDownloadDateDao().setNewInterstitialDownloadTimestamp()
    }
}
