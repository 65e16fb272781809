/*
 * Covers the profile screen for a user stored at WAIT_PROFILE_REGISTRATION. The first test closes
 * the bonus popup and checks that a missing birth date blocks submission. It then fills in every
 * field and checks the body sent to "users" and the new status. The second test registers an
 * inviter through direct HTTP calls and installs a fake Play Store referrer service that names
 * that inviter; it then checks that submitting the profile sends the inviter's number to
 * verifyInvitations. permissionsGiven runs before each test, so launch starts past the permissions
 * screen.
 */
package com.pelsarix.rallatro.registration

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.android.material.textfield.TextInputLayout
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationProfileTest : RegistrationHost() {
    @Before
    fun afterThePermissionsScreen() = permissionsGiven()

    /** Fills in gender, marital status and city (the second the stand-in lists), then the date of birth when [dob] is given. */
    private fun fillIn(activity: InitActivity, dob: Boolean) {
        activity.findViewById<Button>(R.id.female).tap()
        activity.findViewById<Button>(R.id.single).tap()
        activity.findViewById<TextView>(R.id.etCity).tap()
        // Index 1 picks the second city in the dialog's list; the first test expects LAHORE from
        // it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        idle()
        if (dob) {
            activity.findViewById<TextView>(R.id.etDate).tap()
            (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
                // DatePicker months are zero-based, so 4 is May and the chosen date is 15 May
                // 1990.
                updateDate(1990, 4, 15)
                getButton(AlertDialog.BUTTON_POSITIVE).tap()
            }
        }
    }

    @Test
    fun withoutABirthDateItStaysElseTheProfileIsStoredAndInterestsOpen() {
        storeUser("923001230020", RegistrationStatus.WAIT_PROFILE_REGISTRATION)
        val activity = launch()
        // waitFor returns Unit, so let fetches the popup again once it is showing; the !! holds
        // because the wait has already passed.
        val popup = waitFor("the bonus popup") { shadowOf(app).latestPopupWindow?.isShowing == true }.let { shadowOf(app).latestPopupWindow!! }
        val welcome = activity.getString(R.string.profile_intro_bonus_message_new_user)
        // Waits for the new-user welcome text specifically, not merely for the popup to show some
        // message.
        waitFor("the welcome bonus message") { popup.contentView.findViewById<TextView>(R.id.tvMessage).text.toString() == welcome }
        screenshot(popup.contentView, "registration-5-profile-bonus")
        popup.contentView.findViewById<Button>(R.id.btnSubmit).tap()

        fillIn(activity, dob = false)
        activity.findViewById<Button>(R.id.btnSubmit).tap()
        // Without a date, the date field's layout shows the error and the screen stays on the
        // profile.
        assertEquals(activity.getString(R.string.err_msg_dob), activity.findViewById<TextInputLayout>(R.id.etLayoutDate).error)
        assertEquals(R.id.registrationProfileFragment, destination(activity))

        // The second pass taps gender, marital status and city again before adding the date,
        // rather than relying on the earlier picks.
        fillIn(activity, dob = true)
        screenshot(activity, "registration-5-profile")
        activity.findViewById<Button>(R.id.btnSubmit).tap()
        waitFor("the interests screen") { destination(activity) == R.id.interestsFragment }

        // last() takes the final body posted to "users", which is expected to be the profile
        // update.
        val sent = server.received("users").last()
        // Only fragments are matched, so the field order in the JSON does not matter.
        assertTrue(sent.contains("\"sex\":\"F\"") && sent.contains("\"maritalStatus\":\"single\"") && sent.contains("LAHORE"))
        assertEquals(RegistrationStatus.WAIT_INTERESTS_REGISTRATION.statusString, status())
    }

    /** Another phone: from registers with the stand-in and invites to. */
    private fun invite(from: String, to: String) {
        // A separate client outside the app, so these calls act as another phone talking to the
        // test server.
        val client = OkHttpClient()
        // Posts a JSON body (empty by default), adds a bearer Authorization header only when a
        // token is given, and returns the response text; the !! fails the test when there is no
        // body.
        fun post(url: String, body: String = "", token: String? = null): String = client.newCall(
            Request.Builder().url(url).post(body.toRequestBody("application/json".toMediaType()))
                .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        ).execute().use { it.body!!.string() }
        val backend = "https://api.backend.example/api/cxf/rest/users/"
        // Pulls userToken out of the registerUser response with a regex; the !! fails the test if
        // the field is absent.
        val token = Regex("\"userToken\":\"([^\"]+)\"").find(post("${backend}registerUser?msisdn=$from&uuid=inviter"))!!.groupValues[1]
        // Confirms the inviter with the SMS code the test server issued for that number.
        post("${backend}validateRegistration?msisdn=$from&uuid=inviter&smsCode=${server.smsCodeFor(from)}")
        // Sends the invitation as a JSON array holding the invitee's number, authorized with the
        // inviter's token.
        post("https://api.sample-host.example/users/sendInvitations", "[\"$to\"]", token)
    }

    /** The Play Store with its install-referrer service, which tells the referrer this install came with. */
    private fun playStoreWithReferrer(referrer: String) {
        // The component that the install-referrer client binds to.
        val service = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        // Installs a package under the Play Store's name, so the package manager reports it as
        // present with a version code.
        packages.installPackage(PackageInfo().apply {
            packageName = service.packageName
            applicationInfo = ApplicationInfo().apply { packageName = service.packageName }
            longVersionCode = 80837300
        })
        packages.addServiceIfNotPresent(service)
        // This intent filter lets the bind intent with BIND_REFERRER resolve to the service.
        packages.addIntentFilterForService(service, IntentFilter(BIND_REFERRER))
        // A bind to that intent returns this stub; its overridden c returns a Bundle whose
        // install_referrer is the given string.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(BIND_REFERRER).setComponent(service), service, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", referrer) }
        })
    }

    /**
     * A property initialized when the test instance is constructed, so it is set before
     * playStoreWithReferrer runs despite being declared below it.
     */
    private val BIND_REFERRER = "com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"

    @Test
    fun theInviterNamedByTheInstallReferrerIsVerified() {
        // The inviter registers and invites this test's number before the app is launched.
        invite("923001230031", "923001230030")
        // The referrer names the inviter's number in utm_content.
        playStoreWithReferrer("utm_source=invite&utm_content=923001230031")
        storeUser("923001230030", RegistrationStatus.WAIT_PROFILE_REGISTRATION)
        val activity = launch()
        // Closes the bonus popup without checking it; the ?. lets the test go on if no popup was
        // shown.
        shadowOf(app).latestPopupWindow?.dismiss()

        fillIn(activity, dob = true)
        activity.findViewById<Button>(R.id.btnSubmit).tap()
        waitFor("the inviter verified") { server.received("users/verifyInvitations").isNotEmpty() }

        // single() also fails unless exactly one verifyInvitations request was made, and that
        // request must carry only the inviter.
        assertEquals("[\"923001230031\"]", server.received("users/verifyInvitations").single())
    }
}
