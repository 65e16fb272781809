/*
 * Tests the profile tab: editing and submitting the profile, logout, two-step account deletion and
 * storing the demo ads password. openProfile waits for the submit button to become visible, as the
 * sign that the stored profile has filled the form. Server-side effects are checked through
 * recorded request bodies. Local effects are checked through the user repository, SugarRecord
 * tables and the movies directory.
 */
package com.pelsarix.rallatro.menu

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import com.orm.SugarRecord
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.DemoAdsParams
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileTest : MenuHost() {
    /** Opens the profile tab and waits for the user's profile to fill the form. */
    private fun openProfile(): Pair<InitActivity, View> {
        val activity = launch()
        activity.findViewById<TabLayout>(R.id.tablayout).getTabAt(1)!!.view.performClick()
        idle()
        val profile = page(activity).requireView()
        waitFor { profile.findViewById<View>(R.id.btnSubmit).takeIf { it.visibility == View.VISIBLE } }
        return activity to profile
    }

    /**
     * Presses the given button of the most recent dialog, then runs the main looper so the
     * button's handler and anything it posts run before the next assertion.
     */
    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    @Test
    fun editedProfileIsStoredOnTheServer() {
        val (activity, profile) = openProfile()
        screenshot(activity, "profile")

        profile.findViewById<View>(R.id.married).performClick()
        profile.findViewById<View>(R.id.etCity).performClick()
        // Picks index 1 of the city chooser list; the assertions expect that entry to be LAHORE.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 1, 1)
        profile.findViewById<View>(R.id.btnSubmit).performClick()

        // Waits for the latest non-empty body sent to the users path. The body is also passed as
        // the assertion message, so a mismatch prints it.
        val sent = waitFor { server.received("users").lastOrNull { it.isNotEmpty() } }
        assertTrue(sent, sent.contains("\"maritalStatus\":\"married\"") && sent.contains("\"city\":\"LAHORE\""))
        waitFor { component.getUserRepository().getUser()!!.takeIf { it.city == "LAHORE" } }
    }

    @Test
    fun logoutSendsItsEventWipesTheDataAndOpensSignup() {
        // Writes a file into the ads movies directory before logout, so the test can check that
        // logout deletes downloaded media.
        val movie = File(AdsStorage.getMoviesDir(), "ad.mp4").apply { parentFile!!.mkdirs(); writeText("movie") }
        val (activity, profile) = openProfile()

        profile.findViewById<View>(R.id.tvLogout).performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)

        waitFor { server.received("users/transaction-known").firstOrNull { "LOGOUT" in it } }
        waitFor { destination(activity).takeIf { it == com.pelsarix.rallatro.R.id.signupFragment } }
        assertNull(component.getUserRepository().getUser())
        assertFalse(movie.exists())
    }

    @Test
    fun deleteAccountAsksTwiceThenWipesTheData() {
        val (activity, profile) = openProfile()

        profile.findViewById<View>(R.id.tvDeleteAccount).performClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        // The first positive press must open a second dialog, identified by its title. The second
        // press then leads to the ACCOUNT_DELETED event and to signup.
        assertEquals(app.getString(R.string.delete_account_second_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)

        waitFor { server.received("users/transaction-known").firstOrNull { "ACCOUNT_DELETED" in it } }
        waitFor { destination(activity).takeIf { it == com.pelsarix.rallatro.R.id.signupFragment } }
        assertNull(component.getUserRepository().getUser())
    }

    @Test
    fun demoAdsPasswordIsStored() {
        val (_, profile) = openProfile()

        profile.findViewById<EditText>(R.id.inputAdGroup).setText("demo-group")
        profile.findViewById<View>(R.id.adGroupButton).performClick()

        // single() fails unless exactly one DemoAdsParams row exists, so the button must store one
        // row holding the typed password.
        assertEquals("demo-group", SugarRecord.listAll(DemoAdsParams::class.java).single().adGroupPassword)
    }
}
