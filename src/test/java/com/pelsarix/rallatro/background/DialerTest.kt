/*
 * Checks the dialer screens on their own, with no user and no ads. checkActivities(true) makes a
 * start fail when no activity resolves the intent. So placeCall starts an ACTION_CALL only once a
 * call screen is registered for tel:. Otherwise it shows its error toast and starts nothing.
 */
package com.pelsarix.rallatro.background

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.TextView
import app.dialer.calls.CallLauncher
import com.android.dialer.callintent.CallIntentBuilder
import com.android.dialer.main.impl.MainActivity
import com.pelsarix.rallatro.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialerTest : AppHost() {
    private val number = "+923001234567"

    /**
     * Without this, Robolectric records every started intent, and the case with no handler could
     * not be seen.
     */
    @Before
    fun onlyResolvableActivitiesStart() = shadowOf(app).checkActivities(true)

    @Test
    fun dialIntentShowsTheNumber() {
        val dialer = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))).setup().get()

        // The first child of the dialer's content root is a TextView showing the number taken from
        // the tel: URI.
        assertEquals(number, (dialer.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text.toString())
    }

    @Test
    fun placeCallStartsTheCallIntent() {
        // The phone's call screen takes ACTION_CALL for tel: numbers.
        val callScreen = ComponentName("com.android.server.telecom", "com.android.server.telecom.components.UserCallActivity")
        // This activity and the filter below are what let the ACTION_CALL resolve while
        // checkActivities is on.
        shadowOf(app.packageManager).addActivityIfNotPresent(callScreen)
        shadowOf(app.packageManager).addIntentFilterForActivity(callScreen, IntentFilter(Intent.ACTION_CALL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })

        CallLauncher.placeCall(app, CallIntentBuilder(number))

        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The data is the number as a tel: URI built from its parts.
        assertEquals(Uri.fromParts("tel", number, null), call.data)
        assertNull(ShadowToast.getLatestToast())
    }

    @Test
    fun callNothingCanTakeShowsTheErrorToast() {
        CallLauncher.placeCall(app, CallIntentBuilder(number))

        assertNull(shadowOf(app).nextStartedActivity)
        // With nothing to take the call, the attempt ends in this toast.
        assertEquals("Can't place the call", ShadowToast.getTextOfLatestToast())
    }
}
