/*
 * Robolectric tests of which screen the app opens when it is launched, with native graphics so
 * that screenshot can draw the window. Each test launches InitActivity through AppHost and checks
 * the nav host's current destination or the page shown. A fresh install lands on terms, while the
 * other two tests first store a registered user and grant every permission.
 */
package com.pelsarix.rallatro

import android.content.Intent
import com.pelsarix.rallatro.app_blocks.fragments.ProfileFragment
import com.pelsarix.rallatro.menu.grantEverything
import com.pelsarix.rallatro.menu.page
import com.pelsarix.rallatro.menu.storeRegisteredUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppHost() {
    @Test
    fun freshInstallOpensTerms() {

        val activity = launch()
        // Prints the destination's entry name, such as termsFragment, so a failing run shows which
        // screen opened.
        println("screen: " + activity.resources.getResourceEntryName(destination(activity)))
        screenshot(activity, "start")
        assertEquals(R.id.termsFragment, destination(activity))
    }

    @Test
    fun registeredUserOpensTheMenu() {
        storeRegisteredUser()
        grantEverything()

        val activity = launch()
        assertEquals(R.id.menuFragment, destination(activity))
    }

    @Test
    fun tabExtraOpensThatTab() {
        storeRegisteredUser()
        grantEverything()

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Copies the launcher intent and adds a "tab" extra, the way another app could start this
        // one.
        val activity = launch(Intent(launcher).putExtra("tab", "profile"))
        assertTrue(page(activity) is ProfileFragment)
    }
}
