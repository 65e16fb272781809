/*
 * Covers the permission status page and its single default button, which asks for whatever is
 * missing. openStatus launches the menu and asserts that the current page is NotificationFragment.
 * Each test must therefore take away a runtime permission or the dialer role first. The tests
 * check the status texts, the permission request, the role request, the FAQ link and the tutorial
 * clips.
 */
package com.pelsarix.rallatro.menu

import android.Manifest
import android.app.role.RoleManager
import android.content.Intent
import android.telecom.TelecomManager
import android.view.View
import android.widget.TextView
import android.widget.VideoView
import com.pelsarix.rallatro.app_blocks.fragments.NotificationFragment
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.utils.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionStatusTest : MenuHost() {
    /** With a permission missing the menu opens on this tab by itself. */
    private fun openStatus(): Pair<InitActivity, View> {
        val activity = launch()
        val status = page(activity)
        assertTrue(status is NotificationFragment)
        return activity to status.requireView()
    }

    @Test
    fun missingPermissionIsShownAndTheButtonRequestsIt() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val (activity, status) = openStatus()
        screenshot(activity, "permissions")
        // Only READ_PHONE_STATE is denied, so the app permissions line reads missing. The dialer
        // line reads ok, since MenuHost granted the dialer role.
        assertEquals(app.getString(R.string.permissions_missing), status.findViewById<TextView>(R.id.appPermissionsStatus).text.toString())
        assertEquals(app.getString(R.string.permissions_ok), status.findViewById<TextView>(R.id.dialerPermissionsStatus).text.toString())

        status.findViewById<View>(R.id.defaultButton).performClick()
        // Robolectric records the last permission request on the activity shadow. The denied
        // permission must be among those asked for.
        val requested = shadowOf(activity).lastRequestedPermission.requestedPermissions
        assertTrue(Manifest.permission.READ_PHONE_STATE in requested)
    }

    @Test
    fun withoutTheDialerRoleTheButtonAsksForIt() {
        // Pointing the default dialer at another package leaves every runtime permission granted.
        // The same default button now starts a role request for a result instead.
        shadowOf(app.getSystemService(TelecomManager::class.java)).setDefaultDialerPackage("com.other.dialer")
        val (activity, status) = openStatus()

        status.findViewById<View>(R.id.defaultButton).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.action)
        assertEquals(RoleManager.ROLE_DIALER, request.getStringExtra(Intent.EXTRA_ROLE_NAME))
    }

    @Test
    fun faqOpensThePageAndTutorialPlaysItsClips() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val (activity, status) = openStatus()

        status.findViewById<View>(R.id.faqBtn).performClick()
        assertEquals(app.getString(R.string.permissions_faq_url), shadowOf(activity).nextStartedActivity.dataString)

        status.findViewById<View>(R.id.videoTutorialBtn).performClick()
        val tutorial = status.findViewById<View>(R.id.tutorialLayout)
        val player = tutorial.findViewById<VideoView>(R.id.video_tutorial_display_view)
        assertEquals(View.VISIBLE, tutorial.visibility)
        // Raw resources are addressed by a URI ending in their resource id, so the suffix shows
        // which clip the player was given. The next button switches from the first clip to the
        // second.
        assertTrue(shadowOf(player).videoURIString.endsWith("/" + R.raw.tutorial1))
        tutorial.findViewById<View>(R.id.video_tutorial_next_btn).performClick()
        assertTrue(shadowOf(player).videoURIString.endsWith("/" + R.raw.tutorial2))
        screenshot(activity, "permissions-tutorial")
    }
}
