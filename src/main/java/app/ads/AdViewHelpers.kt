/*
 * Helpers that prepare and hide ad views (HTML in a WebView, video in a MutedVideoView, image
 * containers) and drive an Omsdk measurement session through its lifecycle. The usual session
 * order is: copy the ad's third-party verification fields into the Omsdk, create the session,
 * register the view, then start it and send loaded and impression events. finishVerification and
 * releaseSession end it. The Omsdk instance, passed into every measurement method, carries the
 * shared state. The object forwards each call to one Impl instance so Java code can call the
 * helpers as static methods.
 */
package app.ads

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import app.adconfig.AdConfig
import com.pelsarix.rallatro.utils.AdCreativeType
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.MutedVideoView
import com.pelsarix.rallatro.utils.Omsdk
import com.pelsarix.rallatro.utils.TimeEvents
import com.pelsarix.rallatro.utils.VideoPosition
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.iab.omid.library.noveltymedia.ScriptInjector

object AdViewHelpers {

    class Impl {
        @SuppressLint("SetJavaScriptEnabled")
        fun prepareHtmlAd(
            videoShadow: View?,
            htmlContainerArea: View,
            htmlContainer: WebView,
            properAd: ProperAd?
        ): String? {
            // Shows the shadow, if given, and the HTML area before the WebView is configured;
            // neither is hidden here, so hideVideoAd or the caller must do that.
            videoShadow?.visibility = View.VISIBLE
            htmlContainerArea.visibility = View.VISIBLE

            htmlContainer.settings.run {
                javaScriptEnabled = true
                // File access stays on while both file-URL cross-origin flags below are off, so a
                // page loaded from a file can read local files but not reach other origins through
                // file URLs.
                allowContentAccess = true
                allowFileAccess = true
                @Suppress("DEPRECATION")
                allowFileAccessFromFileURLs = false
                @Suppress("DEPRECATION")
                allowUniversalAccessFromFileURLs = false
                useWideViewPort = false
                loadWithOverviewMode = true
            }
            // Returns the ad file's path, or null when properAd or its adFile is null; this method
            // loads nothing into the WebView.
            return properAd?.adFile?.absolutePath
        }

        fun loadVideoAd(adVideoView: MutedVideoView, properAd: ProperAd?) {
            // A null controller shows no playback controls over the ad.
            adVideoView.setMediaController(null)
            adVideoView.setVideoURI(Uri.fromFile(properAd?.adFile))
            adVideoView.visibility = View.VISIBLE
            // Puts the video surface above the window's other content so the ad is not covered.
            adVideoView.setZOrderOnTop(true)
        }

        /**
         * Returns the first entry whose activity class matches the dialer's main activity. Failing
         * that, it returns the first entry whose package is absent from AdConfig's allowed
         * packages, or null if neither search matches.
         */
        fun findDefaultResolveInfo(activityList: List<ResolveInfo>): ResolveInfo? {
            return activityList.find {
                it.activityInfo.name == "com.android.dialer.main.impl.MainActivity"
            } ?: activityList.find { !AdConfig.getAllowedPackages().contains(it.activityInfo.packageName) }
        }

        /**
         * Maps message to the entry at the same index in the arrayId array, found by searching the
         * arrayValuesId array. Example: codes ["en","de"] and languages ["English","Deutsch"];
         * "Deutsch" matches at x = 1 and returns "de". If nothing matches, message is returned
         * unchanged. A null message returns the first code.
         */
        fun lookupLocalizedString(message: String?, arrayId: Int, arrayValuesId: Int): String {
            val codes = AppContextHolder.instance.applicationContext.resources.getStringArray(arrayId)
            val languages = AppContextHolder.instance.applicationContext.resources.getStringArray(arrayValuesId)
            var x = 0
            message?.let {
                codes.forEach { code ->
                    if (message == languages[x]) {
                        return code
                    }
                    x++
                }
                return message
            }
            return codes[0]
        }

        /**
         * Does nothing unless isAdToBeVerified. Completion is reported only when neither the Omsdk
         * nor the caller's flag says the ad already completed. The Omsdk is then marked completed,
         * and a live session is finished. Exceptions from reporting and finishing are ignored, so
         * the steps after them still run.
         */
        fun finishVerification(
            isAdToBeVerified: Boolean,
            omsdk: Omsdk?,
            isOmsdkAdCompleted: Boolean
        ) {
            if (isAdToBeVerified) {
                // A null omsdk makes this check true, so with isOmsdkAdCompleted false,
                // reportCompletion is still called with null.
                if (omsdk?.isAdCompleted() != true
                    && !isOmsdkAdCompleted
                ) {

                    try {
                        TimeEvents.reportCompletion(omsdk)
                    } catch (e: Exception) {
                    }
                }
                omsdk?.setAdCompleted(true)
                if (omsdk?.currentAdSession() != null) {
                    try {
                        omsdk?.finishSession()
                    } catch (e: Exception) {
                    }
                }
            }
        }

