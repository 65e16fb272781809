package com.pelsarix.rallatro.utils.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.telecom.TelecomManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.adconfig.AdConfig
import app.data.repository.AutoStartPermissionRepository
import app.data.repository.PermissionsHistoryRepository
import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import java.util.Date
import javax.inject.Inject

class PermissionsUtils @Inject constructor(
    private val autoStartPermissionScreenRepository: AutoStartPermissionRepository,
    private val userRepository: UserRepository,
    private val permissionHistoryRepository: PermissionsHistoryRepository,
    private val baseForegroundServiceUtils: BaseForegroundServiceUtils
) {

    /**
     * Checks if the app has specific permissions.
     *
     * @param context The context to use for checking permissions.
     * @param permissions The permissions to check.
     * @return True if the app has all specified permissions, false otherwise.
     */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        // An empty permission list returns true.
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(
                context,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Checks if the Android version is Oreo or later.
     *
     * @return True if the Android version is Oreo or later, false otherwise.
     */
    fun isOreoOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    /**
     * Checks whether a rationale should be shown before requesting the given permission.
     */
    fun shouldShowPermissionRationale(activity: Activity, permissions: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions)
    }

    /**
     * Cancels the permissions notification if it is currently shown.
     */
    fun cancelPermissionsNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val activeNotifications = notificationManager?.activeNotifications
        // Cancels only when a notification with NOTIFICATION_ID is active. A missing manager or
        // notification list does nothing.
        if (activeNotifications != null) {
            for (notification in activeNotifications) {
                if (notification.id == NOTIFICATION_ID) {
                    notificationManager.cancel(NOTIFICATION_ID)
                }
            }
        }
    }

    fun showDialerDeniedDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.permission_steps_dialer_denied_dialog_title)
        builder.setMessage(R.string.permission_steps_dialer_denied_dialog_message)
        builder.setPositiveButton(R.string.permission_steps_permanent_denied_dialog_positive_btn) { _, _ ->
            openAppSettings(context)
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }

    fun showPermanentDeniedDialog(context: Context, missingPermissions: ArrayList<String>) {
        val message =
            context.resources.getString(R.string.permission_steps_permanent_denied_dialog_message)
        val permissionLabels = getPermissionStepLabels(context, missingPermissions)
        // Labels are appended directly after the message with no separator, each as "- label \n".
        // For example, labels A and B give "- A \n- B \n".
        val listedMessage = message + permissionLabels.fold("") { acc, item -> "$acc- $item \n" }

        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.permission_steps_permanent_denied_dialog_title)
        builder.setMessage(listedMessage)
        builder.setPositiveButton(R.string.permission_steps_permanent_denied_dialog_positive_btn) { _, _ ->
            openAppSettings(context)
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }

    /**
     * Maps raw Android permission strings to the specific UI action labels
     * for the Permission Steps screen (CALL_PHONE and READ_PHONE_STATE share one label).
     */
    private fun getPermissionStepLabels(context: Context, permissions: ArrayList<String>): List<String> {
        val labels = mutableListOf<String>()
        permissions.forEach { perm ->
            when (perm) {
                Manifest.permission.READ_PHONE_STATE   -> labels.add(context.resources.getString(R.string.permission_steps_phone))
                Manifest.permission.CALL_PHONE         -> labels.add(context.resources.getString(R.string.permission_steps_phone))
                Manifest.permission.POST_NOTIFICATIONS -> labels.add(context.resources.getString(R.string.permission_steps_notifications))
                Manifest.permission.BLUETOOTH_CONNECT  -> labels.add(context.resources.getString(R.string.permission_steps_nearby_devices))
            }
        }
        // READ_PHONE_STATE and CALL_PHONE both map to the phone label, so duplicates are removed,
        // keeping first-seen order. Permissions not listed above get no label.
        return labels.distinct()
    }

    /**
     * Shows a dialog prompting the user to allow the permission to draw over other apps.
     *
     * @param context The context to use for showing the dialog.
     * @param activity The activity to use for requesting the overlay permission.
     */
    fun showOverlayDialogIfNeeded(context: Context, activity: FragmentActivity) {
        if (!canDrawOverlays(context)) {
            showOverlayPermissionDialog(context, activity)
        }
    }

    /**
     * Requests the permission to draw over other apps if it has not been granted.
     *
     * @param activity The activity to use for requesting the overlay permission.
     */
    fun requestOverlayPermission(activity: FragmentActivity) {
        // Does nothing if already granted. The user's choice in settings is not reported back
        // here.
        if (!canDrawOverlays(activity.applicationContext)) {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.applicationContext.packageName)
            )
            activity.startActivity(intent)
        }
    }

    /**
     * Checks if the app can draw overlays on other apps.
     *
     * @param context The context to use for checking the overlay permission.
     * @return True if the app can draw overlays, false otherwise.
     */
    fun canDrawOverlays(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Below API 23 the overlay permission is treated as granted.
            Settings.canDrawOverlays(context)
        } else true
    }

    /**
     * Checks all permissions the app needs and records the current state
     * in the permissions history.
     */
    fun hasAllRequiredPermissions(context: Context): Boolean {
        val dialer = hasPermissions(context, Manifest.permission.CALL_PHONE)
        val contacts = hasPermissions(context, Manifest.permission.READ_CONTACTS)
        val bluetooth = hasPermissions(context, Manifest.permission.BLUETOOTH)
        val bluetoothAdmin = hasPermissions(context, Manifest.permission.BLUETOOTH_ADMIN)
        val networkState = hasPermissions(context, Manifest.permission.ACCESS_NETWORK_STATE)

        val readPhoneState = hasPermissions(context, Manifest.permission.READ_PHONE_STATE)

        // ANSWER_PHONE_CALLS is only checked on API 26-28
        val answerPhoneCalls = if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.P) {
            hasPermissions(context, Manifest.permission.ANSWER_PHONE_CALLS)
        } else true

        // Overlay (Screen Over Other Apps)
        val overlayPermission = canDrawOverlays(context)
        val appOpsPermissions = PermissionHelper.areAppOpsAllowed(context)
        val isDefaultDialerByPackage = isDefaultDialer(context)

        val isKnownDefaultDialerByPackage = isKnownDefaultDialerPackage(context)

        // Below API 33 notifications need no runtime permission, so they count as granted.
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            hasPermissions(context, Manifest.permission.POST_NOTIFICATIONS)
        } else true

        // battery
        val batteryIgnored: Boolean = isBatteryOptimisationIgnored(context)

        // auto start permission screen
        val autoStartPermissionScreen = autoStartPermissionScreenRepository.getAutoStartPermissionScreen()
        // No stored record counts as the auto-start screen not having been entered.
        val isAutoStartPermissionShown = autoStartPermissionScreen?.enteredAutoStartScreen ?: false

        val permissionsHistory: PermissionsHistory =
            PermissionsHistory(Date(),
                true,
                dialer,
                contacts,
                isDefaultDialerByPackage,
                overlayPermission,
                isAutoStartPermissionShown,
                batteryIgnored,
                notification)
        // Save it only in case we have user registered
        if(userRepository.getUser() != null)
            // The snapshot is taken before the result is decided, so a registered user's state is
            // recorded whether or not all permissions are present.
            savePermissionsHistory(permissionsHistory)

        val shouldRequestBatteryOptimisation = baseForegroundServiceUtils.checkIfWeShouldRequestBatteryOptimisationPermission(
            false,
            context,
            {}
        )

        // The battery exemption is required only when the foreground service utility says it
        // should be requested. Otherwise this check always passes.
        val forceAutoStart = if (shouldRequestBatteryOptimisation) batteryIgnored else true


        // Contacts may be missing when a known dialer is the default, and either this app or a
        // known dialer may hold the default role. Every other check must pass. Checks skipped on
        // this API level count as granted.
        return if (dialer &&
            (contacts || isKnownDefaultDialerByPackage) &&
            bluetooth &&
            bluetoothAdmin &&
            networkState &&
            readPhoneState &&
            // Either this app or a known dialer has to be the default dialer
            (isDefaultDialerByPackage || isKnownDefaultDialerByPackage) &&
            answerPhoneCalls &&
            appOpsPermissions &&
            overlayPermission &&
            notification &&
            forceAutoStart
        ) {
            true
        } else
            false
    }

    fun hasCorePermissions(context: Context?): Boolean {
        return if (context == null) {
            true
        } else {
            val hasDialerPermission = hasPermissions(context, Manifest.permission.CALL_PHONE)
            val overlayPermission = canDrawOverlays(context)
            val appOpsPermissions = PermissionHelper.areAppOpsAllowed(context)
            val isDefaultDialerByPackage = isDefaultDialer(context)
            val isKnownDefaultDialerByPackage = isKnownDefaultDialerPackage(context)

            // Any one route is enough: this app or a known dialer as default, CALL_PHONE, or
            // overlay together with the app-ops check. A null context counts as having the core
            // permissions.
            isDefaultDialerByPackage ||
                isKnownDefaultDialerByPackage ||
                hasDialerPermission ||
                (overlayPermission && appOpsPermissions)
        }
    }

    private fun savePermissionsHistory(permissionsHistory: PermissionsHistory) {
        // Only save if the current permissions are different
        if (!permissionsHistory.equalsPermissionsHistory(permissionHistoryRepository.getLatestPermissionHistory())) {
            permissionHistoryRepository.insertPermissionsHistory(permissionsHistory)
        }
    }

    private fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.setData(uri)
        context.startActivity(intent)
    }


    companion object DialerHelper {

        const val TAG = "PermissionsUtils"
        const val REQUEST_CODE_APP_SETTINGS = 1234
        const val REQUEST_CODE_DEFAULT_APPS = 123
        const val REQUEST_CODE_PERMISSIONS = 12345
        const val NOTIFICATION_CHANNEL_ID = "PERMISSIONS_NOTIFICATION_CHANNEL"
        const val NOTIFICATION_ID = 444
        const val NOTIFICATION_REQUEST_CODE = 441
        const val IS_ENABLED = true

        /**
         * Builds an intent that opens the app's settings page, pointing at the battery section.
         */
        @JvmStatic
        fun getBatterySettingsIntent(context: Context): Intent {
            val intent = Intent()

            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // Needed so the intent can be started from a non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.fromParts("package", context.packageName, null)

            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)

            // Hints the settings page to open on the battery fragment if possible
            val bundle = Bundle().apply {
                putString(":settings:fragment_args_key", "battery")
            }
            // The battery hint is passed both as a plain extra and inside the fragment-args
            // bundle. A settings page that reads neither just opens the app details page.
            intent.putExtra(":settings:fragment_args_key", "battery")
            intent.putExtra(":settings:show_fragment_args", bundle)

            return intent
        }


        private fun scheduleDefaultAppsPrompt(activity: Activity, context: Context) {
            try {
                // Delays the prompt 2500 ms on the main thread. If scheduling fails, no prompt
                // appears.
                Handler(Looper.getMainLooper()).postDelayed(
                    { showDefaultAppsPrompt(activity, context) },
                    2500
                )
            } catch (_: Throwable) {
                // Scheduling failures are ignored
            }
        }

        private fun showDefaultAppsPrompt(activity: Activity, context: Context) {
            val currentClassName: String = try {
                val activityManager =
                    activity.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                val componentName = activityManager!!.appTasks[0].taskInfo.topActivity
                componentName!!.className
            } catch (e: java.lang.Exception) {
                ""
            }

            "show default apps activity: ${currentClassName.contains("ChangeDefaultDialerDialog")}"


            // Suppressed while the change-default-dialer screen is on top, so two prompts don't
            // stack. If reading the top activity fails, the name does not match and the prompt
            // still shows when this app is not the default dialer.
            if (!isDefaultDialer(context) && !currentClassName.contains("ChangeDefaultDialerDialog")) {
                val alertDialogBuilder = AlertDialog.Builder(activity)
                alertDialogBuilder.setTitle(activity.getString(R.string.permissions_alert_title))
                alertDialogBuilder.setMessage(activity.getString(R.string.permissions_alert_body))
                alertDialogBuilder.setPositiveButton(
                    android.R.string.ok
                ) { _, _ ->
                    Toast.makeText(
                        activity.applicationContext,
                        activity.getString(R.string.permissions_alert_toast),
                        Toast.LENGTH_LONG
                    ).show()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val intent = Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS)
                        intent.putExtra(
                            "package",
                            activity.applicationContext.packageName
                        )
                        // The outcome arrives in the activity's result callback under
                        // REQUEST_CODE_DEFAULT_APPS.
                        activity.startActivityForResult(intent, REQUEST_CODE_DEFAULT_APPS)
                    } else {
                        val intent = Intent("com.android.settings.PREFERRED_SETTINGS")
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        // Started only if an activity handles it, since starting an unresolved
                        // intent throws.
                        if (activity.packageManager.resolveActivity(intent, 0) != null) {
                            activity.startActivityForResult(intent, REQUEST_CODE_DEFAULT_APPS)
                        }
                    }
                }
                alertDialogBuilder.show()
            }
        }


        /**
         * Checks if the app is ignoring battery optimizations.
         *
         * @param context The context to use for checking the battery optimization setting.
         * @return True if the app is ignoring battery optimizations, false otherwise.
         */
        fun isBatteryOptimisationIgnored(context: Context): Boolean {
            val value = try {
                // Code that may throw an exception

                val pw = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                "value = ${pw.isIgnoringBatteryOptimizations(context.packageName)}"
                pw.isIgnoringBatteryOptimizations(
                    context.packageName
                )

            } catch (e: Exception) {
                // A failed lookup counts as exempt, so it never blocks the all-permissions check.
                true // Assign true in case of an exception
            }
            return value
        }

        /**
         * Checks whether the default dialer is one of the allowed packages,
         * except one excluded package.
         */
        @JvmStatic
        fun isInDefaultDialerAllowList(context: Context?): Boolean {
            // One package is always excluded, even if the allowed list contains it.
            val telecomManager =
                context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?
            return AdConfig.getAllowedPackages().any { pkg ->
                pkg != "example.partner.dialer" &&
                    telecomManager?.defaultDialerPackage == pkg
            }
        }

        /**
         * Checks if the app is the default dialer.
         *
         * @param context The context to use for checking the default dialer.
         * @return True if the app is the default dialer, false otherwise.
         */
        @JvmStatic
        @SuppressLint("WrongConstant")
        fun isDefaultDialer(context: Context?): Boolean {
            val telecomManager =
                context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?

            val isDefaultDialer =
                telecomManager?.defaultDialerPackage == context?.packageName

            "telecomManager.defaultDialerPackage: ${telecomManager?.defaultDialerPackage}"
            "applicationContext.packageName: ${context?.packageName}"
            "isDefaultDialer: $isDefaultDialer"

            return isDefaultDialer
        }

        /**
         * Checks whether the default dialer is one of the known dialer packages
         * or one of the allowed packages.
         */
        @JvmStatic
        fun isKnownDefaultDialerPackage(context: Context?): Boolean {
            val telecomManager =
                context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?

            val defaultDialer = telecomManager?.defaultDialerPackage

            // The default dialer must match the fixed package list or the allowed list. With a
            // null context the fixed list never matches.
            return defaultDialer == "com.google.android.dialer" ||
                defaultDialer == "com.android.dialer" ||
                defaultDialer == "com.sh.smart.caller" ||
                defaultDialer == "com.android.contacts" ||
                isInDefaultDialerAllowList(context)
        }

        /**
         * Requests the app to become the default dialer.
         *
         * @param setDefaultDialerLauncher The activity result launcher to use for starting the default dialer request.
         * @param context The context to use for requesting the default dialer.
         */
        @JvmStatic
        fun requestDefaultDialerRole(
            activity: Activity,
            context: Context,
            setDefaultDialerLauncher: ActivityResultLauncher<Intent>
        ) {
            // Use RoleManager for Android 10+ (API level 29+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val roleManager = activity.applicationContext.getSystemService(Context.ROLE_SERVICE) as RoleManager
                // When the dialer role isn't available, nothing is launched and the launcher gets
                // no result.
                if (roleManager.isRoleAvailable(RoleManager.ROLE_DIALER)) {
                    val intent = roleManager.createRequestRoleIntent(RoleManager.ROLE_DIALER)
                    setDefaultDialerLauncher.launch(intent)
                }
            } else {
                // Fallback for Android versions below 10
                val intent = Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER).apply {
                    "packageName!!!!!!!!!\"${activity.applicationContext.packageName}\""
                    putExtra(
                        TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME,
                        activity.applicationContext.packageName
                    )
                }

                // Started only if some activity handles it. Otherwise the user is sent to the
                // default apps settings after a delay.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    // Prompt the user to pick the default dialer in the default apps settings
                    scheduleDefaultAppsPrompt(activity, context)
                }

                // Extra prompt for Huawei devices on API 24 and below
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N &&
                    Build.MANUFACTURER.uppercase() == "HUAWEI"
                ) {
                    // This runs whether or not the change-dialer intent resolved, so two
                    // default-apps prompts can be queued on these devices.
                    scheduleDefaultAppsPrompt(activity, context)
                }
            }
        }
    }



    private fun showOverlayPermissionDialog(context: Context, activity: FragmentActivity?) {
        val builder = AlertDialog.Builder(context,R.style.AlertDialogRallatroTheme)
        val confirmationText = context.resources.getString(R.string.permissions_alert_title)
        builder.setTitle(confirmationText)

        builder.setMessage(R.string.permissions_extra_draw_overlay_body)


        // Set up the buttons
        builder.setPositiveButton(android.R.string.yes) { dialog, which ->

            // Show the overlay permission
            activity?.let { requestOverlayPermission(it) }
        }

        val dialog = builder.create()

        // Set size programmatically
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels

        // Fractions of the full screen from system metrics, not of the activity window. For
        // example, 1080 x 2400 px gives 972 x 720.
        val dialogWidth = (screenWidth * 0.90).toInt()
        val dialogHeight = (screenHeight * 0.30).toInt()

        // The size is applied after show(), because the window sets its layout when the dialog is
        // shown and would replace an earlier size.
        dialog.show()

        // Set the dialog size
        dialog.window?.setLayout(dialogWidth, dialogHeight)
    }

}
