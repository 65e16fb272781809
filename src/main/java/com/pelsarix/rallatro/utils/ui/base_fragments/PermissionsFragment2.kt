/*
 * Walks the user through setup steps in a fixed order: the default dialer role (asking for
 * notifications first on API 33+), a group of runtime permissions, the overlay and app-ops step,
 * an autostart dialog, and an optional battery optimisation step. onViewCreated binds the views,
 * attaches the click listeners, registers two result launchers and saves the current default
 * dialer package. onResume and the dialog callbacks call refreshStates, which recomputes the
 * shared flags and restyles each step's button, so later steps stay disabled until earlier ones
 * are done. allPermissionsGranted reads the same flags to gate submit and the one-time allowed
 * event.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels

import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.ui.viewmodels.PermissionsBaseViewModel
import com.pelsarix.rallatro.utils.utilities.AutoStartDialogs
import com.pelsarix.rallatro.utils.utilities.PermissionHelper
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils

import model.PermissionButtonStatus
import model.PermissionEvent

import app.data.repository.AutoStartPermissionRepository
import app.ui.binding.PermissionsBaseBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Hilt injects permissionsUtils and autoStartPermissionScreenRepository when the fragment
 * attaches, so every click handler and refresh can use them, and viewModels() scopes the view
 * model to this fragment.
 */
@AndroidEntryPoint
open class PermissionsFragment2 : BaseFragment2() {

    /**
     * Receives the saved dialer package, the event of the current step and the one-time
     * PERMISSIONS_ALLOWED event.
     */
    val viewModel: PermissionsBaseViewModel by viewModels()
    /**
     * Opened in registerLaunchers under the name configuration. It holds one boolean per
     * permission name, set when a denial still allowed a rationale, so a later denial without one
     * is treated as permanent.
     */
    private lateinit var sharedPreferences: SharedPreferences

    /**
     * Shared by the default dialer button, which asks only for POST_NOTIFICATIONS, and by
     * requestMissingPermissions, which asks for the whole group. One callback handles both.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Launches the default dialer role request. Its callback reacts only to a result other than
     * RESULT_OK.
     */
    private lateinit var setDefaultDialerLauncher: ActivityResultLauncher<Intent>
    /**
     * These eleven views are assigned in initViews, and the setup methods and
     * refreshPermissionStates read them. Reading one before onViewCreated throws, and an override
     * of initViews must assign all of them.
     */
    open lateinit var permissionStepsDefaultDialerBtn: Button
    open lateinit var permissionStepsOtherPermissionsBtn: Button
    open lateinit var permissionStepsOverlayBtn: Button
    open lateinit var permissionStepsAutostartBtn: Button
    open lateinit var btnSubmit: Button
    open lateinit var permissionStepsDefaultDialer: ConstraintLayout
    open lateinit var permissionStepsOtherPermissions: ConstraintLayout
    open lateinit var permissionStepsOverlay: ConstraintLayout
    open lateinit var permissionStepsAutostart: ConstraintLayout
    open lateinit var permissionStepsBatteryOptimization: ConstraintLayout
    open lateinit var permissionStepsBatteryOptimizationBtn: Button

    /**
     * Set true when the battery dialog is redirected or cancelled, or when isOreoOrLater() is
     * false. It lets allPermissionsGranted pass without hasAllRequiredPermissions, and nothing in
     * this class resets it.
     */
    private var batteryOptionSkipped = false

    @Inject
    lateinit var permissionsUtils: PermissionsUtils

    @Inject
    lateinit var autoStartPermissionScreenRepository: AutoStartPermissionRepository

    /**
     * Non-null only between inflateBinding and onDestroyView. Outside that window, binding throws
     * a NullPointerException.
     */
    private var _binding: PermissionsBaseBinding? = null
    val binding: PermissionsBaseBinding get() = _binding!!

