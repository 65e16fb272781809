/*
 * Drives a user already past sign-up through the interests and settings screens to the finish
 * screen. It then checks that tapping continue posts LAST_SCREEN_OK, opens the menu and stores the
 * REGISTERED status. Each navigation is awaited before the next tap because the screens change
 * only after background calls finish.
 */
package com.pelsarix.rallatro.registration

import android.widget.Button
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FinishIntroTest : RegistrationHost() {
    @Test
    fun continueOpensTheMenuOfARegisteredUser() {
        permissionsGiven()
        storeUser("923001230060", RegistrationStatus.WAIT_INTERESTS_REGISTRATION)
        val activity = launch()
        submitInterests(activity, "Food")
        waitFor("the settings screen") { destination(activity) == R.id.settingsFragment }
        activity.findViewById<Button>(R.id.btnSubmit).tap()
        waitFor("the finish screen") { destination(activity) == R.id.finishIntroInfoFragment }
        screenshot(activity, "registration-8-finish-intro")

        activity.findViewById<Button>(R.id.btnContinue).tap()
        // The menu and status assertions below run only after the server has recorded
        // LAST_SCREEN_OK, so that post must complete before either check.
        waitFor("LAST_SCREEN_OK posted") { server.received("users/transaction-known").any { it.contains("LAST_SCREEN_OK") } }

        assertEquals(R.id.menuFragment, destination(activity))
        assertEquals(RegistrationStatus.REGISTERED.statusString, status())
        screenshot(activity, "registration-9-menu")
    }
}
