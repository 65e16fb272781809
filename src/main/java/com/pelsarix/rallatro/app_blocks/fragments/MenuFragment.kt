/*
 * Hosts the main menu as a pager of tabs and sends the user to signup when the base class asks.
 * setupPagerAdapter installs the adapter and page transformer, then picks a starting tab from
 * tab_param. missingPermissionsTabChange jumps to the notification tab when required permissions
 * are missing. onAttach requires the host context to implement OnFragmentInteractionListener and
 * keeps it until onDetach.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MenuFragment : BaseMenuFragment() {

    private var listener: OnFragmentInteractionListener? = null

    override fun dismissAdInternalAdsFragment(fragment: Any) {
        (fragment as InternalAdsFragment).dismissAndFinishInternalAd()
    }

    override fun missingPermissionsTabChange() {
        context?.let { mContext ->
            if(!permissionsUtils.hasAllRequiredPermissions(mContext)){
                // The position comes from MenuPager.Tabs for a new NotificationFragment, and the
                // switch is not animated.
                pager.setCurrentItem(MenuPager.Tabs.getTabPosition(NotificationFragment()), false)
            }
        }
    }

    override fun moveToSignUpFragment() {
        // Popping up to and including nav_graph clears the back stack, so back from signup does
        // not return to the menu. Single top stops a second signup screen being stacked when one
        // is already on top.
        val menuOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        activity?.let { act ->
            Navigation.findNavController(act,
            R.id.nav_host_fragment)
                .navigate(R.id.action_menuFragment_to_signupFragment, null, menuOptions)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // A host without the listener interface fails at attach time rather than later.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun setupPagerAdapter() {
        pager.adapter = MenuPager.Adapter(this)
        pager.setPageTransformer(MenuPager.Transformer())

        // Opens the tab requested by the tab parameter, the first tab otherwise
        tab_param?.let{ tab ->
            var tabPosition = 0;
            // A name that matches no branch keeps tabPosition at 0, so "unknown" opens the same
            // tab as "bonus". A null tab_param skips this block and leaves the pager where the
            // adapter starts it.
            when(tab){
                "inappads" -> {
                    tabPosition = 2
                }
                "permissions" -> {
                    tabPosition = 3
                }
                "contactus" -> {
                    tabPosition = 4
                }
                "profile" -> {
                    tabPosition = 1
                }
                "bonus" -> {
                    tabPosition = 0
                }
            }
            pager.setCurrentItem(tabPosition,false)
        }
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

}
