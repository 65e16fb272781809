/*
 * Drives the sign-up screen with four inputs: a plain number, a whitelisted number, a number with
 * non-digits, and a valid number on an app version the server refuses. signUp launches the
 * activity, types the number, takes a screenshot and submits. Each test then awaits or asserts the
 * resulting screen and checks the user repository or the test server.
 */
package com.pelsarix.rallatro.registration

import android.app.AlertDialog
import android.widget.Button
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignupTest : RegistrationHost() {
    @Before
    fun afterThePermissionsScreen() = permissionsGiven()

    /**
     * Returns the activity so each test can follow the navigation that the submit starts.
     */
    private fun signUp(number: String) = launch().also {
        it.findViewById<EditText>(R.id.input_msisdn).setText(number)
        screenshot(it, "registration-3-signup")
        it.findViewById<Button>(R.id.btnSubmit).tap()
    }

    @Test
    fun aValidNumberIsRegisteredAndWaitsForItsSmsCode() {
        // Typed without a prefix: "3001230001" is expected to be stored as "923001230001".
        val activity = signUp("3001230001")
        waitFor("the SMS screen") { destination(activity) == R.id.smsRegisterFragment }

        val user = appObjects.getUserRepository().getUser()!!
        assertEquals("923001230001", user.msisdn)
        assertEquals(RegistrationStatus.WAIT_SMS_REGISTRATION.statusString, user.registrationStatus)
        assertNotNull(user.token)
        // The server must have issued a code for the full prefixed number.
        assertNotNull(server.smsCodeFor("923001230001"))
    }

    @Test
    fun aWhitelistedNumberGoesStraightToTheProfile() {
        // The leading zero is replaced, so "03000000001" is expected as "923000000001"; being
        // whitelisted skips the SMS step.
        val activity = signUp("03000000001")
        waitFor("the profile screen") { destination(activity) == R.id.registrationProfileFragment }

        assertEquals(RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString, status())
        assertEquals("923000000001", appObjects.getUserRepository().getUser()!!.msisdn)
    }

    @Test
    fun aNumberWithOtherThanDigitsShowsTheErrorAndStays() {
        // The dash fails validation on the screen itself, so the checks run at once without
        // waiting for any network call.
        val activity = signUp("300-123")

        assertEquals(activity.getString(R.string.err_msg_msisdn), activity.findViewById<TextInputLayout>(R.id.input_layout_msisdn).error)
        assertEquals(R.id.signupFragment, destination(activity))
        assertNull(appObjects.getUserRepository().getUser())
    }

    @Test
    fun aVersionTheServerNoLongerTakesShowsTheStoreDialog() {
        // The stand-in's configuration blocks version codes up to noRegistrationsAllowedVersion
        // ("0") and offers no way to change it: this install is of version 0.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).apply { versionCode = 0; longVersionCode = 0 }

        val activity = signUp("3001230002")
        waitFor("the old-version dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        screenshot(activity, "registration-3-signup-old-version")

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(activity.getString(R.string.signup_old_version_dialog_title), shadowOf(dialog).title)
        assertNotNull(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        // No user is stored, and the screen stays on sign-up behind the dialog.
        assertNull(appObjects.getUserRepository().getUser())
        assertEquals(R.id.signupFragment, destination(activity))
    }
}
