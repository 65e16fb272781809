/*
 * Shows one muted, full-screen video ad, tracks its playback and reports how much was watched.
 * Subclasses supply the ad through provideAd and override hooks such as onAdClosed, getAdView and
 * checkInternetStatus. onViewCreated runs setupViews and then onAdFlowFinished, which attaches the
 * local video file and the player listeners. Once the video is prepared, it starts a countdown,
 * enables dismissal after one second, shows the dismiss button after two and, when third-party
 * verification is on, posts a ProgressTicker on the main handler. Completion, errors, clicks, back
 * presses, the dismiss button and pauses all end in closeAd, which tears down tracking and clears
 * the shared state.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelsarix.rallatro.utils.MutedVideoView
import com.pelsarix.rallatro.utils.Omsdk
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.TimeEvents
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver
import com.pelsarix.rallatro.utils.ui.viewmodels.DisplayAdsViewModel
import com.pelsarix.rallatro.utils.utilities.CountdownUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SmartAddVideoAdBinding
import kotlin.math.roundToLong
import org.jetbrains.anko.doAsync
import app.ads.AdViewHelpers

@AndroidEntryPoint
open class BaseVideoAdFragment : HiltBaseVideoAdFragment() {
    /**
     * Set by inflateBinding and cleared in onDestroyView; bindingBase throws if it is read while
     * null.
     */
    private var binding: SmartAddVideoAdBinding? = null

    /**
     * The lateinit views below are assigned by initViews; touching any of them before setupViews
     * runs throws UninitializedPropertyAccessException.
     */
    lateinit var videoContainer: MutedVideoView
    lateinit var countDownText: TextView
    lateinit var adLayout: ConstraintLayout
    lateinit var nativeAdBottomBar: ConstraintLayout
    lateinit var dismissButton: Button
    lateinit var videoContainerOutsideTopArea: ConstraintLayout
    lateinit var videoContainerOutsideBottomArea: ConstraintLayout
    lateinit var tapForInfoTextView: TextView
    lateinit var areaOfVideoContainer: ConstraintLayout

    /**
     * Filled from the fragment arguments in onCreate; a missing key leaves false or an empty
     * string.
     */
    private var internalAd = false
    private var unlockAd = false
    private var openFromBanner = false
    private var dismissable = false
    private var adIdExtra: String = ""
    private var mediaPlayer: MediaPlayer? = null
    private var countDownMillis: Long = 0L
    /**
     * remainingMillis, startedAt, pausedAt, resumedAt and totalPausedMillis are wall-clock values
     * that resumeVideo uses to rebuild the countdown after a pause.
     */
    private var remainingMillis: Long = 0
    private var startedAt: Long = 0
    private var pausedAt: Long = 0
    private var resumedAt: Long = 0
    private var totalPausedMillis: Long = 0
    /**
     * Set by reportDismiss or onAdCompleted so that closeAd skips a second dismissal report and
     * player release; resetAdState sets it back to false.
     */
    private var adFinished = false
    /**
     * Becomes true only when the ad is clicked, and is passed along in every playback report.
     */
    private var skipped = false
    /**
     * Copied from the ad when the video is prepared; it gates all verification teardown in
     * pauseTracking, stopTimeEvents, finishTracking and the completion and error handlers.
     */
    private var thirdPartyVerify: Boolean = false
    /**
     * Ensures ProgressTicker sends at most one impression per ad; closeAd clears it.
     */
    private var impressionSent = false
    private lateinit var onBackPressCallback: OnBackPressedCallback

    private var countDownTimer: CountDownTimer? = null
    val viewModel: DisplayAdsViewModel by viewModels()

    private var currentAd: ProperAd? = null
    private var omsdk = Omsdk()
    /**
     * Runs the delayed dismiss-button reveal; ticker callbacks go through timeEventsHandler so
     * they can be removed on their own.
     */
    private var uiHandler = Handler(Looper.getMainLooper())
    private val timeEventsHandler = Handler(Looper.getMainLooper())
    private var internetStatus = InternetStatus.UNKNOWN

    /**
     * Reads the flags before any view exists, so getPlacement and isInternalAd are valid by the
     * time playback starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            setInternalAd(it.getBoolean("IS_INTERNAL_AD"))
            setUnlockAd(it.getBoolean("IS_UNLOCK_AD"))
            setOpenFromBanner(it.getBoolean("OPEN_FROM_BANNER"))
            setAdIdExtra(it.getString("AD_ID_EXTRA", ""))

        }
        // Registered here so the callback follows the fragment lifecycle; it stays disabled until
        // an ad is shown.
        registerBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = inflateBinding(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        onAdFlowFinished()
    }

    /**
     * Base resumeAd only acts when getAdView is overridden; internal ads are never resumed here.
     */
    override fun onResume() {
        super.onResume()
        if (!isInternalAd()) {
            resumeAd()
        }
    }

    /**
     * For video ads, pauseTracking ends the ad. Internal non-video ads are closed directly, and
     * external non-video ads are left untouched.
     */
    override fun onPause() {
        super.onPause()
        val isVideo = currentAd?.ad?.type == "video"
        if (isVideo) {
            pauseTracking()
        }
        if (isInternalAd() && !isVideo) {
            closeAd()
        }
    }

    /**
     * Stops verification, then closes the ad. The final onAdClosed runs on every path, even after
     * closeAd has already called it.
     */
    open fun pauseTracking() {
        if (thirdPartyVerify) {
            removeTimeEventsCallback(omsdk.timeEventsCallback, timeEventsHandler)
            // A skip is reported only if the ticker has not yet marked the session complete at 98%
            // progress.
            if (!omsdk.isCompleted) {
                try {
                    TimeEvents.reportSkip(omsdk)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            try {
                omsdk.stopTracking()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // When currentAd is already null, no close branch runs and only the trailing onAdClosed
        // fires.
        currentAd?.let { ad ->
            if (ad.ad == null) {
                val shouldPlayPrg = currentAd?.shouldPlayProgrammatic
                if (shouldPlayPrg != null && shouldPlayPrg) {
                    closeAd()
                } else {
                    onAdClosed()
                }
            } else {
                closeAd()
            }
        }
        onAdClosed()
    }


    /**
     * The callback starts disabled so back presses reach the activity; onAdFlowFinished enables it
     * and resetAdState disables it again.
     */
    open fun registerBackPress() {
        val callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            closeAd()
        }
        callback.isEnabled = false
        onBackPressCallback = callback
    }

    /**
     * provideAd must run first, because setupTapForInfo reads currentAd; initViews must run before
     * initAdLayout, which uses the lateinit views.
     */
    open fun setupViews() {
        currentAd = provideAd()
        initViews()
        initAdLayout()
        setupTapForInfo()
    }

    /**
     * Opens adUrl with ACTION_VIEW. For non-internal ads whose URL contains "tel:"
     * (case-sensitive), it instead sends ACTION_DIAL to a fixed dialer activity in a new task with
     * an extra. Launch failures are logged, not thrown.
     */
    open fun openAdUrl() {
        val clientIntent = Intent()
        val adUrl = currentAd?.ad?.adUrl
        clientIntent.action = Intent.ACTION_VIEW
        clientIntent.data = Uri.parse(adUrl)

        if (!isInternalAd() && adUrl != null && adUrl.contains("tel:", ignoreCase = false)) {
            clientIntent.component = ComponentName(
                requireContext(),
                "com.android.dialer.main.impl.MainActivity"
            )
            clientIntent.action = Intent.ACTION_DIAL
            clientIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            clientIntent.putExtra(
                "phoneCallFromSms",
                true
            )
        }
        try {
            startActivity(clientIntent)
        } catch (ex: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        } catch (ex: SecurityException) {
            FirebaseCrashlytics.getInstance().recordException(ex)
            ex.printStackTrace()
        }
    }

    /**
     * With no ad, it closes right away, which is what happens under the base provideAd. Otherwise
     * it shows the layout, enables back handling, starts the verification session if enabled and
     * loads the local file; playback itself begins in onVideoPrepared.
     */
    open fun onAdFlowFinished() {
        val ad = currentAd ?: run {
            closeAd()
            return
        }
        nativeAdBottomBar.visibility = View.VISIBLE
        onBackPressCallback.isEnabled = true

        adLayout.visibility = View.VISIBLE
        skipped = false
        if (ad.ad?.adThirdPartyVerify_enabled == true) {
            // Session start failures are ignored and the video still plays.
            try {
                AdViewHelpers.startVideoSession(
                    requireContext(),
                    omsdk,
                    videoContainer,
                    ad
                )
            } catch (_: Exception) {
            }
        }
        videoContainer.apply {
            setVideoURI(Uri.fromFile(ad.adFile))
            videoContainer.visibility = View.VISIBLE
            setOnPreparedListener { mp ->
                onVideoPrepared(this, ad, mp)
            }
            setOnCompletionListener { mp ->
                onVideoCompleted(mp)
            }
            setOnErrorListener { mp, i, i2 ->
                onVideoError(ad, mp, i, i2)
            }
        }
    }

    open fun releaseVideo() {
        try {
            videoContainer.releasePlayer()
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Order matters: it schedules dismissal enabling, keeps the player for pauseVideo and
     * resumeVideo, mutes it, starts playback and records startedAt, then runs a countdown over the
     * full duration in 1000 ms steps.
     */
    private fun onVideoPrepared(view: MutedVideoView, ad: ProperAd?, mediaPlayer: MediaPlayer?) {
        enableDismissDelayed()
        this@BaseVideoAdFragment.mediaPlayer = mediaPlayer
        mediaPlayer?.apply {
            setVolume(0f, 0f)
            isLooping = false
        }
        adLayout.setBackgroundResource(R.color.colorPrimaryDarkTint)
        countDownText.visibility = View.VISIBLE

        view.start()
        startedAt = System.currentTimeMillis()

        // The !! throws if the prepared callback delivers no player.
        countDownTimer =
            CountdownUtils.start2(
                mediaPlayer!!.duration.toLong(),
                1000L,
                countDownText
            )

        try {
            thirdPartyVerify = ad?.ad?.adThirdPartyVerify_enabled ?: false
            if (thirdPartyVerify) {
                AdViewHelpers.startVideoMidrollSession(
                    omsdk,
                    mediaPlayer?.duration!!.toFloat() / 1000
                )
                // The tick interval is one hundredth of the duration; for example, a 30000 ms
                // video is sampled every 300 ms.
                omsdk.timeEventsCallback = ProgressTicker(mediaPlayer?.duration!! / 100)
                timeEventsHandler.post(omsdk.timeEventsCallback!!)
            }
        } catch (_: Exception) { }
        adLayout.alpha = 1f
        showDismissButtonDelayed()

    }

    open fun stopTimeEvents() {
        if (thirdPartyVerify) {
            try {
                removeTimeEventsCallback(omsdk.timeEventsCallback, timeEventsHandler)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * The adFinished guard keeps a natural finish from being recorded after a dismissal has
     * already been reported.
     */
    private fun onVideoCompleted(mediaPlayer: MediaPlayer) {
        val duration = mediaPlayer.duration
        if (thirdPartyVerify) {
            try {
                omsdk.stopTracking()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            removeTimeEventsCallback(omsdk.timeEventsCallback, timeEventsHandler)
        }
        if (!adFinished) {
            onAdCompleted(duration)
        }
    }

    /**
     * closeAd reports and resets state before the captured ad is discarded through the view model,
     * which is why the ad is passed in rather than read from currentAd.
     */
    private fun onVideoError(
        ad: ProperAd?, mp: MediaPlayer, what: Int, extra: Int
    ): Boolean {

        if (thirdPartyVerify) {
            try {
                omsdk.stopTracking()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            removeTimeEventsCallback(omsdk.timeEventsCallback, timeEventsHandler)
        }
        closeAd()
        videoContainer.releasePlayer()

        viewModel.discardAd(isInternalAd(), ad)
        return false
    }

    /**
     * Restarts playback only for video ads, and only when getAdView returns a view whose id equals
     * that layout resource; the base getAdView returns null, so nothing happens here.
     */
    open fun resumeAd() {
        val adView = getAdView()
        if (adView != null && R.layout.fragment_smart_add_video_ad_base == adView.id) {
            if ("video" == currentAd?.ad?.type) {
                videoContainer.start()
            }
        }
    }

    /**
     * reportDismiss runs before releaseVideo, so the player position and duration are still
     * readable, and before resetAdState, which nulls currentAd. resetAdState also clears
     * adFinished, leaving the fragment ready for another ad.
     */
    fun closeAd() {
        impressionSent = false
        if (!adFinished) {
            reportDismiss()
            releaseVideo()
            finishTracking()
        }
        stopTimeEvents()
        resetAdState()
        resetReceiverState()
        onAdClosed()

    }

    open fun onAdClosed() {}

    /**
     * Clears the shared static state on PostcallAdReceiver, so the next call-triggered ad starts
     * fresh.
     */
    open fun resetReceiverState() {
        PostcallAdReceiver.currentAd = null
        PostcallAdReceiver.callCount = 0
    }

    /**
     * Cancelling the countdown stops it from writing into the hidden text view, and disabling the
     * callback returns back presses to the activity.
     */
    open fun resetAdState() {

        currentAd = null
        adLayout.visibility = View.GONE
        countDownText.text = null
        videoContainer.visibility = View.GONE
        countDownMillis = 0L
        adFinished = false
        countDownTimer?.cancel()
        onBackPressCallback.isEnabled = false
    }

    /**
     * Until this fires, onAdClicked ignores taps; the posted runnable is not kept, so it cannot be
     * cancelled.
     */
    open fun enableDismissDelayed() {
        Handler(Looper.getMainLooper()).postDelayed({ enableDismissAfterDelay() }, 1000L)
    }

    private fun enableDismissAfterDelay() {
        setDismissable(true)
    }

    /**
     * The dismiss button stays invisible until showDismissButtonDelayed reveals it; the outside
     * areas are made clickable with no listener, so they consume taps around the video.
     */
    open fun initAdLayout() {
        dismissButton.visibility = View.INVISIBLE
        setupDismissButton()
        adLayout.visibility = View.GONE
        videoContainerOutsideTopArea.isClickable = true
        videoContainerOutsideBottomArea.isClickable = true

    }

    open fun showDismissButtonDelayed() {
        uiHandler.postDelayed({ showDismissButton() }, 2000L)
    }

    /**
     * With a non-empty adUrl, the label comes from the ad's clickText through the localized
     * arrays, and both the video area and the label route to onInfoClick. Otherwise listeners are
     * cleared, so no listener from a previous ad stays attached.
     */
    open fun setupTapForInfo() {
        if (!currentAd?.ad?.adUrl.isNullOrEmpty()) {
            tapForInfoTextView.text = AdViewHelpers.lookupLocalizedString(
                currentAd?.ad?.clickText,
                R.array.tap_for_info_array,
                R.array.tap_for_info_array_values
            )
            tapForInfoTextView.visibility = View.VISIBLE

            areaOfVideoContainer.setOnClickListener { onInfoClick(it) }
            tapForInfoTextView.setOnClickListener { onInfoClick(it) }
        } else {
            tapForInfoTextView.visibility = View.GONE
            areaOfVideoContainer.setOnClickListener(null)
            tapForInfoTextView.setOnClickListener(null)
        }
    }

    open fun setupDismissButton() {
        dismissButton.setOnClickListener { onDismissButtonClick(it) }
    }

    private fun onInfoClick(view: View) {
        onAdClicked()
    }

    /**
     * openAdUrl must run before closeAd, because closeAd nulls currentAd, which openAdUrl reads.
     * skipped is set first, so the dismissal report made inside closeAd carries it.
     */
    open fun onAdClicked() {
        if (!isDismissable()) {
            return
        }
        skipped = true
        if (currentAd?.ad?.adThirdPartyVerify_enabled == true) {
            AdViewHelpers.releaseSession(omsdk)
        }
        stopTimeEvents()
        if (currentAd?.ad?.adUrl.isNullOrEmpty()) {
            closeAd()
        } else {
            openAdUrl()
            closeAd()
        }
    }

    /**
     * The visibility check ignores taps before the button is revealed; once closed, currentAd is
     * null, so repeated taps do nothing.
     */
    private fun onDismissButtonClick(view: View) {

        if (currentAd != null && view.visibility == View.VISIBLE) {
            closeAd()
        }
    }

    /**
     * view is null after onDestroyView, so a delayed post that fires late does not touch the
     * button.
     */
    private fun showDismissButton() {
        if (view != null) {
            view?.let {
                dismissButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Marks the ad finished first, so the completion listener will not record it again. It reports
     * only when both values are positive; for example, a dismissal at 4200 of 15000 ms sends
     * (4200, 0, 15000), while a dismissal before playback reports nothing.
     */
    open fun reportDismiss() {
        val ad = currentAd
        var dismissedAt = 0L
        adFinished = true
        var totalAdDuration = 0L
        if (ad?.ad?.type == "video") {
            totalAdDuration = videoContainer.duration.toLong()
            dismissedAt = videoContainer.currentPosition.toLong()
        }
        internetStatus = checkInternetStatus()
        // Logged to Crashlytics as a non-fatal record, not thrown.
        FirebaseCrashlytics.getInstance().recordException(Exception("InAppAd - dismiss ad adId: ${ad?.adId} - dismissed: $dismissedAt - totalAdDuration:${totalAdDuration}"))
        if (dismissedAt > 0 && totalAdDuration > 0) {
            // Runs off the main thread; the captured ad stays valid even though closeAd clears
            // currentAd right after.
            doAsync {
                viewModel.recordVideoPlayed(
                    getPlacement(),
                    ad?.adId!!,
                    (dismissedAt),
                    0,
                    (totalAdDuration),
                    skipped,
                    internetStatus,
                    ad.ad?.adServiceType,
                    null,
                    AdContentType.SMARTADD.toString(),
                    null
                )
            }
        }
    }

    /**
     * The base always reports UNKNOWN; subclasses can override it with a real check.
     */
    open fun checkInternetStatus(): InternetStatus = InternetStatus.UNKNOWN

    /**
     * Records a full view synchronously, with the duration as both watched and total time and flag
     * 1; for example, 15000 ms sends (15000, 1, 15000). adId!! throws when the ad has no id, and
     * closeAd then skips the dismissal report because adFinished is set.
     */
    fun onAdCompleted(dur: Int) {
        adFinished = true
        val ad = currentAd
        val adId = ad?.adId
        FirebaseCrashlytics.getInstance().recordException(Exception("Ad finished - inAppAd - duration:${dur} - adId: ${adId}"))
        internetStatus = checkInternetStatus()
        viewModel.recordVideoPlayed(
            getPlacement(),
            adId!!,
            dur.toLong(),
            1,
            dur.toLong(),
            skipped,
            internetStatus,
            ad?.ad?.adServiceType,
            null,
            AdContentType.SMARTADD.toString(),
            null
        )
        closeAd()
    }

    /**
     * Non-internal ads map to "unlock" or "postcall" depending on the unlock flag; internal ads
     * map to "inapp".
     */
    fun getPlacement(): String = if (!isInternalAd()) {


        if (isUnlockAd()) "unlock" else "postcall"
    } else {
        "inapp"
    }

    // Reports playback progress to the verification session while the video plays
    inner class ProgressTicker(private val interval: Int) : Runnable {
        /**
         * progress is the playback fraction from 0 to 1, and eventCount is passed into
         * TimeEvents.reportProgress and replaced by its return value on each tick.
         */
        var progress = 0.0
        var eventCount = 0
        override fun run() {
            // Sends the impression on the first tick where the player is actually playing and
            // neither this fragment nor the session has recorded one.
            if (mediaPlayer != null && mediaPlayer?.isPlaying == true && !impressionSent && !omsdk.isImpressionRecorded) {
                AdViewHelpers.notifyAdImpression(omsdk)
                impressionSent = true
            }
            val duration = mediaPlayer?.duration
            try {
                // For example, 14700 of 15000 ms gives 0.98 and marks the session complete; on
                // failure the exception is logged and the previous progress is reported again.
                progress = TimeEvents.getPlaybackPosition(mediaPlayer!!) / mediaPlayer?.duration!!
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            eventCount = TimeEvents.reportProgress(
                omsdk, progress, eventCount
            )
            if (progress >= .98) {
                omsdk.isCompleted = true
            }
            // Reschedules itself until removeTimeEventsCallback removes it from timeEventsHandler.
            timeEventsHandler.postDelayed(this, interval.toLong())
        }
    }

    /**
     * The base returns null, which makes resumeAd a no-op.
     */
    open fun getAdView(): View? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cleanBinding()
    }

    /**
     * initViews reads bindingBase, so an override that inflates something else must also override
     * initViews.
     */
    open fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        binding = SmartAddVideoAdBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    fun cleanBinding() {
    }

    val bindingBase: SmartAddVideoAdBinding
        get() = binding!!

    /**
     * adLayout is bound to the binding's rootContainer, so hiding it hides the whole ad.
     */
    open fun initViews() {
        with(bindingBase) {
            this@BaseVideoAdFragment.videoContainer = videoContainer
            this@BaseVideoAdFragment.countDownText = countDownText
            this@BaseVideoAdFragment.adLayout = rootContainer
            this@BaseVideoAdFragment.nativeAdBottomBar = nativeAdBottomBar
            this@BaseVideoAdFragment.dismissButton = dismissButton
            this@BaseVideoAdFragment.videoContainerOutsideTopArea = videoContainerOutsideTopArea
            this@BaseVideoAdFragment.videoContainerOutsideBottomArea = videoContainerOutsideBottomArea
            this@BaseVideoAdFragment.tapForInfoTextView = tapForInfoText
            this@BaseVideoAdFragment.areaOfVideoContainer = areaOfVideoContainer
        }
    }

    //*************************************************** getters and setters  ************************************************************************
    open fun setInternalAd(isInt: Boolean) {
        internalAd = isInt
    }

    open fun isInternalAd() = internalAd
    open fun setUnlockAd(isUnlock: Boolean) {
        unlockAd = isUnlock
    }

    open fun isUnlockAd() = unlockAd
    open fun setDismissable(isDismiss: Boolean) {
        dismissable = isDismiss
    }

    open fun isDismissable() = dismissable
    open fun setOpenFromBanner(isFromBanner: Boolean) {
        openFromBanner = isFromBanner
    }

    open fun isOpenFromBanner() = openFromBanner

    open fun setAdIdExtra(adId: String) {
        adIdExtra = adId
    }

    open fun getAdIdExtra() = adIdExtra
    /**
     * Returning null makes onAdFlowFinished close the ad immediately.
     */
    open fun provideAd(): ProperAd? = null

    /**
     * Unlike pauseTracking, this reports a skip without checking isCompleted.
     */
    open fun finishTracking() {
        if (thirdPartyVerify) {
            removeTimeEventsCallback(omsdk.timeEventsCallback, timeEventsHandler)
            try {
                TimeEvents.reportSkip(omsdk)
                omsdk.stopTracking()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Removes only pending posts of that runnable; a null callback is ignored.
     */
    open fun removeTimeEventsCallback(timeEventsCallback: Runnable?, mainHandler: Handler) {
        timeEventsCallback?.let { mainHandler.removeCallbacks(it) }
    }


    /**
     * Stamps pausedAt so resumeVideo can add this pause to totalPausedMillis; it must be paired
     * with resumeVideo.
     */
    fun pauseVideo() {
        mediaPlayer?.let {
            try {
                it.pause()
                if (currentAd?.ad?.adThirdPartyVerify_enabled == true) {
                    TimeEvents.pause(omsdk)
                }
            } catch (_: Exception) {
            }
        }


        CountdownUtils.cancel(countDownTimer)
        pausedAt = System.currentTimeMillis()

    }


    /**
     * The remaining time comes from the wall clock, not the player position. For example, with a
     * 30000 ms duration, 2000 ms paused and a resume 12000 ms after start, 10000 ms have played,
     * so the label shows 20 and the countdown restarts at 20000. A value of 19.6 s would show 19
     * but restart at 20000.
     */
    fun resumeVideo() {
        mediaPlayer?.let {
            try {
                it.start()
                if (currentAd?.ad?.adThirdPartyVerify_enabled == true) {
                    TimeEvents.resume(omsdk)
                }
            } catch (_: Exception) {
            }
        }

        resumedAt = System.currentTimeMillis()
        val pausedDuration = resumedAt - pausedAt
        totalPausedMillis += pausedDuration

        val mdPlayingDuration = System.currentTimeMillis() - startedAt - totalPausedMillis
        val seconds = (mediaPlayer?.duration!! - mdPlayingDuration) / 1000f
        countDownText.text = CountdownUtils.formatTime(seconds.toInt())
        remainingMillis = 1000 * seconds.toDouble().roundToLong()
        countDownTimer = CountdownUtils.start2(
            remainingMillis,
            1000L,
            countDownText
        )
    }

}