        fun injectOmidScript(omidJs: String?, adResponseHtml: String?): String {
            return ScriptInjector.injectScriptContentIntoHtml(omidJs, adResponseHtml)
        }

        /**
         * Sends nothing when there is no session. Otherwise it creates the ad-events object before
         * sending the loaded and impression events.
         */
        fun notifyOmsdkEvents(omsdk: Omsdk?) {
            if (omsdk?.currentAdSession() != null) {
                omsdk?.createAdEvents()
                omsdk?.notifyLoaded()
                omsdk?.notifyImpression()
            }
        }

        /**
         * Copies the ad's verification URL, vendor key and parameters into the Omsdk before
         * building the HTML display session from them. Then it registers the WebView and starts
         * the session. Loaded and impression events are not sent here; notifyOmsdkEvents or
         * stopHtmlSession sends them.
         */
        fun startHtmlDisplaySession(
            context: Context?,
            omsdk: Omsdk?,
            adView: WebView?,
            properAd: ProperAd?
        ) {
            omsdk?.setVerificationUrl(properAd?.ad?.adThirdPartyVerify_verificationURL)
            omsdk?.setVendorKey(properAd?.ad?.adThirdPartyVerify_vendorKey)
            omsdk?.setVerificationParameters(properAd?.ad?.adThirdPartyVerify_verificationParameters)
            omsdk?.setAdSession(
                Omsdk.createHtmlAdSession(
                    context,
                    adView,
                    Omsdk.creativeTypeFor(AdCreativeType.HTML_DISPLAY),
                    "noveltymedia",
                    "1.4.8",
                    omsdk
                )
            )
            omsdk?.registerAdView(adView)
            omsdk?.startSession()
        }

        /**
         * Despite the name, this starts the session and then sends loaded and impression events.
         * It does not end or release anything.
         */
        fun stopHtmlSession(omsdk: Omsdk?) {
            omsdk?.startSession()
            omsdk?.createAdEvents()
            omsdk?.notifyLoaded()
            omsdk?.notifyImpression()
        }

        /**
         * Builds a native-display session with the shared omidJs script and registers the image
         * container. The session is not started here.
         */
        fun startNativeDisplaySession(
            context: Context?,
            omsdk: Omsdk?,
            properAd: ProperAd?,
            imageContainer: View
        ) {
            omsdk?.setVerificationUrl(properAd?.ad?.adThirdPartyVerify_verificationURL)
            omsdk?.setVendorKey(properAd?.ad?.adThirdPartyVerify_vendorKey)
            omsdk?.setVerificationParameters(properAd?.ad?.adThirdPartyVerify_verificationParameters)
            omsdk?.setAdSession(
                Omsdk.createNativeAdSession(
                    context,
                    Omsdk.omidJs,
                    Omsdk.creativeTypeFor(AdCreativeType.NATIVE_DISPLAY),
                    "noveltymedia",
                    "1.4.8",
                    omsdk
                )
            )
            omsdk?.registerAdView(imageContainer)
        }

        /**
         * Must follow startVideoSession, which creates the media events used here. It starts the
         * session, marks the ad as midroll, sets VAST properties from the shared video config and
         * starts media with the given duration.
         */
        fun startVideoMidrollSession(omsdk: Omsdk?, videoAdDuration: Float) {
            omsdk?.startSession()
            omsdk?.setPosition(VideoPosition.MIDROLL)
            omsdk?.setVastProperties(Omsdk.createVastProperties(Omsdk.videoConfig, omsdk))
            omsdk?.startMedia(videoAdDuration, 0f)
        }

        /**
         * Creates the video session and both ad and media events before registering the view, but
         * leaves starting to startVideoMidrollSession.
         */
        fun startVideoSession(context: Context?, omsdk: Omsdk?, adView: View?, properAd: ProperAd?) {
            omsdk?.setVerificationUrl(properAd?.ad?.adThirdPartyVerify_verificationURL)
            omsdk?.setVendorKey(properAd?.ad?.adThirdPartyVerify_vendorKey)
            omsdk?.setVerificationParameters(properAd?.ad?.adThirdPartyVerify_verificationParameters)
            omsdk?.setAdSession(
                Omsdk.createNativeAdSession(
                    context,
                    Omsdk.omidJs,
                    Omsdk.creativeTypeFor(AdCreativeType.VIDEO),
                    "noveltymedia",
                    "1.4.8",
                    omsdk
                )
            )
            omsdk?.createAdEvents()
            omsdk?.createMediaEvents()
            omsdk?.registerAdView(adView)
        }

