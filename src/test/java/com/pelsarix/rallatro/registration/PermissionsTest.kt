/*
 * Walks the permissions screen one step at a time on a launched InitActivity, reading each of its
 * five step buttons as label plus enabled state. After every tap the test fakes the system
 * screen's or dialog's outcome through Robolectric shadows, then brings the activity back to the
 * front so the screen can show the new state. The steps unlock in order: at first only the dialer
 * step is settable, and each later step waits until the one before turns OK or is hidden. The
 * controller field must be assigned before any helper that reads activity is called.
 */
package com.pelsarix.rallatro.registration

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.role.RoleManager
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.PowerManager
import android.telecom.TelecomManager
import android.view.View
import android.widget.Button
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionsTest : RegistrationHost() {
    /**
     * Kept so the test can pause and resume the activity to mimic a return from a system screen;
     * it is lateinit, so activity and every helper built on it throw until the test assigns it.
     */
    private lateinit var controller: ActivityController<InitActivity>
    private val activity get() = controller.get()

    private fun button(id: Int) = activity.findViewById<Button>(id)
    /**
     * Joins the label and enabled state, for example "<set label>/enabled", so a single
     * assertEquals checks both for several buttons at once.
     */
    private fun Button.state() = "$text/${if (isEnabled) "enabled" else "disabled"}"
    /**
     * The state of the step the user can act on now.
     */
    private val set get() = "${activity.getText(R.string.permission_steps_btn_set)}/enabled"
    /**
     * The state of a finished step: the OK label, disabled.
     */
    private val ok get() = "${activity.getText(R.string.permission_steps_btn_ok)}/disabled"
    /**
     * The state of a step not yet reachable: the set label, but disabled. Like the two above, it
     * is read through getText on each use, so it needs a live activity.
     */
    private val waiting get() = "${activity.getText(R.string.permission_steps_btn_set)}/disabled"

    /** The system screen the app opened is closed: the app's screen comes back to the front. */
    private fun backFromTheSystemScreen() {
        // Pausing and then resuming fires the lifecycle callbacks that a return from another app
        // would, before the test checks the buttons again.
        controller.pause().resume()
        idle()
    }

    /** The system's permission dialog: the user allows everything the app asked for. */
    private fun allowRequestedPermissions() {
        // Reads the most recent permission request the activity made, so this must run after the
        // tap that asked for permissions.
        val request = shadowOf(activity).lastRequestedPermission
        // Grants the permissions in the shadow application so later permission checks pass;
        // delivering the callback alone would leave them denied.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Reports every requested permission as granted, with the result array sized to match the
        // requested one.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        idle()
    }

    @Test
    fun eachStepTurnsGrantedAsItsPermissionIsGivenThenSubmitOpensSignup() {
        // A phone that can make the app its dialer and has a manufacturer's autostart screen.
        shadowOf(app.getSystemService(RoleManager::class.java)).addAvailableRole(RoleManager.ROLE_DIALER)
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"))
        // Built from the launcher intent and taken through create, start and resume, then idled so
        // posted work runs before the first tap.
        controller = Robolectric.buildActivity(InitActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        idle()
        activity.findViewById<Button>(R.id.btnSubmit).tap()
        assertEquals(R.id.permissionsFragment, destination(activity))
        screenshot(activity, "registration-2-permissions")
        val dialer = button(R.id.permission_steps_default_dialer_btn)
        val others = button(R.id.permission_steps_other_permissions_btn)
        val overlay = button(R.id.permission_steps_overlay_btn)
        val autostart = button(R.id.permission_steps_autostart_btn)
        val battery = button(R.id.permission_steps_battery_optimization_btn)
        // At first only the dialer step is settable; the other four are waiting.
        assertEquals(listOf(set, waiting, waiting, waiting, waiting), listOf(dialer, others, overlay, autostart, battery).map { it.state() })

        // Default dialer: notifications are asked first, then the dialer role.
        dialer.tap()
        // The notification permission request comes first; allowing it lets the dialer role
        // request follow.
        allowRequestedPermissions()
        // The role request intent is captured before the shadows mark the app as dialer, so the
        // result below is delivered against that exact request.
        val roleRequest = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        shadowOf(app.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        // RESULT_OK with no data stands for the user accepting the role on the system screen.
        shadowOf(activity).receiveResult(roleRequest, Activity.RESULT_OK, null)
        backFromTheSystemScreen()
        // The app is now a dialer the app knows: the step is done and leaves the list.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.permission_steps_default_dialer).visibility)
        // With the dialer step done, the other-permissions step becomes settable while overlay
        // still waits.
        assertEquals(listOf(set, waiting), listOf(others, overlay).map { it.state() })

        others.tap()
        // CALL_PHONE must be among the permissions the other-permissions step asks for.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CALL_PHONE))
        allowRequestedPermissions()
        backFromTheSystemScreen()
        assertEquals(listOf(ok, set, waiting), listOf(others, overlay, autostart).map { it.state() })

        overlay.tap()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // The overlay permission is granted only after the explanation dialog's positive button,
        // matching the order on a phone.
        ShadowSettings.setCanDrawOverlays(true)
        backFromTheSystemScreen()
        assertEquals(listOf(ok, set, waiting), listOf(overlay, autostart, battery).map { it.state() })

        autostart.tap()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        backFromTheSystemScreen()
        // After the dialog and the return, the autostart step is expected to be hidden rather than
        // marked OK, leaving battery as the next settable step.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.permission_steps_autostart).visibility)
        assertEquals(set, battery.state())

        battery.tap()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).tap()
        // The battery-optimization exemption is granted after the dialog, like the overlay
        // permission above.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        backFromTheSystemScreen()
        assertEquals(ok, battery.state())
        screenshot(activity, "registration-2-permissions-granted")

        // With every step done, submit leads to sign-up; the PERMISSIONS_ALLOWED post runs in the
        // background, so it is awaited after the navigation check.
        activity.findViewById<Button>(R.id.btnSubmit).tap()
        assertEquals(R.id.signupFragment, destination(activity))
        waitFor("PERMISSIONS_ALLOWED posted") { server.received("users/transaction-unknown").any { it.contains("PERMISSIONS_ALLOWED") } }
    }
}
