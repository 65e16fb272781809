/*
 * Shows whether the app holds its runtime permissions and the default dialer role, helps the user
 * grant what is missing, and hosts a three-step video tutorial. onViewCreated binds the views,
 * wires the click handlers, registers a receiver for default-dialer changes, paints the status and
 * creates two activity-result launchers. onResume re-registers the receiver and repaints, and
 * onPause dismisses the tutorial and unregisters it. The permissions button and every
 * dialer-change broadcast run checkPermissions, which asks for runtime permissions, for usage
 * access or overlay, or for the dialer role. Except after a dialer-role request, it then may show
 * a battery dialog. The tutorial handlers share tutorialStep and tutorialTimer, and subclasses can
 * replace the binding, view lookup and setup steps through the open methods.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.StatusBaseViewModel
import com.pelsarix.rallatro.utils.utilities.AutoStartDialogs
import com.pelsarix.rallatro.utils.utilities.CountdownUtils
import com.pelsarix.rallatro.utils.utilities.PermissionHelper
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import app.adconfig.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.MainBinding
import app.ui.binding.VideoTutorialBinding
import javax.inject.Inject

@AndroidEntryPoint
open class PermissionStatusFragment : HiltComponentFragment() {

    /**
     * The open view fields are filled by initViews from the binding, so they can only be read
     * after onCreateView has inflated the layout.
     */
    open lateinit var defaultButton: Button
    open lateinit var faqBtn: Button

    open lateinit var versionTextView: TextView
    open lateinit var versionParticularityTextView: TextView
    open lateinit var videoTutorialBtn: Button
    open lateinit var tutorialLayout: VideoTutorialBinding
    open lateinit var mainDescriptionTv: TextView
    open lateinit var dialerPermissionsStatus: TextView
    open lateinit var appPermissionsStatus: TextView
    open lateinit var permissionStatusImage: ImageView

    private var _binding: MainBinding? = null
    /**
     * Valid only from inflateBinding until onDestroyView nulls _binding; reading it outside that
     * window throws a NullPointerException.
     */
    val binding get() = _binding!!

    // Injected by Hilt
    @Inject lateinit var permissionsUtils: PermissionsUtils

    @Inject lateinit var baseForegroundServiceUtils: BaseForegroundServiceUtils

    /**
     * Launches the runtime permission request; checkPermissions uses it, so setupLaunchers must
     * have run before any click or broadcast reaches it.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Carries the default dialer role request; its result goes to onSettingsResult.
     */
    private lateinit var setDefaultDialerLauncher: ActivityResultLauncher<Intent>
    /**
     * Opened in setupLaunchers. Its keys are permission names, and a true value marks a permission
     * whose rationale was due after a denial.
     */
    private lateinit var sharedPreferences: SharedPreferences

    private var tutorialTimer: CountDownTimer? = null
    /**
     * Set by both onPermissionsResult and refreshPermissionStatus.
     */
    private var permissionsMissing: Boolean = false
    /**
     * Index of the current tutorial video, from 0 to totalTutorialSteps - 1; reset to 0 on
     * dismiss.
     */
    private var tutorialStep = 0
    private var dialogConfirmed = false
    private var tutorialDismissed = false
    /**
     * Kept in step by refreshDefaultDialerState and read by checkPermissions to decide whether the
     * dialer role still has to be requested.
     */
    private var hasDefaultDialer = false
    private var pendingCheck = false
    /**
     * Guards registerDialerReceiver, which both onViewCreated and onResume call, so the receiver
     * is registered once per resume.
     */
    private var dialerReceiverRegistered = false

    val viewModel: StatusBaseViewModel by viewModels()
    /**
     * With 3 steps the last index is 2, which onNextVideoTutorialClick treats as the final video.
     */
    private var totalTutorialSteps = 3

    private val logTag = "StatusFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupViews()
        customiseViews()
        // Registering here as well as in onResume is harmless because registerDialerReceiver
        // returns early once the flag is set.
        registerDialerReceiver()
        refreshPermissionStatus()
        // This also assigns sharedPreferences, which onPermissionsResult reads. It runs from
        // onViewCreated, before the fragment is started, which is when registerForActivityResult
        // may still be called.
        setupLaunchers()
    }

    private fun setupLaunchers() {
        // A private preferences file named "configuration" that holds the per-permission denial
        // marks.
        sharedPreferences = requireContext().getSharedPreferences("configuration", Context.MODE_PRIVATE)

        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions: Map<String, Boolean> ->
                onPermissionsResult(permissions)
            }
        setDefaultDialerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onSettingsResult(result)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    open fun cleanBinding() {}

    open fun initViews() {
        val viewBinding = binding
        defaultButton = viewBinding.defaultButton
        faqBtn = viewBinding.faqBtn
        versionTextView = viewBinding.versionTextView
        versionParticularityTextView = viewBinding.versionParticularityTextView
        videoTutorialBtn = viewBinding.videoTutorialBtn
        tutorialLayout = viewBinding.tutorialLayout
        mainDescriptionTv = viewBinding.tvInfo
        dialerPermissionsStatus = viewBinding.dialerPermissionsStatus
        appPermissionsStatus = viewBinding.appPermissionsStatus
        permissionStatusImage = viewBinding.permissionStatusImage
    }

    /**
     * For each denied permission, a due rationale records the key as true. A denial with no
     * rationale and a key already recorded counts as permanent. Example: READ_CONTACTS is denied
     * once with a rationale due, so it is recorded. Later it is denied with no rationale, so it
     * goes to the settings list. A first denial with no rationale and no record lands in neither.
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        permissionsMissing = false
        val permissionsRequiringSettings = arrayListOf<String>()
        for (permission in permissions.entries) {
            if (!permission.value) {
                permissionsMissing = true
                // Read before the write below, so a mark made in this pass cannot make the same
                // permission count as permanent.
                val wasRequested = sharedPreferences.getBoolean(permission.key, false)

                activity?.let { act ->
                    if (permissionsUtils.shouldShowPermissionRationale(act, permission.key)) {
                        // Remember that this permission was denied once
                        sharedPreferences.edit().apply {
                            putBoolean(permission.key, true)
                            apply()
                        }
                    } else if (!permissionsUtils.shouldShowPermissionRationale(act, permission.key) && wasRequested) {
                        // Permanent denial - add to list
                        permissionsRequiringSettings.add(permission.key)
                    }
                }
            }
        }

        if (permissionsMissing) {
            // With no context, or no activity above, nothing is shown and nothing is recorded.
            context?.let { ctx ->
                if (permissionsRequiringSettings.isNotEmpty()) {
                    // Show dialog for permissions that require settings
                    permissionsUtils.showPermanentDeniedDialog(ctx, permissionsRequiringSettings)
                } else {
                    // Reached when permissions were denied but none is marked as permanent.
                    Toast.makeText(ctx, getText(R.string.permissions_prob_alert), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun onSettingsResult(result: ActivityResult) {
        // Any result other than RESULT_OK shows the denied dialog. An OK result does nothing here;
        // the status updates through the dialer-change broadcast or onResume.
        if (result.resultCode != Activity.RESULT_OK) {
            onSetDefaultDialerDenied()
        }
    }

    private fun onSetDefaultDialerDenied() {
        context?.let { ctx ->
            permissionsUtils.showDialerDeniedDialog(ctx)
        }
    }

    private fun openFaq(view: View) {
        // The URL comes from a string resource and is handed to whatever activity handles
        // ACTION_VIEW for it.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(getText(R.string.permissions_faq_url).toString()))
        )
    }

    private fun onPermissionsButtonClick(view: View) {
        checkPermissions()
    }

    private fun onTutorialButtonClick(view: View) {
        // The overlay is made visible first, then the video for the current tutorialStep starts,
        // which is 0 on first open or after a dismiss.
        tutorialLayout.rootLayout.visibility = View.VISIBLE
        showTutorial(tutorialLayout)
    }

    /**
     * Initialize and configure views - override in subclasses for custom setup
     */
    open fun setupViews() {
        // Order of the default setup steps; subclasses overriding setupViews must call these
        // themselves if they still want the buttons wired.
        setupDefaultButtonClick()
        setupFaqClick()
        bindVersionInfo()
        setupTutorialBtn()
        bindPermissionTexts()
    }


    /**
     * Customize specific views after initial setup
     */
    open fun customiseViews() {}

    /**
     * Override to add custom logic before refreshing permission status
     */
    open fun prepareRefresh() {}

    override fun onResume() {
        // onPause unregisters the receiver, so it is registered again here. The status is then
        // repainted and hasDefaultDialer recomputed.
        registerDialerReceiver()
        refreshPermissionStatus()
        refreshDefaultDialerState()
        super.onResume()
    }

    override fun onPause() {
        setupOnPause()
        super.onPause()
    }

    open fun setupOnPause() {
        // Stops the video, cancels the countdown and resets the step, so the next opening starts
        // from the first video.
        onVideoTutorialDismiss(tutorialLayout)
        unregisterDialerReceiver()
    }

    /**
     * Any ACTION_DEFAULT_DIALER_CHANGED broadcast received while registered reruns the whole
     * permission check.
     */
    private val permissionReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onDialerChanged()
        }
    }

    private fun refreshDefaultDialerState() {
        // These calls go through the PermissionsUtils type itself rather than the injected
        // permissionsUtils instance.
        val dialerHelper = PermissionsUtils

        // A known default dialer package sets the flag to true. Neither a known package nor the
        // default dialer sets it to false. If only isDefaultDialer is true, the flag keeps its
        // previous value.
        if (dialerHelper.isKnownDefaultDialerPackage(context)) {
            hasDefaultDialer = true
        }

        if (!dialerHelper.isKnownDefaultDialerPackage(context) && !dialerHelper.isDefaultDialer(context))
            hasDefaultDialer = false
    }

    private fun onDialerChanged() {
        checkPermissions()
    }

    private fun registerDialerReceiver() {
        if (dialerReceiverRegistered) return
        try {
            // With no context nothing is registered and the flag stays false, so the next onResume
            // tries again. An exception also leaves the flag unchanged.
            context?.registerReceiver(permissionReceiver, IntentFilter(TelecomManager.ACTION_DEFAULT_DIALER_CHANGED))
            dialerReceiverRegistered = context != null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun unregisterDialerReceiver() {
        try {
            context?.unregisterReceiver(permissionReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared even when unregistering threw, so the next register call always attempts a fresh
        // registration.
        dialerReceiverRegistered = false
    }

    private fun onVideoTutorialCompleted(tutorialLayout: VideoTutorialBinding) {
        // Auto-advances when a video ends, except on the last step. Example: the step 0 video
        // finishes, so step 1 is shown. The step 2 video finishing leaves the player as it is.
        if (tutorialStep != 2) {
            onNextVideoTutorialClick(tutorialLayout)
        }
    }

    private fun onVideoCompletedListener(tutorialLayout: VideoTutorialBinding, mp: MediaPlayer?) {
        onVideoTutorialCompleted(tutorialLayout)
    }

    open fun setupTutorialBtn() {
        videoTutorialBtn.setOnClickListener { v -> onTutorialButtonClick(v) }
    }

    private fun onNextVideoTutorialClick(tutorialLayout: VideoTutorialBinding) {

        // The step is advanced before the video is swapped, so setupTutorialVideo below picks the
        // video and countdown for the new step.
        tutorialStep = tutorialStep + 1
        stopTutorialVideo(tutorialLayout)


        // With 3 steps this is step 2, so the next button is hidden and the third dot is selected.
        // Coming from step 0, the step is 1 and the middle dot is selected.
        if (tutorialStep == totalTutorialSteps - 1) {

            tutorialLayout.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialLayout.videoTutorialNextBtn.visibility = View.GONE

            tutorialLayout.navIcon1.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialLayout.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialLayout.navIcon3.setBackgroundResource(R.drawable.ic_dot_selected)

        } else {

            tutorialLayout.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialLayout.videoTutorialNextBtn.visibility = View.VISIBLE


            tutorialLayout.navIcon1.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialLayout.navIcon2.setBackgroundResource(R.drawable.ic_dot_selected)
            tutorialLayout.navIcon3.setBackgroundResource(R.drawable.ic_dot_unselected)

        }

        setupTutorialVideo(tutorialLayout)
        displayTutorialVideo(tutorialLayout)

    }

    private fun onPreviousVideoTutorialClick(tutorialLayout: VideoTutorialBinding) {
        // The step is lowered before the video is reloaded, so the video and countdown match the
        // step reached.
        tutorialStep = tutorialStep - 1
        stopTutorialVideo(tutorialLayout)

        // This expression is 0, the first step, where the previous button is hidden and the first
        // dot is selected.
        if (tutorialStep == totalTutorialSteps - totalTutorialSteps) {
            tutorialLayout.videoTutorialPrevBtn.visibility = View.GONE
            tutorialLayout.videoTutorialNextBtn.visibility = View.VISIBLE

            tutorialLayout.navIcon1.setBackgroundResource(R.drawable.ic_dot_selected)
            tutorialLayout.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialLayout.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)
        } else {
            tutorialLayout.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialLayout.videoTutorialNextBtn.visibility = View.VISIBLE


            tutorialLayout.navIcon1.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialLayout.navIcon2.setBackgroundResource(R.drawable.ic_dot_selected)
            tutorialLayout.navIcon3.setBackgroundResource(R.drawable.ic_dot_unselected)
        }

        setupTutorialVideo(tutorialLayout)
        displayTutorialVideo(tutorialLayout)
    }

    /**
     * Returns the tutorial to its first-open state: first dot selected, only the next button
     * shown, and the overlay hidden.
     */
    private fun onVideoTutorialDismiss(tutorialLayout: VideoTutorialBinding) {
        stopTutorialVideo(tutorialLayout)
        CountdownUtils.cancel(tutorialTimer)
        tutorialTimer = null
        tutorialStep = 0
        tutorialLayout.navIcon1.setBackgroundResource(R.drawable.ic_dot_selected)
        tutorialLayout.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)
        tutorialLayout.navIcon3.setBackgroundResource(R.drawable.ic_dot_unselected)
        tutorialLayout.videoTutorialPrevBtn.visibility = View.GONE
        tutorialLayout.videoTutorialNextBtn.visibility = View.VISIBLE
        tutorialLayout.rootLayout.visibility = View.GONE

    }

    private fun displayTutorialVideo(tutorialLayout: VideoTutorialBinding) {
        tutorialLayout.videoTutorialDisplayView.start()
    }

    open fun bindVersionInfo() {
        // Shows "v. " followed by the version from AdsStorage.
        versionTextView.text = "${"v. " + AdsStorage.getVersion()}"

        versionParticularityTextView.text = AdConfig.getDefaultLabel()
    }

    /**
     * The list must be non-empty, or first() throws. A non-empty first entry replaces the
     * description. Otherwise the last entry replaces %RECURRENT_REWARD% in the text already in the
     * view. Example: with one element both reads return it. requireNotNull throws if the last
     * entry is null.
     */
    open fun bindPermissionTexts() {
        val list = viewModel.getPermissionTexts()
        val initialText = list.first()
        val recurrentText = list.last()

        if (initialText?.isNotEmpty() == true) {
            mainDescriptionTv.text = initialText
        } else {

            val recurrentText = requireNotNull(recurrentText)
            mainDescriptionTv.text = mainDescriptionTv.text.toString().replace(
                oldValue = "%RECURRENT_REWARD%",
                newValue = recurrentText,
                ignoreCase = false
            )

        }
    }

    /**
     * Cancels any running countdown and starts a new one of time milliseconds that ticks every
     * 1000 ms into tutorialCountDownText.
     */
    private fun resetTutorialTimeCounter(tutorialLayout: VideoTutorialBinding, time: Long) {
        tutorialLayout.tutorialCountDownText.visibility = View.GONE
        CountdownUtils.cancel(tutorialTimer)
        tutorialLayout.tutorialCountDownText.visibility = View.VISIBLE
        tutorialTimer = null
        tutorialTimer = CountdownUtils.start2(time, 1000L, tutorialLayout.tutorialCountDownText)
    }

    /**
     * Maps the step to a raw video and restarts the countdown as a side effect. Step 1 gives
     * tutorial2 with 12000 ms, step 2 gives tutorial3 with 28000 ms, and any other step gives
     * tutorial1 with 17000 ms.
     */
    private fun videoToBeDisplayed(tutorialLayout: VideoTutorialBinding): Uri {


        val step = tutorialStep as Int
        val path = when (step) {
            1 -> {
                resetTutorialTimeCounter(tutorialLayout, 12000)
                "android.resource://" + requireContext().packageName + "/" + R.raw.tutorial2
            }
            2 -> {
                resetTutorialTimeCounter(tutorialLayout, 28000)
                "android.resource://" + requireContext().packageName + "/" + R.raw.tutorial3
            }
            else -> {
                resetTutorialTimeCounter(tutorialLayout, 17000)
                "android.resource://" + requireContext().packageName + "/" + R.raw.tutorial1
            }
        }


        return Uri.parse(path)
    }

    private fun stopTutorialVideo(tutorialLayout: VideoTutorialBinding) {
        tutorialLayout.videoTutorialDisplayView.stopPlayback()
    }

    private fun setupTutorialVideo(tutorialLayout: VideoTutorialBinding) {
        // The completion listener is set again on every load, so auto-advance always reads the
        // current tutorialStep.
        tutorialLayout.videoTutorialDisplayView.setOnCompletionListener { mp -> onVideoCompletedListener(tutorialLayout, mp) }
        tutorialLayout.videoTutorialDisplayView.setVideoURI(videoToBeDisplayed(tutorialLayout))

        tutorialLayout.videoTutorialDisplayView.requestFocus()
    }

    private fun showTutorial(tutorialLayout: VideoTutorialBinding) {
        setupTutorialVideo(tutorialLayout)
        displayTutorialVideo(tutorialLayout)
        tutorialLayout.videoTutorialPrevBtn.visibility = View.GONE
        tutorialLayout.videoTutorialNextBtn.visibility = View.VISIBLE
        tutorialLayout.tutorialCountDownText.visibility = View.VISIBLE
        // The listeners are reassigned on each open, and each captures the same binding passed in.
        tutorialLayout.videoTutorialNextBtn.setOnClickListener { v -> onNextClick(tutorialLayout, v) }
        tutorialLayout.videoTutorialPrevBtn.setOnClickListener { v -> onPreviousClick(tutorialLayout, v) }
        tutorialLayout.videoTutorialDismissBtn.setOnClickListener { v -> onDismissClick(tutorialLayout, v) }
    }

    private fun onNextClick(tutorialLayout: VideoTutorialBinding, v: View) {
        onNextVideoTutorialClick(tutorialLayout)
    }

    private fun onPreviousClick(tutorialLayout: VideoTutorialBinding, v: View) {
        onPreviousVideoTutorialClick(tutorialLayout)
    }

    private fun onDismissClick(tutorialLayout: VideoTutorialBinding, v: View) {
        onVideoTutorialDismiss(tutorialLayout)
    }

    private fun checkPermissions() {
        // With the fragment detached, nothing is checked or requested.
        val ctx = context ?: return

        val callPhone = permissionsUtils.hasPermissions(ctx, Manifest.permission.CALL_PHONE)
        val readContacts = permissionsUtils.hasPermissions(ctx, Manifest.permission.READ_CONTACTS)
        val bluetooth = permissionsUtils.hasPermissions(ctx, Manifest.permission.BLUETOOTH)
        val bluetoothAdmin = permissionsUtils.hasPermissions(ctx, Manifest.permission.BLUETOOTH_ADMIN)
        val accessNetworkState = permissionsUtils.hasPermissions(ctx, Manifest.permission.ACCESS_NETWORK_STATE)
        val readPhoneState = permissionsUtils.hasPermissions(ctx, Manifest.permission.READ_PHONE_STATE)
        val canPermissionUsage = PermissionHelper.areAppOpsAllowed(ctx)
        val canDrawOverlays = permissionsUtils.canDrawOverlays(ctx)
        // ANSWER_PHONE_CALLS is only checked and requested on API 26 to 28; elsewhere it counts as
        // granted.
        val answerPhoneCalls = if (Build.VERSION.SDK_INT in 26..28) {
            permissionsUtils.hasPermissions(ctx, Manifest.permission.ANSWER_PHONE_CALLS)
        } else {
            true
        }
        var bgPermission = true

        // POST_NOTIFICATIONS exists from API 33, so below that it counts as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            bgPermission = permissionsUtils.hasPermissions(ctx, Manifest.permission.POST_NOTIFICATIONS)

        var requestedPermissions = arrayOf(
            Manifest.permission.CALL_PHONE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE
        )

        if (Build.VERSION.SDK_INT in 26..28) {
            requestedPermissions += Manifest.permission.ANSWER_PHONE_CALLS
        }


        // READ_CONTACTS is requested only when the app is not a known default dialer package,
        // matching the check in the condition below.
        if (!PermissionsUtils.isKnownDefaultDialerPackage(ctx)) {
            requestedPermissions += Manifest.permission.READ_CONTACTS
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requestedPermissions += Manifest.permission.POST_NOTIFICATIONS


        val dialerHelper = PermissionsUtils

        // First branch: usage access and overlay are both granted and the app holds the dialer
        // role, either as the system default or as a known package with hasDefaultDialer set.
        if (canPermissionUsage && canDrawOverlays && (dialerHelper.isDefaultDialer(activity?.applicationContext) ||
                    dialerHelper.isKnownDefaultDialerPackage(ctx) && hasDefaultDialer)) {

            // && binds tighter than ||, so missing READ_CONTACTS only counts when the app is not a
            // known dialer package. The whole requestedPermissions array is launched, including
            // permissions already granted.
            if (!callPhone || !readContacts && !dialerHelper.isKnownDefaultDialerPackage(ctx) || !bluetooth || !bluetoothAdmin || !accessNetworkState || !readPhoneState || !answerPhoneCalls || !bgPermission) {
                activityResultLauncher.launch(requestedPermissions)
            }

        } else if (dialerHelper.isDefaultDialer(activity?.applicationContext) || hasDefaultDialer) {
            // Permissions not granted, show appropriate dialog
            if (!canPermissionUsage) {
                PermissionHelper.requestPermissionsOrShowDialog(ctx)
            } else if (!canDrawOverlays) {
                activity?.let { permissionsUtils.showOverlayDialogIfNeeded(ctx, it) }
            }
        } else if (!dialerHelper.isDefaultDialer(activity?.applicationContext) && !hasDefaultDialer) {
            // Third branch: no dialer role, so the role is requested and the method returns before
            // the battery check.
            activity?.let { dialerHelper.requestDefaultDialerRole(it, it.applicationContext, setDefaultDialerLauncher) }
            return
        }

        val appContext = ctx.applicationContext
        // Runs after the first two branches only. It passes showNotification = false and an empty
        // callback, and a true result opens the battery dialog.
        if (baseForegroundServiceUtils.checkIfWeShouldRequestBatteryOptimisationPermission(showNotification = false, applicationContext = appContext) {}) showBatteryDialog()

    }

    private fun showBatteryDialog() {
        val batteryDialog =
            AutoStartDialogs.createBatteryDialogForDevice(
                context,
                onRedirect = { onBatteryDialogConfirmed() },
                onCancel = { onBatteryDialogDismissed() }
            )
        // The factory may return null, in which case nothing is shown.
        batteryDialog?.show()
    }

    private fun onBatteryDialogConfirmed() {
        // These flags only record the user's choice; confirming sets both, and cancelling sets
        // only tutorialDismissed.
        dialogConfirmed = true
        tutorialDismissed = true
    }

    private fun onBatteryDialogDismissed() {
        tutorialDismissed = true
    }

    open fun setupDefaultButtonClick() {
        defaultButton.setOnClickListener { v -> onPermissionsButtonClick(v) }
    }

    open fun setupFaqClick() {
        faqBtn.setOnClickListener { view: View -> openFaq(view) }
    }

    /**
     * Inflate the binding for the fragment - Override in subclasses
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // _binding is private, so a subclass override that does not call super leaves binding
        // null. Such a subclass must also override initViews, which reads binding.
        _binding = MainBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * prepareRefresh runs first so subclasses can adjust state before the views are painted.
     * requireContext throws if the fragment is not attached.
     */
    open fun refreshPermissionStatus() {

        prepareRefresh()

        val ctx = requireContext()

        if (permissionsUtils.hasAllRequiredPermissions(ctx)) {
            permissionsMissing = false
            defaultButton.visibility = View.GONE
            appPermissionsStatus.text = resources.getText(R.string.permissions_ok)
            dialerPermissionsStatus.text = resources.getText(R.string.permissions_ok)
            permissionStatusImage.setImageResource(R.drawable.permission_ok_icon)
        } else {
            permissionsMissing = true
            // In this branch the dialer status is left unchanged here; the block below sets it.
            defaultButton.visibility = View.VISIBLE
            appPermissionsStatus.text = resources.getText(R.string.permissions_missing)
            permissionStatusImage.setImageResource(R.drawable.permission_no_icon)

            val ctx = requireContext()
            // Cancels the permissions notification through permissionsUtils whenever a required
            // permission is missing.
            permissionsUtils.cancelPermissionsNotification(ctx)
        }


        // This runs after the block above and overrides it. Without the dialer role, the app
        // and dialer statuses show missing; with the role, the dialer status shows OK.
        if (!PermissionsUtils.isDefaultDialer(activity?.applicationContext) && !PermissionsUtils.isKnownDefaultDialerPackage(context)) {
            appPermissionsStatus.text = getText(R.string.permissions_missing)
            dialerPermissionsStatus.text = getText(R.string.permissions_missing)
        } else {
            dialerPermissionsStatus.text = getText(R.string.permissions_ok)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 123 is handled, and the status is repainted before the result code is
        // looked at.
        if (requestCode == 123) { // Handle the result based on the resultCode
            refreshPermissionStatus()
            when (resultCode) {
                Activity.RESULT_OK -> {
                    checkPermissions()
                }
                Activity.RESULT_CANCELED -> {
                    // A cancelled result still moves on to checkPermissions when the app already
                    // holds the dialer role. Otherwise the user gets the same toast as for any
                    // other non-OK code.
                    if (PermissionsUtils.isDefaultDialer(activity?.applicationContext) || PermissionsUtils.isKnownDefaultDialerPackage(context)) {
                        checkPermissions()
                    } else {
                        Toast.makeText(context, getText(R.string.permissions_prob_alert), Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {
                    Toast.makeText(context, getText(R.string.permissions_prob_alert), Toast.LENGTH_SHORT).show()
                }
            }


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulls the binding so the view tree can be freed; cleanBinding runs afterwards for
        // subclasses to drop their own view references.
        _binding = null
        cleanBinding()

    }
}
