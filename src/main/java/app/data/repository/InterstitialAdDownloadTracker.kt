/*
 * Declares recording an interstitial download time and checking whether a download happened within
 * the last hour.
 */
package app.data.repository

interface InterstitialAdDownloadTracker {
    fun setNewInterstitialDownloadTimestamp()
    fun isInterstitialAdDownloadedLastOneHour(): Boolean
}
