/*
 * Checks the contact page's buttons by the intents they start, both with and without configuration
 * loaded first. openContact launches the menu, selects tab index 4 and clears the recorded started
 * activities. Each test therefore reads only the intents that its own clicks produce.
 */
package com.pelsarix.rallatro.menu

import android.content.Intent
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.utils.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactUsTest : MenuHost() {
    private fun openContact(): Pair<InitActivity, View> {
        val activity = launch()
        activity.findViewById<TabLayout>(R.id.tablayout).getTabAt(4)!!.view.performClick()
        idle()
        // Drops the intents recorded during launch, so that nextStartedActivity after a click
        // returns that click's intent.
        shadowOf(app).clearNextStartedActivities()
        return activity to page(activity).requireView()
    }

    @Test
    fun contactOpensTheConfiguredUrlAndLearnMoreThePartnerPage() {
        val configuration = runBlocking { component.getConfigurationRallaTroLogic().loadConfiguration(null, null, true, false) }.data!!
        val (activity, contact) = openContact()
        screenshot(activity, "contactus")

        contact.findViewById<View>(R.id.contact_us_btn).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(configuration.contactUrl, opened.dataString)

        contact.findViewById<View>(R.id.learn_more_btn).performClick()
        assertEquals("https://vendor.example/ur-pk/partner/", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun withoutAConfiguredUrlContactWritesAMail() {
        val (_, contact) = openContact()

        contact.findViewById<View>(R.id.contact_us_btn).performClick()
        val opened = shadowOf(app).nextStartedActivity
        // With no configuration loaded, the contact button falls back to a SENDTO intent whose
        // data equals the permissions_contact_url string resource.
        assertEquals(Intent.ACTION_SENDTO, opened.action)
        assertEquals(app.getString(R.string.permissions_contact_url), opened.dataString)
    }
}
