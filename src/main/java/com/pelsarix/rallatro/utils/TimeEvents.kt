package com.pelsarix.rallatro.utils

import android.media.MediaPlayer

/**
 * Video playback events sent through an ad's measurement session: progress quartiles,
 * completion, skip, pause and resume.
 */
object TimeEvents {
    private val QUARTILES = arrayOf(0.25 to "firstQuartile", 0.5 to "midpoint", 0.75 to "thirdQuartile")

    /**
     * Sends each quartile that [progress] (0 to 1) has passed and that was not sent yet.
     * [eventCount] is the number of quartiles already sent; the new count is returned.
     */
    fun reportProgress(omsdk: Omsdk?, progress: Double, eventCount: Int): Int {
        var count = eventCount
        while (count < QUARTILES.size && progress >= QUARTILES[count].first) {
            omsdk?.sendMediaEvent(QUARTILES[count].second)
            count++
        }
        return count
    }

    fun reportCompletion(omsdk: Omsdk?) {
        omsdk?.sendMediaEvent("complete")
    }

    fun reportSkip(omsdk: Omsdk?) {
        omsdk?.sendMediaEvent("skipped")
    }

    fun pause(omsdk: Omsdk?) {
        omsdk?.sendMediaEvent("pause")
    }

    fun resume(omsdk: Omsdk?) {
        omsdk?.sendMediaEvent("resume")
    }

    /** The playback position in milliseconds, as a Double so it divides into a fraction. */
    fun getPlaybackPosition(mediaPlayer: MediaPlayer): Double = mediaPlayer.currentPosition.toDouble()
}
