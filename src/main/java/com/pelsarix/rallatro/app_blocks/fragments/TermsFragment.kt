package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsFragment : TermsFragmentBase() {
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Opens permissions as a new user. Popping the whole nav_graph leaves nothing before
     * permissions on the back stack.
     */
    override fun moveToNextFragment() {
        val navOptions = NavOptions.Builder()
            .let { it.setPopUpTo(R.id.nav_graph, true) }.build()

        // When detached, no navigation happens, and navigate errors are not caught here.
        activity?.let {
            val args = Bundle().apply {
                putBoolean("new_user", true)
            }
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(R.id.action_termsFragment_to_permissionsFragment, args, navOptions)
        }
    }

    /**
     * Attaching fails at once unless the host activity implements OnFragmentInteractionListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener)
            listener = context
        else
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
