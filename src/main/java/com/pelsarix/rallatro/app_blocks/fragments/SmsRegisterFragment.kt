package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [SmsRegisterFragment.OnFragmentInteractionListener] interface
 * to handle interaction events.
 */
@AndroidEntryPoint
class SmsRegisterFragment : SmsRegisterFragmentBase() {
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Goes back to signup and pops smsRegisterFragment itself from the stack, so back does not
     * return here. Single-top keeps signup from being stacked twice.
     */
    override fun onResetRegistration() {
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .let { it.setPopUpTo(R.id.smsRegisterFragment, true) }
            .build()
        // When the fragment is detached, no navigation happens.
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .navigate(R.id.action_smsRegisterFragment_to_signupFragment, null, navOptions)
        }
    }

    /**
     * This does nothing while detached, because onDetach clears the listener.
     */
    fun dispatchInteraction(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    /**
     * The host activity must implement OnFragmentInteractionListener, or attaching fails at once.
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
     *
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    /**
     * Clears the whole nav_graph back stack and opens profile registration as a new user. It
     * passes on whether account deletion was canceled.
     */
    override fun onAccountDeletionCanceled(canceledAccountDeletion: Boolean) {
        val navOptions = NavOptions.Builder()
            .let { it.setPopUpTo(R.id.nav_graph, true) }
            .build()
        activity?.let {
            val args = Bundle().apply {
                putBoolean("new_user", true)
                putBoolean("canceledAccountDeletion", canceledAccountDeletion)
            }
            // navigate throws IllegalArgumentException when the action is unknown from the current
            // destination. That case is only logged.
            try {
                Navigation.findNavController(it, R.id.nav_host_fragment)
                    .navigate(R.id.action_smsRegisterFragment_to_registrationProfileFragment, args, navOptions)
            }
            catch (e: IllegalArgumentException){
                e.printStackTrace()
            }
        }
    }

}
