package com.pelsarix.rallatro.registration

import android.widget.Button
import android.widget.EditText
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.data.database.CountryCodeDao
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignupTest : RegistrationHost() {
    private fun signUp(number: String) = launch().also {
        screenshot(it, "registration-3-signup")
        it.findViewById<EditText>(R.id.input_msisdn).setText(number)
        it.findViewById<Button>(R.id.btnSubmit).tap()
    }

    @Test
    fun aValidNumberIsRegisteredAndWaitsForItsSmsCode() {
        permissionsGiven()

        val activity = signUp("3001230001")
        waitFor("the SMS screen") { destination(activity) == R.id.smsRegisterFragment }

        val user = appObjects.getUserRepository().getUser()!!
        assertEquals("923001230001", user.msisdn)
        assertEquals(RegistrationStatus.WAIT_SMS_REGISTRATION.statusString, user.registrationStatus)
        assertNotNull(user.token)
        assertNotNull(server.smsCodeFor("923001230001"))
    }
}
