/*
 * Goes from the interests screen to settings with another app as the default dialer, turns the
 * incoming-call switch off, and checks the change in the body sent to the server and in the stored
 * user. The outgoing-call mode must stay on.
 */
package com.pelsarix.rallatro.registration

import android.widget.Button
import android.widget.Switch
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest : RegistrationHost() {
    @Test
    fun theCallAdSwitchesAreStoredAndFinishIntroOpens() {
        // With the app itself as the default dialer the modes are fixed (the switches are locked):
        // this phone keeps Google's dialer.
        permissionsGiven(dialer = "com.google.android.dialer")
        storeUser("923001230050", RegistrationStatus.WAIT_INTERESTS_REGISTRATION)
        val activity = launch()
        submitInterests(activity, "Music")
        waitFor("the settings screen") { destination(activity) == R.id.settingsFragment }
        val incoming = activity.findViewById<Switch>(R.id.incomingSwitch)
        // Waits until the incoming switch shows as checked, so the tap below turns it from on to
        // off rather than the other way.
        waitFor("the switches showing the stored modes") { incoming.isChecked }

        incoming.tap()
        screenshot(activity, "registration-7-settings")
        activity.findViewById<Button>(R.id.btnSubmit).tap()
        waitFor("the finish screen") { destination(activity) == R.id.finishIntroInfoFragment }

        // Takes the last non-empty body under "users", skipping empty ones recorded at the same
        // path.
        val sent = server.received("users").last { it.isNotEmpty() }
        assertTrue(sent.contains("\"modeIncomingCall\":false") && sent.contains("\"modeOutgoingCall\":true"))
        // The stored user must reflect the switch as well as the server body.
        assertEquals(false, appObjects.getUserRepository().getUser()!!.modeIncomingCall)
    }
}
