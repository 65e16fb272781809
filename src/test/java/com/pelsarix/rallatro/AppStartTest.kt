package com.pelsarix.rallatro

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.pelsarix.rallatro.app_blocks.fragments.ProfileFragment
import com.pelsarix.rallatro.menu.grantEverything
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
        val activity = launch(Intent(launcher).putExtra("tab", "profile"))
        val menu = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        val pager = menu.requireView().findViewById<ViewPager2>(R.id.pager)
        assertEquals(1, pager.currentItem)
        assertTrue(menu.childFragmentManager.findFragmentByTag("f1") is ProfileFragment)
    }
}
