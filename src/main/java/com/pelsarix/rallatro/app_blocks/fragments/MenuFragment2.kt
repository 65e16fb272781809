/*
 * Sends the menu screen on to sign-up through the activity's nav host, and requires its host
 * activity to implement the listener interface declared below.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MenuFragment2 : BaseMenuFragment2() {

    private var listener: OnFragmentInteractionListener? = null

    override fun moveToSignUpFragment() {
        // Popping up to the graph itself, inclusive, empties the back stack, so Back from sign-up
        // does not return to this menu.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true)
            .let { it.setPopUpTo(R.id.nav_graph, true) }
            .build()
        // With no activity, as after detach, the navigation is skipped.
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(R.id.action_menuFragment_to_signupFragment, null, navOptions)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any other host fails here, at attach time.
        if (context is OnFragmentInteractionListener)
            listener = context
        else
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
