/*
 * Permissions step of onboarding. When the base class reports it is done, moveToNextFragment opens
 * signup with the whole nav_graph popped. Attachment requires the host to implement
 * OnFragmentInteractionListener.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PermissionsFragment : BasePermissionsFragment() {

    private var listener: OnFragmentInteractionListener? = null

    override fun moveToNextFragment() {
        // Popping up to and including nav_graph empties the back stack, so back from signup leaves
        // the app instead of returning here.
        val menuOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        activity?.let { act ->
            Navigation.findNavController(act,
                    R.id.nav_host_fragment)
                    .navigate(R.id.action_permissionsFragment_to_signupFragment, null, menuOptions)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            // Attaching to a host that lacks the interface throws at once.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
