/*
 * Submits a wrong SMS code and then the code the test server issued for the stored number. Only
 * the right code may move the user to the profile screen with status WAIT_PROFILE_REGISTRATION.
 */
package com.pelsarix.rallatro.registration

import android.widget.Button
import android.widget.EditText
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SmsCodeTest : RegistrationHost() {
    @Test
    fun aWrongCodeIsRefusedAndTheRightOneOpensTheProfile() {
        permissionsGiven()
        storeUser("923001230010", RegistrationStatus.WAIT_SMS_REGISTRATION)
        val activity = launch()
        // The views are looked up once and reused, since the same screen stays shown after a wrong
        // code.
        val code = activity.findViewById<EditText>(R.id.etSMS)
        val submit = activity.findViewById<Button>(R.id.btnSubmit)

        // Assumed not to match the issued code; the test fails if the server ever issues this one.
        code.setText("000000")
        screenshot(activity, "registration-4-sms-code")
        submit.tap()
        // The rejection appears as a toast, so the test waits until the latest toast text equals
        // the wrong-code string.
        waitFor("the wrong-code message") { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.err_msg_wrong_sms_code) }
        assertEquals(R.id.smsRegisterFragment, destination(activity))
        assertEquals(RegistrationStatus.WAIT_SMS_REGISTRATION.statusString, status())

        // The code is read from the test server's record for the number stored above.
        code.setText(server.smsCodeFor("923001230010"))
        submit.tap()
        waitFor("the profile screen") { destination(activity) == R.id.registrationProfileFragment }
        assertEquals(RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString, status())
    }
}
