/*
 * Checks the menu shell: its five tabs, opening on a tab named in a deep link, the reaction to a
 * 401 reply, and the opening tab when a permission is missing. Each test launches InitActivity
 * with MenuHost's registered user and granted permissions, and reads the visible page through
 * page().
 */
package com.pelsarix.rallatro.menu

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.google.android.material.tabs.TabLayout
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.app_blocks.fragments.BonusFragment
import com.pelsarix.rallatro.app_blocks.fragments.ContactUsFragment
import com.pelsarix.rallatro.app_blocks.fragments.InternalAdsFragment
import com.pelsarix.rallatro.app_blocks.fragments.NotificationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuTest : MenuHost() {
    @Test
    fun fiveTabsShowAndSwitch() {
        val activity = launch()
        val tabs = activity.findViewById<TabLayout>(com.pelsarix.rallatro.utils.R.id.tablayout)
        assertEquals(5, tabs.tabCount)
        assertTrue(page(activity) is BonusFragment)
        screenshot(activity, "menu")

        tabs.getTabAt(2)!!.view.performClick()
        idle()
        assertTrue(page(activity) is InternalAdsFragment)
    }

    @Test
    fun deepLinkOpensTheNamedTab() {
        // The query parameter tab=contactus names the page to open. setPackage restricts the VIEW
        // intent to this app's package.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/?tab=contactus")).setPackage(app.packageName)
        val activity = launch(link)
        assertTrue(page(activity) is ContactUsFragment)
    }

    @Test
    fun unauthorizedUserIsSentBackToSignup() {
        // Makes the next request to the users path answer 401. The app must then show a
        // non-cancelable registration error dialog whose positive button leads to signup.
        server.failNext("users", 401)
        val activity = launch()
        val title = app.getString(R.string.registration_error_title)
        val dialog = waitFor { (ShadowAlertDialog.getLatestDialog() as AlertDialog?)?.takeIf { shadowOf(it).title == title } }
        assertTrue(!shadowOf(dialog).isCancelable)

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.signupFragment, destination(activity))
    }

    @Test
    fun missingPermissionOpensThePermissionTab() {
        // With READ_PHONE_STATE denied, navigation still lands on the menu, but the pager opens on
        // the NotificationFragment page instead of the bonus page.
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = launch()
        assertEquals(R.id.menuFragment, destination(activity))
        assertTrue(page(activity) is NotificationFragment)
    }
}
