package com.pelsarix.rallatro.utils

import android.content.Context
import android.view.View
import android.webkit.WebView
import java.io.File
import java.io.IOException

/**
 * Open Measurement (OMID) session of one ad. No OMID SDK build is available to the app, so this
 * keeps the session state itself: the verification settings, the registered view, whether the
 * session runs, and the ad and media events sent through it. Events sent without a running
 * session are dropped, as the SDK would reject them.
 */
class Omsdk {

    /**
     * The measurement session of one creative, with the verification settings it was made with.
     */
    class AdSession(
        val creativeType: AdCreativeType,
        val partnerName: String,
        val partnerVersion: String,
        val verificationUrl: String?,
        val vendorKey: String?,
        val verificationParameters: String?,
        val omidJs: String?
    ) {
        var adView: View? = null
        var started = false
        var finished = false
        val events = mutableListOf<String>()
    }

    /**
     * Playback settings reported for a video ad.
     */
    class VideoConfig(val skippable: Boolean, val autoPlay: Boolean)

    class VastProperties(val skippable: Boolean, val autoPlay: Boolean, val position: VideoPosition?)

    /** Set by the video progress ticker once playback reaches the end. */
    var isCompleted = false

    /** The runnable that reports video progress while this session's ad plays. */
    var timeEventsCallback: Runnable? = null

    var isImpressionRecorded = false
        private set

    private var adCompleted = false
    private var adSession: AdSession? = null
    private var verificationUrl: String? = null
    private var vendorKey: String? = null
    private var verificationParameters: String? = null
    private var adEventsCreated = false
    private var mediaEventsCreated = false
    private var position: VideoPosition? = null
    private var vastProperties: VastProperties? = null

    fun setVerificationUrl(url: String?) {
        verificationUrl = url
    }

    fun setVendorKey(key: String?) {
        vendorKey = key
    }

    fun setVerificationParameters(parameters: String?) {
        verificationParameters = parameters
    }

    fun setAdSession(session: AdSession?) {
        adSession = session
    }

    fun currentAdSession(): AdSession? = adSession

    fun registerAdView(view: View?) {
        adSession?.adView = view
    }

    fun startSession() {
        adSession?.started = true
    }

    fun createAdEvents() {
        adEventsCreated = adSession != null
    }

    fun createMediaEvents() {
        mediaEventsCreated = adSession != null
    }

    fun notifyLoaded() {
        sendAdEvent("loaded")
    }

    fun notifyImpression() {
        if (sendAdEvent("impression")) {
            isImpressionRecorded = true
        }
    }

    fun setPosition(videoPosition: VideoPosition) {
        position = videoPosition
    }

    fun setVastProperties(properties: VastProperties) {
        vastProperties = properties
    }

    fun startMedia(duration: Float, volume: Float) {
        sendMediaEvent("start duration=$duration volume=$volume")
    }

    fun isAdCompleted(): Boolean = adCompleted

    fun setAdCompleted(completed: Boolean) {
        adCompleted = completed
    }

    /**
     * Stops progress tracking: the progress callback is dropped and no further media event is
     * sent for this ad.
     */
    fun stopTracking() {
        timeEventsCallback = null
        mediaEventsCreated = false
    }

    /** Ends the running session; the session object stays for inspection until [release]. */
    fun endSession() {
        finishSession()
    }

    fun finishSession() {
        adSession?.let {
            it.started = false
            it.finished = true
        }
    }

    /** Finishes the session and forgets it with everything recorded for the ad. */
    fun release() {
        finishSession()
        adSession = null
        adEventsCreated = false
        mediaEventsCreated = false
        timeEventsCallback = null
    }

    internal fun sendMediaEvent(event: String): Boolean {
        val session = adSession
        if (session == null || !session.started || !mediaEventsCreated) return false
        session.events.add(event)
        return true
    }

    private fun sendAdEvent(event: String): Boolean {
        val session = adSession
        if (session == null || !session.started || !adEventsCreated) return false
        session.events.add(event)
        return true
    }

    companion object {
        private const val OMSDK_JS_ASSET = "omsdk-v1.js"

        /** The measurement script last read by [getOmsdkJs]; null until then. */
        var omidJs: String? = null
            private set

        /** Video ads start on their own and cannot be skipped before the countdown ends. */
        val videoConfig = VideoConfig(skippable = false, autoPlay = true)

        fun creativeTypeFor(type: AdCreativeType): AdCreativeType = type

        fun createHtmlAdSession(
            context: Context?,
            webView: WebView?,
            creativeType: AdCreativeType,
            partnerName: String,
            partnerVersion: String,
            omsdk: Omsdk?
        ): AdSession? {
            if (context == null || webView == null || omsdk == null) return null
            return AdSession(creativeType, partnerName, partnerVersion, omsdk.verificationUrl,
                omsdk.vendorKey, omsdk.verificationParameters, null)
        }

        fun createNativeAdSession(
            context: Context?,
            omidJs: String?,
            creativeType: AdCreativeType,
            partnerName: String,
            partnerVersion: String,
            omsdk: Omsdk?
        ): AdSession? {
            if (context == null || omsdk == null) return null
            return AdSession(creativeType, partnerName, partnerVersion, omsdk.verificationUrl,
                omsdk.vendorKey, omsdk.verificationParameters, omidJs ?: getOmsdkJs(context))
        }

        fun createVastProperties(config: VideoConfig, omsdk: Omsdk?): VastProperties =
            VastProperties(config.skippable, config.autoPlay, omsdk?.position)

        /** Reads the measurement script shipped in the app's assets, or null when there is none. */
        fun getOmsdkJs(context: Context): String? {
            omidJs = try {
                context.assets.open(OMSDK_JS_ASSET).bufferedReader().use { it.readText() }
            } catch (e: IOException) {
                null
            }
            return omidJs
        }

        /** The text of the file at [path], or null when it cannot be read. */
        fun readFileContent(path: String): String? =
            try {
                File(path).readText()
            } catch (e: IOException) {
                null
            }
    }
}
