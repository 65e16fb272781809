/*
 * Checks whether certain manufacturer-specific app operations are allowed for this app and, if any
 * are not, shows a dialog whose confirm button opens the matching permission editor screen. The
 * manufacturer check gates everything: on other devices the editor is reported unavailable, the
 * ops count as allowed and no dialog appears. Opening settings picks a target activity from a
 * system property read by reflection, and falls back to the standard app details screen when that
 * activity cannot be resolved.
 */
package com.pelsarix.rallatro.utils.utilities

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.AppOpsManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.Settings
import com.pelsarix.rallatro.utils.R

object PermissionHelper {

    private val TAG = "PermissionHelper"


    /**
     * Read by reflection from a hidden system properties class; stays the literal text "null" on
     * other manufacturers or when the lookup throws, which sends openPermissionSettings to its
     * last branch.
     */
    private val miuiVersionName: String
        get() {
            var line: String? = "null"
            if ("Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
                try {
                    val c = Class.forName("android.os.SystemProperties")
                    val get = c.getDeclaredMethod("get", String::class.java, String::class.java)
                    get.isAccessible = true
                    line = get.invoke(c, "ro.miui.ui.version.name", null) as String
                } catch (ex: Exception) {
                }
            }
            return line!!
        }

    /**
     * True when at least one activity matches the intent with the default category; a missing
     * package manager gives false.
     */
    private fun canResolveIntent(cxt: Context, intent: Intent): Boolean {
        val packageManager = cxt.packageManager
        if (packageManager == null) {
            return false
        }
        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return activities.size > 0
    }


    /**
     * A null intent gives false without querying the package manager.
     */
    private fun canResolveActivity(ctx: Context, intent: Intent?): Boolean {
        return intent != null && ctx.packageManager.resolveActivity(
                intent, PackageManager.MATCH_DEFAULT_ONLY
        ) != null
    }

    /**
     * The positive button routes through onPermissionDialogConfirmed to openPermissionSettings;
     * the dialog has no negative button.
     */
    private fun showPermissionDialog(context: Context) {
        val alert = AlertDialog.Builder(context, R.style.AlertDialogRallatroTheme)
        alert.setTitle(context.resources?.getString(R.string.permissions_alert_title))
        alert.setMessage(R.string.permissions_extra_body)
        alert.setPositiveButton(android.R.string.yes) { dialog, which ->
            onPermissionDialogConfirmed(
                context, dialog, which
            )
        }
        alert.show()
    }

    private fun onPermissionDialogConfirmed(
        context: Context?, dialog: DialogInterface, which: Int
    ) {
        openPermissionSettings(context!!)
    }

    /**
     * Builds intents for two known editor activities with this package name and reports whether
     * either resolves; the manufacturer check comes first, so other devices return false without
     * any query.
     */
    fun isMiuiPermissionEditorAvailable(ctx: Context): Boolean {
        if (!"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true)) {
            return false
        }
        val xiaomi = Intent("miui.intent.action.APP_PERM_EDITOR")
        xiaomi.setClassName(
                "com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
        )
        xiaomi.putExtra("extra_pkgname", ctx.packageName)

        val xiaomi_ = Intent("miui.intent.action.APP_PERM_EDITOR")
        xiaomi_.setClassName(
                "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"
        )
        xiaomi_.putExtra("extra_pkgname", ctx.packageName)


        return canResolveIntent(ctx, xiaomi) || canResolveIntent(ctx, xiaomi_)
    }

    /**
     * Each op is queried through the hidden checkOp method by reflection with the calling uid and
     * package name; a failed lookup or call counts as allowed, so the result is false only when at
     * least one of the three ops returns a mode other than MODE_ALLOWED.
     */
    @SuppressLint("WrongConstant")
    fun areAppOpsAllowed(context: Context): Boolean {
        // Without the editor there is nothing to open, so the ops are treated as allowed.
        if (!isMiuiPermissionEditorAvailable(context)) {
            return true
        }

        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

        val displayPopUp = try {
            (appOps.javaClass.getDeclaredMethod(
                    "checkOp",
                    *arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java))
                    .invoke(
                            appOps,
                            10021,
                            Binder.getCallingUid(),
                            context.applicationContext.packageName
                    ) as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Throwable) {
            true
        }

        val bgStart = try {
            (appOps.javaClass.getDeclaredMethod(
                    "checkOp",
                    *arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java))
                    .invoke(
                            appOps,
                            10020,
                            Binder.getCallingUid(),
                            context.applicationContext.packageName
                    ) as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Throwable) {
            true
        }

        val networkPermission = try {
            (appOps.javaClass.getDeclaredMethod(
                    "checkOp",
                    *arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java))
                    .invoke(
                            appOps,
                            24,
                            Binder.getCallingUid(),
                            context.applicationContext.packageName
                    ) as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Throwable) {
            true
        }

        return bgStart && displayPopUp && networkPermission
    }



    /**
     * Version V5 targets an older editor and passes the app uid; V6 and V7 target the per-app
     * editor with the package name; any other value, including the default, targets the general
     * editor.
     */
    fun openPermissionSettings(context: Context) {

        val appSettings = Intent("miui.intent.action.APP_PERM_EDITOR")
        // Each use of miuiVersionName reruns the reflective lookup.
        miuiVersionName
        val packageInfo: PackageInfo


        if ("V5".equals(miuiVersionName, ignoreCase = true)) {
            try {
                packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (localNameNotFoundException: Exception) {
                // If this app's own package info cannot be read, nothing is opened.
                return
            }

            appSettings.setClassName(
                    "com.miui.securitycenter", "com.miui.securitycenter.permission.AppPermissionsEditor"
            )

            appSettings.putExtra("extra_package_uid", packageInfo.applicationInfo?.uid)
        } else if ("V6".equals(miuiVersionName, ignoreCase = true) || "V7".equals(miuiVersionName, ignoreCase = true)) {

            appSettings.setClassName(
                    "com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
            )
            appSettings.putExtra("extra_pkgname", context.packageName)

        } else {
            appSettings.setClassName(
                    "com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            appSettings.putExtra("extra_pkgname", context.packageName)
        }

        // When the chosen editor is not installed, the standard application details screen for
        // this package opens instead.
        if (canResolveIntent(context, appSettings)) {
            context.startActivity(appSettings)
        } else {


            val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}")

            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            context.startActivity(intent)
        }
    }

    /**
     * Shows the dialog only when areAppOpsAllowed returns false; otherwise does nothing.
     */
    fun requestPermissionsOrShowDialog(cxt: Context){
        if (!areAppOpsAllowed(cxt)){
            showPermissionDialog(cxt)
        }
    }
}