    /**
     * anyPermissionDenied is reset at the start of each permission result. refreshPermissionStates
     * recomputes the basic, general and overlay flags. autostartDone, permissionsAllowedReported
     * and batteryDialogShown only ever go from false to true.
     */
    private var anyPermissionDenied = false
    private var generalPermissionsGranted = false
    private var overlayDialogAccepted = false
    private var autostartDone = false
    private var onTopPermissionGranted = false
    private var basicPermissionsGranted = false
    private var permissionsAllowedReported = false
    private var batteryDialogShown = false

    private var logTag = "PermissionsFragment"

    /**
     * Hook that runs after the click listeners are attached and before onScreenReady, so a
     * subclass can restyle the bound views here.
     */
    open fun customiseViews() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Delegates to inflateBinding so a subclass can supply another layout.
        return inflateBinding(inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared before cleanBinding runs, so an override of cleanBinding must not
        // read binding.
        _binding = null
        cleanBinding()
    }

    /**
     * Runs on every return to the screen, such as coming back from a system screen, so the step
     * buttons reflect changes made elsewhere. On first display onScreenReady runs twice, once from
     * onViewCreated and once here.
     */
    override fun onResume() {
        onScreenReady()
        refreshStates()
        super.onResume()
    }

    /**
     * Copies the binding's views into the open fields. A subclass with its own layout overrides
     * this to point the fields at its own views.
     */
    open fun initViews(){
        permissionStepsDefaultDialerBtn = binding.permissionStepsDefaultDialerBtn
        permissionStepsOtherPermissionsBtn = binding.permissionStepsOtherPermissionsBtn
        permissionStepsOverlayBtn = binding.permissionStepsOverlayBtn
        permissionStepsAutostartBtn = binding.permissionStepsAutostartBtn
        btnSubmit = binding.btnSubmit
        permissionStepsDefaultDialer = binding.permissionStepsDefaultDialer
        permissionStepsOtherPermissions = binding.permissionStepsOtherPermissions
        permissionStepsOverlay = binding.permissionStepsOverlay
        permissionStepsAutostart = binding.permissionStepsAutostart
        permissionStepsBatteryOptimization = binding.permissionStepsBatteryOptimization
        permissionStepsBatteryOptimizationBtn = binding.permissionStepsBatteryOptimizationBtn
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must come before setupViews, because the listeners attach to the fields it
        // sets. The launchers are registered later, but they are used only inside click handlers
        // and callbacks, which cannot fire before this method returns.
        initViews()
        setupViews()
        customiseViews()
        onScreenReady()
        registerLaunchers()
        // Records the current default dialer package once per view creation, before the user can
        // change the role from this screen.
        setDefaultDialer()
    }

    /**
     * Each setup method can be overridden on its own. Overriding setupViews without calling super
     * leaves all six buttons without listeners.
     */
    open fun setupViews() {
        setupDefaultDialerClick()
        setupOtherPermissionsClick()
        setupOverlayClick()
        setupAutostartClick()
        setupSubmitClick()
        setupBatteryOptimizationClick()
    }
    open fun onScreenReady() {
    }

