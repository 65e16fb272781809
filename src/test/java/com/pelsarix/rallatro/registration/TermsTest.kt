/*
 * Makes the next post to transaction-unknown fail with 500, then launches on the terms screen.
 * APP_INSTALLED, whose post failed, must stay in RegistrationEventsDao, while TERMS_ACCEPTED is
 * posted on accept and is not kept; the screen then moves on to permissions.
 */
package com.pelsarix.rallatro.registration

import android.widget.Button
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.data.database.RegistrationEventsDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TermsTest : RegistrationHost() {
    @Test
    fun acceptingPostsTheEventsKeepsAFailedOneAndOpensPermissions() {
        // Set before launch, so the first event posted, APP_INSTALLED, is the one that fails.
        server.failNext("users/transaction-unknown", 500)

        val activity = launch()
        waitFor("APP_INSTALLED kept after the failed post") { RegistrationEventsDao().getRegistrationEvents().isNotEmpty() }
        screenshot(activity, "registration-1-terms")
        activity.findViewById<Button>(R.id.btnSubmit).tap()
        waitFor("TERMS_ACCEPTED posted") { server.received("users/transaction-unknown").any { it.contains("TERMS_ACCEPTED") } }

        // Only the failed event remains stored; TERMS_ACCEPTED, which was posted successfully, is
        // not in the list.
        assertEquals(listOf("APP_INSTALLED"), RegistrationEventsDao().getRegistrationEvents().map { it.event })
        assertTrue(server.received("users/transaction-unknown").any { it.contains("TERMS_ACCEPTED") })
        assertEquals(R.id.permissionsFragment, destination(activity))
    }
}
