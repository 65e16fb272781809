/*
 * Shows a full-screen image ad in a fragment, counts down its display time and reports how long it
 * was seen. After the view is created, setupViews loads the ad and wires the views, and showAd
 * decodes the image, starts the countdown and an optional verification session, and posts a
 * delayed completion report. Taps on the ad start working after one second, and the dismiss button
 * appears after two. The back press, dismiss button, click-through and timer paths all end in
 * closeAd, which records an early dismissal if nothing was reported yet, resets the view and
 * shared receiver state, and calls the onAdClosed hook.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.ads.AdViewHelpers
import app.ui.binding.SmartAddImageAdBinding
import com.pelsarix.rallatro.utils.Omsdk
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.receivers.PostcallAdReceiver
import com.pelsarix.rallatro.utils.ui.viewmodels.DisplayAdsViewModel
import com.pelsarix.rallatro.utils.utilities.CountdownUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import org.jetbrains.anko.doAsync

@AndroidEntryPoint
open class AdOverlayFragment : HiltAdOverlayFragment() {

    /**
     * Read from fragment arguments in onCreate. isInternalAd and isUnlockAd choose the adType
     * label, and isInternalAd also turns off the dialer rerouting in openDeepLink.
     */
    open var isInternalAd = false
    open var isUnlockAd = false
    open var isOpenFromBanner = false
    /**
     * Becomes true one second after the view is created; until then performAdClick ignores taps.
     */
    open var canDismiss = false
    open var adId: String = ""

    lateinit var dismissButton: Button
    lateinit var countDownText: TextView
    lateinit var adLayout: ConstraintLayout
    lateinit var imageContainer: ImageView
    lateinit var nativeAdBottomBar: ConstraintLayout
    lateinit var videoContainerOutsideTopArea: ConstraintLayout
    lateinit var videoContainerOutsideBottomArea: ConstraintLayout
    lateinit var tapForInfoTextView: TextView
    lateinit var areaOfVideoContainer: ConstraintLayout

    /**
     * Non-null only between inflateBinding and onDestroyView; outside that window bindingBase
     * throws through its !!.
     */
    private var binding: SmartAddImageAdBinding? = null
    val bindingBase: SmartAddImageAdBinding
        get() = binding!!

    /**
     * The ad being displayed. hideAd clears it, which is also how the delayed completion runnable
     * in showAd tells that this ad is gone.
     */
    private var properAd: ProperAd? = null
    private var userClicked = false

    /**
     * Set only when showAd starts a verification session, so handlePause and showAd finish or stop
     * a session only when one was started.
     */
    private var omsdkStarted = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Full display time in milliseconds. displayStartTime stays 0 until the image is shown, and
     * reportAdDismissed relies on that to skip reporting for ads that were never displayed.
     */
    private var displayDurationMillis = 0L
    private var displayStartTime = 0L

    val viewModel: DisplayAdsViewModel by viewModels()

    private var omsdk = Omsdk()
    private val handler = Handler(Looper.getMainLooper())

    private var internetStatus = InternetStatus.UNKNOWN

    /**
     * Finishes any verification session, then closes the ad. closeAd is used when an ad object or
     * programmatic play exists; otherwise only the onAdClosed hook runs. onAdClosed is then called
     * once more at the end in every case, so it can run twice per pause.
     */
    open fun handlePause() {
        try {
            if (omsdkStarted) {
                omsdk.finishSession()
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        properAd?.let { ad ->
            if (ad.ad == null) {
                if (ad.shouldPlayProgrammatic) {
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
     * The callback is bound to this fragment's lifecycle and starts disabled, so back presses
     * reach other handlers until showAd enables it; hideAd disables it again.
     */
    open fun registerBackCallback() {
        onBackPressCallback =
            requireActivity().onBackPressedDispatcher.addCallback(this) {
                closeAd()
            }
        onBackPressCallback.isEnabled = false
    }

    private lateinit var onBackPressCallback: OnBackPressedCallback

    /**
     * Copies binding views into the lateinit fields; this must run before setupLayoutState,
     * setupTapForInfo or showAd touch them.
     */
    open fun initViews() {
        countDownText = bindingBase.countDownText
        adLayout = bindingBase.rootContainer
        imageContainer = bindingBase.imageContainer
        nativeAdBottomBar = bindingBase.nativeAdBottomBar
        dismissButton = bindingBase.dismissButton
        videoContainerOutsideTopArea = bindingBase.videoContainerOutsideTopArea
        videoContainerOutsideBottomArea = bindingBase.videoContainerOutsideBottomArea
        tapForInfoTextView = bindingBase.tapForInfoText
        areaOfVideoContainer = bindingBase.areaOfVideoContainer
    }

    /**
     * If no report was made yet, reportAdDismissed records a partial view. hideAd then resets
     * adDismissed to false and clears properAd, so the next ad starts unreported.
     */
    fun closeAd() {
        if (!adDismissed) {
            reportAdDismissed()
        }
        hideAd()
        clearPendingAdState()
        onAdClosed()
    }

    /**
     * The ad starts hidden with the dismiss button invisible. The button's click handler checks
     * that the button is visible, so it does nothing until scheduleDismissButton reveals it.
     */
    open fun setupLayoutState() {
        dismissButton.visibility = View.INVISIBLE
        setupDismissClick()
        adLayout.visibility = View.GONE
        videoContainerOutsideTopArea.isClickable = true
        videoContainerOutsideBottomArea.isClickable = true
    }

    /**
     * Marks the click so later reports carry userClicked = true, and releases the verification
     * session if it is enabled. The ad URL is opened when present, and the ad closes either way.
     */
    open fun performAdClick() {
        if (!canDismiss) return

        userClicked = true
        if (properAd?.ad?.adThirdPartyVerify_enabled == true) {
            AdViewHelpers.delegate.releaseSession(omsdk)
        }

        val url = properAd?.ad?.adUrl
        if (url.isNullOrEmpty()) {
            closeAd()
        } else {
            openDeepLink()
            closeAd()
        }
    }

    open fun onAdClosed() = Unit

    /**
     * For example, isInternalAd false with isUnlockAd true gives "unlock", while isInternalAd true
     * gives "inapp" whatever isUnlockAd is.
     */
    val adType: String
        get() = when {
            !isInternalAd -> if (isUnlockAd) "unlock" else "postcall"

            else -> "inapp"
        }

    private var adDismissed = false

    open fun scheduleDismissButton() {
        // The view check is needed because the fragment's view may be destroyed before the 2000 ms
        // delay ends.
        handler.postDelayed({ if (view != null) dismissButton.visibility = View.VISIBLE }, 2000)
    }

    open fun scheduleEnableDismiss() {
        Handler(Looper.getMainLooper()).postDelayed(
            { canDismiss = true },
            1000
        )
    }

    open fun queryInternetStatus(): InternetStatus {
        return InternetStatus.UNKNOWN
    }

    /**
     * For a non-internal ad whose URL contains "tel:", the intent goes to a fixed dialer activity
     * with the DIAL action in a new task. A missing activity or a permission refusal is logged to
     * Crashlytics instead of crashing.
     */
    open fun openDeepLink() {
        val intent = Intent()
        val url: String? = this.properAd?.ad?.adUrl
        intent.action = "android.intent.action.VIEW"
        intent.data = Uri.parse(url)
        if (!isInternalAd && url != null && url.contains("tel:")) {
            intent.component = ComponentName(
                requireContext(),
                "com.android.dialer.main.impl.MainActivity"
            )
            intent.action = "android.intent.action.DIAL"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("phoneCallFromSms", true)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        } catch (e: SecurityException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }

    open fun loadProperAd(): ProperAd? {
        return null
    }

    /**
     * Shows the localized click text and makes both the text and the video area clickable only
     * when the ad has a URL. Otherwise the listeners are removed, so taps do nothing.
     */
    open fun setupTapForInfo() {
        val url = properAd?.ad?.adUrl
        if (!url.isNullOrEmpty()) {
            tapForInfoTextView.text = AdViewHelpers.delegate.lookupLocalizedString(
                properAd?.ad?.clickText,
                R.array.tap_for_info_array, R.array.tap_for_info_array_values,
            )
            tapForInfoTextView.visibility = View.VISIBLE
            areaOfVideoContainer.setOnClickListener { performAdClick() }
            tapForInfoTextView.setOnClickListener { performAdClick() }
        } else {
            tapForInfoTextView.visibility = View.GONE
            areaOfVideoContainer.setOnClickListener(null)
            tapForInfoTextView.setOnClickListener(null)
        }
    }

    open fun setupDismissClick() {
        dismissButton.setOnClickListener {
            if (properAd != null && it.visibility == View.VISIBLE) {
                closeAd()
            }
        }
    }

    /**
     * The configured seconds are used when non-negative, otherwise 8. A value of 5 gives 5000 ms;
     * a missing or negative value gives 8000 ms.
     */
    open fun showAd() {
        val adDuration =
            viewModel.getRallaTroConfiguration()?.imageAdsDuration?.takeIf { it >= 0 }
                ?: 8
        displayDurationMillis = adDuration * 1000L
        userClicked = false

        // From here on, back presses go to closeAd.
        onBackPressCallback.isEnabled = true
        val timerDuration = displayDurationMillis
        val currentAd = properAd

        adLayout.visibility = View.VISIBLE
        nativeAdBottomBar.visibility = View.VISIBLE

        if (currentAd?.ad?.adThirdPartyVerify_enabled == true) {
            try {
                omsdkStarted = true
                AdViewHelpers.delegate.startNativeDisplaySession(
                    requireContext(),
                    omsdk,
                    currentAd,
                    imageContainer
                )
            } catch (_: Exception) {
            }
        }

        // A missing or unreadable file yields null, which takes the else branch that discards the
        // ad.
        val bmp = BitmapFactory.decodeFile(currentAd?.adFile?.absolutePath)
        if (bmp != null) {
            imageContainer.setImageBitmap(bmp)
            adLayout.setBackgroundResource(R.color.colorPrimaryDarkTint)
            imageContainer.visibility = View.VISIBLE
            countDownText.visibility = View.VISIBLE
            countDownTimer =
                CountdownUtils.start2(timerDuration, 1000L, countDownText)

            scheduleDismissButton()

            try {
                if (omsdkStarted) {
                    AdViewHelpers.delegate.stopHtmlSession(omsdk)
                }
            } catch (_: Exception) {
            }

            adLayout.alpha = 1f

            // Marks when the image became visible; reportAdDismissed subtracts this from the
            // current time.
            displayStartTime = System.currentTimeMillis()

            // Closes the ad once its display time has elapsed, unless it was dismissed or replaced
            handler.postDelayed({
                // hideAd resets adDismissed to false, so the comparison with properAd is what
                // stops a runnable left over from an earlier ad.
                if (!adDismissed && properAd == currentAd) {
                    reportAdClosed()
                }
            }, timerDuration)
        } else {
            FirebaseCrashlytics.getInstance().recordException(
                Exception(
                    "InAppAd - Image ad issue adId: ${currentAd?.adId} bmp is null"
                )
            )
            // The ad is discarded and closed without being shown. displayStartTime is still 0
            // here, so the dismissal report made by closeAd sends nothing to the view model.
            viewModel.discardAd(isInternalAd, currentAd)
            closeAd()
        }
    }

    /**
     * Resets static fields on PostcallAdReceiver, so this state outside the fragment is cleared on
     * every close.
     */
    open fun clearPendingAdState() {
        PostcallAdReceiver.currentAd = null
        PostcallAdReceiver.callCount = 0
    }

    /**
     * Resetting adDismissed lets the next shown ad be reported, and cancelling the timer stops
     * further countdown text updates.
     */
    open fun hideAd() {
        properAd = null
        imageContainer.visibility = View.GONE
        adLayout.visibility = View.GONE
        countDownText.text = null
        displayStartTime = 0L
        adDismissed = false
        countDownTimer?.cancel()
        onBackPressCallback.isEnabled = false
    }

    /**
     * Records a full view: the completed flag is 1 and the watched time equals the whole duration.
     * adDismissed is set first so the closeAd at the end skips reportAdDismissed and only one
     * report is made.
     */
    fun reportAdClosed() {
        adDismissed = true
        val currentAd = properAd
        internetStatus = queryInternetStatus()

        viewModel.recordVideoPlayed(
            adType,
            currentAd?.adId!!,
            displayDurationMillis,
            1,
            displayDurationMillis,
            userClicked,
            internetStatus,
            currentAd!!.ad?.adServiceType,
            null,
            AdContentType.SMARTADD.toString(),
            null
        )

        closeAd()
    }

    /**
     * Records a partial view for image ads only. For example, dismissing 3200 ms into an 8000 ms
     * ad sends watched 3200, completed 0 and total 8000 from a background thread. Non-image ads
     * and ads never shown are logged to Crashlytics but send nothing.
     */
    open fun reportAdDismissed() {
        val totalDuration = displayDurationMillis
        var active = 0L
        var total = 0L

        val currentAd = properAd
        adDismissed = true

        if (currentAd?.ad?.type == "image" && displayStartTime > 0L) {
            active = System.currentTimeMillis() - displayStartTime
            total = totalDuration
        }

        internetStatus = queryInternetStatus()
        FirebaseCrashlytics.getInstance().recordException(
            Exception("InAppAd - dismiss ad adId: ${currentAd?.adId} - dismissed: $active - totalAdDuration:$total")
        )

        if (active > 0 && total > 0) {
            doAsync {
                viewModel.recordVideoPlayed(
                    adType,
                    currentAd?.adId!!,
                    active,
                    0,
                    total,
                    userClicked,
                    internetStatus,
                    currentAd!!.ad?.adServiceType,
                    null,
                    AdContentType.SMARTADD.toString(),
                    null
                )
            }
        }
    }

    /**
     * The ad is loaded first because setupTapForInfo reads properAd. initViews must fill the
     * lateinit fields before setupLayoutState uses them.
     */
    fun setupViews() {
        properAd = loadProperAd()
        initViews()
        setupLayoutState()
        setupTapForInfo()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing boolean keys read as false, and a missing ID reads as an empty string.
        arguments?.let { bundle ->
            isInternalAd = bundle.getBoolean(
                "IS_INTERNAL_AD",
            )
            isUnlockAd = bundle.getBoolean(
                "IS_UNLOCK_AD",
            )
            isOpenFromBanner = bundle.getBoolean(
                "OPEN_FROM_BANNER",
            )
            adId = bundle.getString(
                "AD_ID_EXTRA",
                "",
            )
        }
        // Registered before any view exists, with the callback disabled until showAd.
        registerBackCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflateBinding(inflater, container)
    }

    open fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = SmartAddImageAdBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    /**
     * After this, bindingBase must not be accessed; the lateinit view fields still point at the
     * old views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        cleanBinding()
    }

    fun cleanBinding() {
    }

    /**
     * Pausing closes the ad, so leaving the screen is reported like a dismissal.
     */
    override fun onPause() {
        super.onPause()
        handlePause()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The dismiss delay starts only after showAd has begun the display, so taps count from
        // when the ad appears.
        setupViews()
        showAd()
        scheduleEnableDismiss()
    }
}