    /**
     * _binding is private, so an override cannot set it. Such an override must also override
     * initViews, which otherwise reads binding and throws.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = PermissionsBaseBinding.inflate(inflater, container, false)
        return binding.root
    }
    open fun cleanBinding(){
    }


    open fun setupDefaultDialerClick() {
        permissionStepsDefaultDialerBtn.setOnClickListener {
            activity?.let { activity ->
                val hasNotificationPermission = permissionsUtils.hasPermissions(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                )

                // On API 33 and later, a missing notification permission is requested first, and
                // the permission callback requests the dialer role once it is granted. Below 33
                // the SDK test fails first, so the notification check is ignored and the role is
                // requested directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !hasNotificationPermission) {
                    activityResultLauncher.launch(
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS)
                    )
                } else {
                    PermissionsUtils.requestDefaultDialerRole(
                        activity,
                        activity.applicationContext,
                        setDefaultDialerLauncher
                    )
                }
            }
        }
    }

    /**
     * Checks the runtime permission group. If any required entry is missing, it launches one
     * request for the whole array, including permissions already held.
     */
    private fun requestMissingPermissions() {
        context?.let { context ->
            val hasCallPhone =
                permissionsUtils.hasPermissions(context, Manifest.permission.CALL_PHONE)
            val hasReadContacts =
                permissionsUtils.hasPermissions(context, Manifest.permission.READ_CONTACTS)
            val hasBluetooth =
                permissionsUtils.hasPermissions(context, Manifest.permission.BLUETOOTH)
            val hasBluetoothAdmin =
                permissionsUtils.hasPermissions(context, Manifest.permission.BLUETOOTH_ADMIN)
            val hasNetworkState =
                permissionsUtils.hasPermissions(context, Manifest.permission.ACCESS_NETWORK_STATE)
            val hasPhoneState =
                permissionsUtils.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)


            val hasAppOpsAllowed = PermissionHelper.areAppOpsAllowed(context)


            val hasDrawOverlays = permissionsUtils.canDrawOverlays(context)
            val sdk = Build.VERSION.SDK_INT


            // Example: on API 27, ANSWER_PHONE_CALLS is checked and added to the request. On API
            // 29 or 34 it counts as held and is left out.
            val hasAnswerPhoneCalls = if (sdk >= 26 && sdk <= 28) {
                permissionsUtils.hasPermissions(
                    context,
                    Manifest.permission.ANSWER_PHONE_CALLS
                )
            } else true

            // Notifications join the group from API 33. Below that they count as held.
            val hasPostNotification = if (sdk >= 33) {
                permissionsUtils.hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS)
            } else true

            var permissionsArray = arrayOf(
                Manifest.permission.CALL_PHONE,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.READ_PHONE_STATE,
            )

            if (sdk >= 26 && sdk <= 28) {
                permissionsArray += Manifest.permission.ANSWER_PHONE_CALLS
            }

            // READ_CONTACTS is requested, and required, only when the context is not a known
            // default dialer package.
            if (!PermissionsUtils.isKnownDefaultDialerPackage(context)) {
                permissionsArray+=Manifest.permission.READ_CONTACTS
            }

            if (sdk >= 33) {
                permissionsArray += Manifest.permission.POST_NOTIFICATIONS
            }

