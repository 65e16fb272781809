package com.pelsarix.rallatro.app_blocks.fragments

import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.utils.ui.base_fragments.UpdateProfileFragment2

/**
 * The profile tab of the menu. Its members are injected as UpdateProfileFragment2's.
 */
class ProfileFragment : UpdateProfileFragment2() {

    /**
     * After logout or account deletion the tab leaves through the menu's action to signup. Popping
     * up to nav_graph inclusively clears the back stack, as the menu does for an unauthorized user.
     */
    override fun moveToSignUpFragment() {
        val menuOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        activity?.let { act ->
            Navigation.findNavController(act, R.id.nav_host_fragment)
                .navigate(R.id.action_menuFragment_to_signupFragment, null, menuOptions)
        }
    }
}
