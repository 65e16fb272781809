package com.pelsarix.rallatro.app_blocks.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

/**
 * The pages of the menu: 0 bonus, 1 profile, 2 in-app ads, 3 permissions status, 4 contact us.
 * The order must match the tab icons of MenuTabsFragment and the tab names MenuFragment accepts.
 */
object MenuPager {

    class Adapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = Tabs.pages.size

        override fun createFragment(position: Int): Fragment = Tabs.pages[position]()
    }

    /**
     * Fades the page being swiped away and the page coming in.
     */
    class Transformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            page.alpha = if (position <= -1f || position >= 1f) 0f else 1f - abs(position)
        }
    }

    object Tabs {
        internal val pages: List<() -> Fragment> = listOf(
            { BonusFragment() },
            { ProfileFragment() },
            { InternalAdsFragment() },
            { NotificationFragment() },
            { ContactUsFragment() }
        )

        private val pageClasses = listOf(
            BonusFragment::class.java,
            ProfileFragment::class.java,
            InternalAdsFragment::class.java,
            NotificationFragment::class.java,
            ContactUsFragment::class.java
        )

        /**
         * The position of the page showing a fragment of this class, or -1 when it is no menu page.
         */
        fun getTabPosition(fragment: Fragment): Int = pageClasses.indexOf(fragment.javaClass)
    }
}