            // && binds tighter than ||, so a missing READ_CONTACTS triggers the request only for a
            // package that is not a known dialer, while any other missing entry always does. This
            // matches checkGeneralPermissions, which marks the step done during the refresh.
            if (!hasReadContacts && !PermissionsUtils.isKnownDefaultDialerPackage(context) || !hasCallPhone || !hasBluetooth || !hasBluetoothAdmin || !hasNetworkState ||
                !hasPhoneState || !hasAnswerPhoneCalls || !hasPostNotification
            ) {
                activityResultLauncher.launch(permissionsArray)
            }
        }
    }


    /**
     * A detached fragment gives a null context, so the cast yields null and the fallback is saved.
     */
    private fun setDefaultDialer() {
        val telecomManager =
            context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?

        // Use a fallback value like "unknown" if the package is null
        val dialerPackage = telecomManager?.getDefaultDialerPackage() ?: "unknown"

        viewModel.saveRegistrationTrigger(dialerPackage)
    }


    private fun registerLaunchers() {
        // Opened here because the permission callback below reads and writes it.
        sharedPreferences = requireContext().getSharedPreferences(
            "configuration",
            Context.MODE_PRIVATE
        )

        // The contract's result maps each requested permission name to whether it was granted.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                //check which permissions are granted
                anyPermissionDenied = false
                val deniedPermissionList = arrayListOf<String>()
                for (item in permissions.entries) {
                    if (!item.value) {
                        anyPermissionDenied = true
                        // Worked case: a first denial where the system still offers a rationale
                        // stores true under the permission name. A later denial with no rationale
                        // finds that true and lists the permission as permanently denied. A denial
                        // with no rationale and nothing stored fits neither branch and leads only
                        // to the toast.
                        val isAlreadyDenied =
                            sharedPreferences.getBoolean(item.key, false)

                        activity?.let {
                            if (permissionsUtils.shouldShowPermissionRationale(it, item.key)) {
                                //CASE 2: permission denied, rationale can still be shown
                                sharedPreferences.edit {
                                    putBoolean(item.key, true)
                                }
                            } else if (!permissionsUtils.shouldShowPermissionRationale(it, item.key) && isAlreadyDenied) {
                                //CASE 3: Permission permanently denied.
                                deniedPermissionList.add(item.key)
                            }
                        }
                    } else {//CASE 1: when user grants permission
                        // A grant of POST_NOTIFICATIONS on API 33+, from either button, continues
                        // to the dialer role request. This is skipped when the package is a known
                        // dialer or the app already holds the role.
                        if (item.key == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (!PermissionsUtils.isKnownDefaultDialerPackage(context) && !PermissionsUtils.isDefaultDialer(activity?.applicationContext)) {
                                activity?.let { activity ->
                                    PermissionsUtils.requestDefaultDialerRole(
                                        activity,
                                        activity.applicationContext,
                                        setDefaultDialerLauncher
                                    )
                                }
                            }
                        }
                    }
                }
                // Permanently denied permissions get a dialog that lists them. If none were
                // permanent, a short toast is shown instead.
                if (anyPermissionDenied) {
                    context?.let { context ->
                        if (deniedPermissionList.isNotEmpty()) {
                            permissionsUtils.showPermanentDeniedDialog(
                                context,
                                missingPermissions = deniedPermissionList
                            )
                        } else {
                            Toast.makeText(
                                context,
                                getText(R.string.permissions_prob_alert),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }

        setDefaultDialerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    // Only failure is handled here. A granted role is picked up by the next
                    // refreshStates.
                    context?.let {
                        permissionsUtils.showDialerDeniedDialog(it)
                    }
                }
            }
    }

    /**
     * The click does nothing once the fragment is detached from its activity.
     */
    open fun setupOtherPermissionsClick() {
        permissionStepsOtherPermissionsBtn.setOnClickListener {
            activity?.let {
                requestMissingPermissions()
            }
        }
    }

    open fun setupOverlayClick() {
        permissionStepsOverlayBtn.setOnClickListener {
            val activityContext = activity ?: return@setOnClickListener
            context?.let {
                // While app ops are not allowed, the helper requests them or shows its dialog.
                // Once they are allowed, showOverlayDialogIfNeeded is called. The refresh marks
                // this step done only when canDrawOverlays and areAppOpsAllowed are both true.
                if (!PermissionHelper.areAppOpsAllowed(activityContext)) {
                    PermissionHelper.requestPermissionsOrShowDialog(it)
                } else {
                    permissionsUtils.showOverlayDialogIfNeeded(it, activityContext)
                }
            }
        }
    }

    open fun setupAutostartClick() {
        permissionStepsAutostartBtn.setOnClickListener {
            if (activity == null) return@setOnClickListener

            // A false result means the click ends without a dialog. refreshPermissionStates makes
            // the same call and, on false, hides the step and marks it done.
            if (!AutoStartDialogs.tryShowAutoStartDialog(
                    context = context,
                    repository = autoStartPermissionScreenRepository
                )
            ) {
                return@setOnClickListener
            }
            // Show the appropriate dialog
            showAutostartDialog()

        }
    }

    /**
     * Both buttons mark autostart as done, but only cancelling refreshes at once; a redirect waits
     * for the next refreshStates, such as from onResume. If createAutoStartDialog returns null,
     * nothing is shown and the flag is unchanged.
     */
    private fun showAutostartDialog() {
        AutoStartDialogs.createAutoStartDialog(
            context = context,
            onRedirect = {
                autostartDone = true
            },
            onCancel = {
                autostartDone = true
                refreshStates()
            },
            repository = autoStartPermissionScreenRepository
        )?.show()
    }


    open fun setupSubmitClick() {
        btnSubmit.setOnClickListener {
            // Refreshing first makes the gate use current flags rather than those from the last
            // resume.
            refreshStates()
            if (allPermissionsGranted()) {
                moveToNextFragment()
            } else {
                Toast.makeText(
                    context,
                    getString(R.string.permissions_notification_title),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * True only with an attached context and every step done. The battery step passes either
     * through hasAllRequiredPermissions or because it was skipped.
     */
    private fun allPermissionsGranted(): Boolean {
        return context?.let { context ->
            basicPermissionsGranted &&
                    onTopPermissionGranted &&
                    generalPermissionsGranted &&
                    autostartDone &&
                    (permissionsUtils.hasAllRequiredPermissions(context) || batteryOptionSkipped)
        } ?: false
    }

    /**
     * Called only when allPermissionsGranted is true at submit. The base does nothing, so a
     * subclass supplies the navigation.
     */
    open fun moveToNextFragment() {

    }

    open fun setupBatteryOptimizationClick() {
        permissionStepsBatteryOptimizationBtn.setOnClickListener {
            if (activity == null) return@setOnClickListener
            showBatteryOptimizationDialog()
        }
    }

    /**
     * Either dialog action marks the step as skipped. The refresh then shows it as granted, and
     * submit no longer needs the battery check. A null dialog changes nothing.
     */
    private fun showBatteryOptimizationDialog() {
        context?.let { context ->
            AutoStartDialogs.createBatteryDialogForDevice(
                context,
                onRedirect = {
                    batteryOptionSkipped = true
                    overlayDialogAccepted = true
                },
                onCancel = {
                    batteryOptionSkipped = true
                    refreshStates()
                }
            )?.show()
        }
    }

    /**
     * Refreshes permission states and updates UI based on current state of required permissions.
     */
    open fun refreshStates() {
        // An override that does not call this leaves the step buttons, the allowed event and the
        // recorded step stale.
        refreshPermissionStates()
    }

    /**
     * Recomputes the flags and restyles the buttons in step order: dialer, general, overlay,
     * autostart, battery. Each block runs only when all earlier flags are true, and an unfinished
     * step enables its own button and disables every later one. It ends by reporting the one-time
     * allowed event and recording the current step.
     */
    fun refreshPermissionStates() {
        // Initialize or reset permission flags to default states.
        basicPermissionsGranted = false
        generalPermissionsGranted = checkGeneralPermissions()
        onTopPermissionGranted = false

        // This first value survives only below API 28, where it is then replaced by true. From API
        // 28 on it is overwritten by the stricter check that also needs app ops.
        context?.let {
            onTopPermissionGranted = permissionsUtils.canDrawOverlays(it)
        }

        // Ensure OS version is suitable for overlay checks and adjust visibility
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            permissionStepsOverlay.visibility = View.GONE
            onTopPermissionGranted = true
        } else {
            context?.let {
                onTopPermissionGranted =
                    permissionsUtils.canDrawOverlays(it) && PermissionHelper.areAppOpsAllowed(it)
            }
        }

        // Handling Default Dialer Permission Logic
        if (PermissionsUtils.isKnownDefaultDialerPackage(context)) {
            // Default dialer step not needed
            permissionStepsDefaultDialer.visibility = View.GONE
            // Worked case: for a known default dialer package, the dialer step is hidden and
            // counts as done, so the flow starts at the general permissions.
            basicPermissionsGranted = true
        } else if (PermissionsUtils.isDefaultDialer(activity?.applicationContext)) {
            // App is already the default dialer
            permissionStepsDefaultDialer.visibility = View.VISIBLE
            updatePermissionButton(
                PermissionButtonStatus.PERMISSION_GRANTED,
                permissionStepsDefaultDialerBtn
            )
            basicPermissionsGranted = true
        } else {
            // Default Dialer permission not granted
            viewModel.setCurrentPermissionEvent(PermissionEvent.DEFAULT_PHONE_APP)
            // Example: when the app is not the default dialer, only DEFAULT_PHONE_APP is set and
            // every later button is disabled. The general, overlay and battery blocks below need
            // basicPermissionsGranted, and the autostart block can at most hide its step.
            permissionStepsDefaultDialer.visibility = View.VISIBLE
            updatePermissionButton(
                PermissionButtonStatus.PERMISSION_ENABLED,
                permissionStepsDefaultDialerBtn
            )
            updatePermissionButton(
                PermissionButtonStatus.PERMISSION_DISABLED,
                permissionStepsOtherPermissionsBtn
            )
            updatePermissionButton(
                PermissionButtonStatus.PERMISSION_DISABLED,
                permissionStepsOverlayBtn
            )
            updatePermissionButton(
                PermissionButtonStatus.PERMISSION_DISABLED,
                permissionStepsAutostartBtn
            )
            updatePermissionButton(
                PermissionButtonStatus.PERMISSION_DISABLED,
                permissionStepsBatteryOptimizationBtn
            )

            basicPermissionsGranted = false
        }


        //BASIC PERMISSIONS
        if (basicPermissionsGranted) {
            // Handling General Permissions
            if (generalPermissionsGranted) {
                updatePermissionButton(
                    PermissionButtonStatus.PERMISSION_GRANTED,
                    permissionStepsOtherPermissionsBtn
                )
            } else {
                // General permissions are the open step, so their button is the enabled one and
                // every later button stays disabled.
                viewModel.setCurrentPermissionEvent(PermissionEvent.GENERAL_PERMISSIONS)
                updatePermissionButton(
                    PermissionButtonStatus.PERMISSION_ENABLED,
                    permissionStepsOtherPermissionsBtn
                )
                updatePermissionButton(
                    PermissionButtonStatus.PERMISSION_DISABLED,
                    permissionStepsOverlayBtn
                )
                updatePermissionButton(
                    PermissionButtonStatus.PERMISSION_DISABLED,
                    permissionStepsAutostartBtn
                )
                updatePermissionButton(
                    PermissionButtonStatus.PERMISSION_DISABLED,
                    permissionStepsBatteryOptimizationBtn
                )
            }
        }

        // second IF on overlay only if basic AND general are granted first
        if (basicPermissionsGranted && generalPermissionsGranted) {
            // Overlay permission check
            if (onTopPermissionGranted) {
                updatePermissionButton(
                    PermissionButtonStatus.PERMISSION_GRANTED,
                    permissionStepsOverlayBtn
                )
            } else {
                // Overlay is the open step; autostart and battery stay disabled until it is
                // granted.
                viewModel.setCurrentPermissionEvent(PermissionEvent.ON_TOP_PERMISSION)
                updatePermissionButton(
                    PermissionButtonStatus.PERMISSION_ENABLED,
                    permissionStepsOverlayBtn
                )
                updatePermissionButton(
                    PermissionButtonStatus.PERMISSION_DISABLED,
                    permissionStepsAutostartBtn
                )
                updatePermissionButton(
                    PermissionButtonStatus.PERMISSION_DISABLED,
                    permissionStepsBatteryOptimizationBtn
                )
            }
        }

        // third IF on Autostart dialog only if basic AND general AND overlay are granted first
        if (!AutoStartDialogs.tryShowAutoStartDialog(context, autoStartPermissionScreenRepository)) {
            // When no autostart dialog applies, the step is hidden and marked done, whatever the
            // state of the earlier steps.
            permissionStepsAutostart.visibility = View.GONE
            autostartDone = true
        } else {
            // Show autostart buttons only if previous permissions are granted (basic AND general AND overlay)
            if (basicPermissionsGranted && generalPermissionsGranted && onTopPermissionGranted) {
                // autostartDone comes from a dialog button or from the hidden case above. Until
                // then, the autostart button is the enabled one and battery stays disabled.
                if (!autostartDone) {
                    viewModel.setCurrentPermissionEvent(PermissionEvent.AUTOSTART_PERMISSION)
                    permissionStepsAutostart.visibility = View.VISIBLE
                    updatePermissionButton(
                        PermissionButtonStatus.PERMISSION_ENABLED,
                        permissionStepsAutostartBtn
                    )
                    updatePermissionButton(
                        PermissionButtonStatus.PERMISSION_DISABLED,
                        permissionStepsBatteryOptimizationBtn
                    )
                } else {
                    updatePermissionButton(
                        PermissionButtonStatus.PERMISSION_GRANTED,
                        permissionStepsAutostartBtn
                    )
                }

            }
        }

        // fourth IF on Battery Optimization ->  If user has Oreo or Greater Version and battery optimisation is not disabled, ask for disabling
        if (permissionsUtils.isOreoOrLater()) {
            // Worked case: once the first four steps are done and nothing was skipped, an ignored
            // battery optimisation shows as granted. Otherwise the step uses the optional style,
            // which stays clickable.
            if (basicPermissionsGranted && generalPermissionsGranted && onTopPermissionGranted && autostartDone) {
                if (!batteryOptionSkipped) {
                    if (PermissionsUtils.isBatteryOptimisationIgnored(
                            requireContext()
                        )
                    ) {
                        updatePermissionButton(
                            PermissionButtonStatus.PERMISSION_GRANTED,
                            permissionStepsBatteryOptimizationBtn
                        )
                    } else {
                        viewModel.setCurrentPermissionEvent(PermissionEvent.DISABLE_BATTERY_OPTIMIZATION)
                        permissionStepsBatteryOptimizationBtn.visibility = View.VISIBLE
                        updatePermissionButton(
                            PermissionButtonStatus.OPTIONAL_PERMISSION_ENABLED,
                            permissionStepsBatteryOptimizationBtn
                        )
                    }
                } else {
                    // After a skip, the step always shows as granted. If optimisation is still
                    // active, batteryDialogShown limits the alert to once per fragment instance.
                    viewModel.setCurrentPermissionEvent(PermissionEvent.DISABLE_BATTERY_OPTIMIZATION)

                    if (!PermissionsUtils.isBatteryOptimisationIgnored(requireContext())) {
                        if (!batteryDialogShown) {
                            batteryDialogShown = true
                            showBatteryOptimizationAlert(requireContext())
                        }
                    }
                    updatePermissionButton(
                        PermissionButtonStatus.PERMISSION_GRANTED,
                        permissionStepsBatteryOptimizationBtn
                    )
                }
            }
        } else {
            // When isOreoOrLater() is false, the battery step is hidden and treated as skipped, so
            // submit never waits for it.
            permissionStepsBatteryOptimization.visibility = View.GONE
            batteryOptionSkipped = true
        }

        // Runs after the flags are final, so the allowed event sees this pass's state. The current
        // step is then recorded under the key from AdsStorage.
        notifyPermissionsAllowed()
        viewModel.recordCurrentPermission(AdsStorage.getStorageKey(context))
    }


    /**
     * Posts PERMISSIONS_ALLOWED at most once per fragment instance, because a new instance starts
     * with the flag false again.
     */
    open fun notifyPermissionsAllowed() {
        if (allPermissionsGranted() && !permissionsAllowedReported) {
            permissionsAllowedReported = true
            viewModel.postPermissionEvent(
                AdsStorage.getStorageKey(context),
                PermissionEvent.PERMISSIONS_ALLOWED
            )
        }
    }

    /**
     * Returns true only when every required permission in the group is held, using the same
     * version and dialer-package rules that requestMissingPermissions uses. A detached fragment
     * gives false.
     */
    private fun checkGeneralPermissions(): Boolean {
        return context?.let { context ->
            val hasCallPhone =
                permissionsUtils.hasPermissions(context, Manifest.permission.CALL_PHONE)
            val hasReadContacts =
                permissionsUtils.hasPermissions(context, Manifest.permission.READ_CONTACTS)
            val hasBluetooth = permissionsUtils.hasPermissions(context, Manifest.permission.BLUETOOTH)
            val hasBluetoothAdmin =
                permissionsUtils.hasPermissions(context, Manifest.permission.BLUETOOTH_ADMIN)
            val hasNetworkState =
                permissionsUtils.hasPermissions(context, Manifest.permission.ACCESS_NETWORK_STATE)
            val hasPhoneState =
                permissionsUtils.hasPermissions(context, Manifest.permission.READ_PHONE_STATE)
            val sdk = Build.VERSION.SDK_INT

            val hasAnswerPhoneCalls = if (sdk >= 26 && sdk <= 28) {
                permissionsUtils.hasPermissions(
                    context,
                    Manifest.permission.ANSWER_PHONE_CALLS
                )
            } else true
            val hasPostNotification = if (sdk >= 33) {
                permissionsUtils.hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS)
            } else true

            // True when READ_CONTACTS is missing and the context is not a known default dialer
            // package, so it counts as a missing permission below.
            val hasReadContactsPermission =
                !hasReadContacts && !PermissionsUtils.isKnownDefaultDialerPackage(context)

            // Example: a known dialer package without READ_CONTACTS but with everything else held
            // returns true. Lacking only BLUETOOTH returns false.
            return !(hasReadContactsPermission || !hasCallPhone || !hasBluetooth || !hasBluetoothAdmin || !hasNetworkState ||
                    !hasPhoneState || !hasAnswerPhoneCalls || !hasPostNotification)

        } ?: false
    }


    /**
     * Reads resources and requireContext, so it throws if the fragment is detached.
     */
    open fun applyButtonStyle(
        permissionBtn: Button,
        backgroundDrawableId: Int,
        textId: Int,
        isEnabled: Boolean,
        isClickable: Boolean
    ) {
        permissionBtn.background = ResourcesCompat.getDrawable(
            resources,
            backgroundDrawableId,
            requireContext().theme
        )
        permissionBtn.text = getText(textId)
        permissionBtn.isEnabled = isEnabled
        permissionBtn.isClickable = isClickable
    }

    /**
     * Enabled and optional-enabled buttons are clickable with the set label and differ only in
     * drawable. Disabled keeps the set label but is inert, and granted shows the ok label and is
     * inert.
     */
    open fun updatePermissionButton(
        permissionBtnStatus: PermissionButtonStatus,
        permissionBtn: Button
    ) {
        when (permissionBtnStatus) {
            PermissionButtonStatus.PERMISSION_ENABLED -> {
                applyButtonStyle(
                    permissionBtn,
                    R.drawable.button_permission_enabled,
                    R.string.permission_steps_btn_set,
                    isEnabled = true,
                    isClickable = true
                )
            }

            PermissionButtonStatus.PERMISSION_DISABLED -> {
                applyButtonStyle(
                    permissionBtn,
                    R.drawable.button_permission_disabled,
                    R.string.permission_steps_btn_set,
                    isEnabled = false,
                    isClickable = false
                )
            }

            PermissionButtonStatus.PERMISSION_GRANTED -> {
                applyButtonStyle(
                    permissionBtn,
                    R.drawable.button_permission_granted,
                    R.string.permission_steps_btn_ok,
                    isEnabled = false,
                    isClickable = false
                )
            }

            PermissionButtonStatus.OPTIONAL_PERMISSION_ENABLED -> {
                applyButtonStyle(
                    permissionBtn,
                    R.drawable.button_optional_permission_enabled,
                    R.string.permission_steps_btn_set,
                    isEnabled = true,
                    isClickable = true
                )
            }

        }
    }

    /**
     * Reached only from the battery step after a skip while optimisation is still active. The user
     * can close the dialog only with its button.
     */
    private fun showBatteryOptimizationAlert(context: Context) {
        // Fails early if the fragment is no longer attached
        requireContext()
        val builder = AlertDialog.Builder(
            context,
            android.R.style.Theme_Material_Light_Dialog_Alert
        )
            .setTitle(getString(R.string.disable_battery_optimization))
            .setMessage(getString(R.string.battery_optimization_toast))
            .setPositiveButton(R.string.permissions_battery_optimization_toast_btn) { dialog, which ->
                // Nothing to do; the button only closes the dialog
            }

        val dialog = builder.create()
        dialog.setCancelable(false) // Prevent dismissing with the back button
        dialog.setCanceledOnTouchOutside(false) // Prevent dismissing by tapping outside
        dialog.show()
    }


}
