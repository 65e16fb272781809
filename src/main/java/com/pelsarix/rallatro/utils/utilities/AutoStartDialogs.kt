package com.pelsarix.rallatro.utils.utilities

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.data.repository.AutoStartPermissionRepository
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.AutoStartPermissionScreen

/**
 * Dialogs that send the user to the system screens which keep the app running in the
 * background: the manufacturer's autostart list and the battery optimisation setting.
 */
object AutoStartDialogs {

    // Manufacturer screens that list the apps allowed to start on their own.
    private val autoStartComponents = listOf(
        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
        ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
        ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
        ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
        ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
        ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
        ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")
    )

    /** The first autostart screen this device can open, or null when it has none. */
    private fun findAutoStartIntent(context: Context): Intent? =
        autoStartComponents
            .map { Intent().setComponent(it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .firstOrNull { context.packageManager.resolveActivity(it, 0) != null }

    /**
     * True while the autostart step applies: the device has an autostart screen and the user has
     * not been sent to it yet.
     */
    fun tryShowAutoStartDialog(context: Context?, repository: AutoStartPermissionRepository?): Boolean {
        if (context == null || findAutoStartIntent(context) == null) return false
        return repository?.getAutoStartPermissionScreen()?.enteredAutoStartScreen != true
    }

    /**
     * Asks the user to allow autostart. Confirming records that the screen was entered, opens it
     * and calls [onRedirect]; cancelling calls [onCancel]. Null without a context or an autostart
     * screen.
     */
    fun createAutoStartDialog(
        context: Context?,
        onRedirect: () -> Unit,
        onCancel: () -> Unit,
        repository: AutoStartPermissionRepository?
    ): AlertDialog? {
        if (context == null) return null
        val intent = findAutoStartIntent(context) ?: return null
        return AlertDialog.Builder(context)
            .setTitle(R.string.autostart_dialog_title)
            .setMessage(R.string.autostart_dialog_message)
            .setPositiveButton(R.string.permission_steps_btn_set) { _, _ ->
                repository?.insertAutoStartPermissionScreen(AutoStartPermissionScreen(true))
                context.startActivity(intent)
                onRedirect()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .create()
    }

    /**
     * Asks the user to exempt the app from battery optimisation. Confirming opens the system's
     * battery optimisation list (or the app's settings page where that list does not exist) and
     * calls [onRedirect]; cancelling calls [onCancel]. Null without a context.
     */
    fun createBatteryDialogForDevice(
        context: Context?,
        onRedirect: () -> Unit,
        onCancel: () -> Unit
    ): AlertDialog? {
        if (context == null) return null
        val optimisationIntent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val intent = if (context.packageManager.resolveActivity(optimisationIntent, 0) != null) optimisationIntent
        else Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return AlertDialog.Builder(context)
            .setTitle(R.string.disable_battery_optimization)
            .setMessage(R.string.battery_optimization_toast)
            .setPositiveButton(R.string.permissions_battery_optimization_toast_btn) { _, _ ->
                context.startActivity(intent)
                onRedirect()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .create()
    }
}
