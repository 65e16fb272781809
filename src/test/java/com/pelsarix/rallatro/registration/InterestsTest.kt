/*
 * Ticks two interests on the interests screen and checks that they reach the local repository and
 * the last non-empty body sent to "users", upper-cased in both places.
 */
package com.pelsarix.rallatro.registration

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
class InterestsTest : RegistrationHost() {
    @Test
    fun thePickedInterestsAreStoredAndTheSettingsStepOpens() {
        permissionsGiven()
        storeUser("923001230040", RegistrationStatus.WAIT_INTERESTS_REGISTRATION)
        val activity = launch()

        submitInterests(activity, "Sports", "Travel")
        waitFor("the settings screen") { destination(activity) == R.id.settingsFragment }

        // Compared as sets, so the order in which the repository returns the interests does not
        // matter.
        assertEquals(setOf("SPORTS", "TRAVEL"), appObjects.getUserRepository().getAllUserInterest().map { it.userInterest }.toSet())
        // last { it.isNotEmpty() } skips empty bodies recorded under the same path; the JSON
        // fragment must match exactly, with SPORTS before TRAVEL.
        assertTrue(server.received("users").last { it.isNotEmpty() }.contains("\"interests\":[\"SPORTS\",\"TRAVEL\"]"))
    }
}