        fun releaseSession(omsdk: Omsdk?) {
            omsdk?.release()
        }

        fun notifyAdImpression(omsdk: Omsdk?) {
            omsdk?.notifyImpression()
        }

        /**
         * Hides the tap area when adUrl is null or empty and shows it otherwise. It returns the
         * same view, which may be null, so the caller can keep using it.
         */
        fun toggleInfoArea(adUrl: String?, areaOfTapForInfoTextView: View?): View? {
            if (adUrl == null || adUrl.isEmpty()) {
                areaOfTapForInfoTextView?.visibility = View.GONE
            } else {
                areaOfTapForInfoTextView?.visibility = View.VISIBLE
            }
            return areaOfTapForInfoTextView
        }

        fun hideVideoAd(adVideoView: MutedVideoView, imageContainer: ImageView, videoShadow: View) {
            // Releases playback before hiding the three views.
            adVideoView.releasePlayback()
            adVideoView.visibility = View.GONE
            imageContainer.visibility = View.GONE
            videoShadow.visibility = View.GONE
        }
    }

    /**
     * The single Impl that every static bridge below forwards to.
     */
    val delegate: Impl = Impl()

    // Bridge methods for Java callers
    @JvmStatic
    fun prepareHtmlAd(videoShadow: View?, htmlContainerArea: View, htmlContainer: WebView, properAd: ProperAd?): String? =
        delegate.prepareHtmlAd(videoShadow, htmlContainerArea, htmlContainer, properAd)

    @JvmStatic
    fun loadVideoAd(adVideoView: MutedVideoView, properAd: ProperAd?) =
        delegate.loadVideoAd(adVideoView, properAd)

    @JvmStatic
    fun findDefaultResolveInfo(activityList: List<ResolveInfo>): ResolveInfo? =
        delegate.findDefaultResolveInfo(activityList)

    @JvmStatic
    fun lookupLocalizedString(message: String?, arrayId: Int, arrayValuesId: Int): String =
        delegate.lookupLocalizedString(message, arrayId, arrayValuesId)

    @JvmStatic
    fun finishVerification(isAdToBeVerified: Boolean, omsdk: Omsdk?, isOmsdkAdCompleted: Boolean) =
        delegate.finishVerification(isAdToBeVerified, omsdk, isOmsdkAdCompleted)

    @JvmStatic
    fun injectOmidScript(omidJs: String?, adResponseHtml: String?): String =
        delegate.injectOmidScript(omidJs, adResponseHtml)

    @JvmStatic
    fun notifyOmsdkEvents(omsdk: Omsdk?) =
        delegate.notifyOmsdkEvents(omsdk)

    @JvmStatic
    fun startHtmlDisplaySession(context: Context?, omsdk: Omsdk?, adView: WebView?, properAd: ProperAd?) =
        delegate.startHtmlDisplaySession(context, omsdk, adView, properAd)

    @JvmStatic
    fun stopHtmlSession(omsdk: Omsdk?) =
        delegate.stopHtmlSession(omsdk)

    @JvmStatic
    fun startNativeDisplaySession(context: Context?, omsdk: Omsdk?, properAd: ProperAd?, imageContainer: View) =
        delegate.startNativeDisplaySession(context, omsdk, properAd, imageContainer)

    @JvmStatic
    fun startVideoMidrollSession(omsdk: Omsdk?, videoAdDuration: Float) =
        delegate.startVideoMidrollSession(omsdk, videoAdDuration)

    @JvmStatic
    fun startVideoSession(context: Context?, omsdk: Omsdk?, adView: View?, properAd: ProperAd?) =
        delegate.startVideoSession(context, omsdk, adView, properAd)

    @JvmStatic
    fun releaseSession(omsdk: Omsdk?) =
        delegate.releaseSession(omsdk)

    @JvmStatic
    fun notifyAdImpression(omsdk: Omsdk?) =
        delegate.notifyAdImpression(omsdk)

    @JvmStatic
    fun toggleInfoArea(adUrl: String?, areaOfTapForInfoTextView: View?): View? =
        delegate.toggleInfoArea(adUrl, areaOfTapForInfoTextView)

    @JvmStatic
    fun hideVideoAd(adVideoView: MutedVideoView, imageContainer: ImageView, videoShadow: View) =
        delegate.hideVideoAd(adVideoView, imageContainer, videoShadow)
}
