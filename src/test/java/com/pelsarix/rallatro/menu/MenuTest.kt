package com.pelsarix.rallatro.menu

import com.google.android.material.tabs.TabLayout
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.app_blocks.fragments.BonusFragment
import com.pelsarix.rallatro.app_blocks.fragments.InternalAdsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MenuTest : MenuHost() {
    @Test
    fun fiveTabsShowAndSwitch() {
        val activity = launch()
        assertEquals(R.id.menuFragment, destination(activity))
        val tabs = activity.findViewById<TabLayout>(com.pelsarix.rallatro.utils.R.id.tablayout)
        assertEquals(5, tabs.tabCount)
        assertTrue(page(activity) is BonusFragment)
        screenshot(activity, "menu")

        tabs.getTabAt(2)!!.view.performClick()
        idle()
        assertTrue(page(activity) is InternalAdsFragment)
    }
}
