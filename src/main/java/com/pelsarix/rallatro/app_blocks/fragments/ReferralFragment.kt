/*
 * Closes the referral invitations screen by going back to the menu with the back stack cleared.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.ui.base_fragments.ReferralInvitationsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReferralFragment : ReferralInvitationsFragment(){

    override fun onCloseClicked() {
        // Any exception from finding the controller or navigating is caught and dropped, so a
        // failed close leaves this screen in place instead of throwing.
        try {
            val menuOptions = NavOptions.Builder()
                .setPopUpTo(R.id.nav_graph, true)
                .build()
            activity?.let { act ->
                Navigation.findNavController(act,
                    R.id.nav_host_fragment)
                    .navigate(R.id.action_referralFragment_to_menuFragment, null, menuOptions)

            }
        }catch (e: Exception){
        }
    }

}
