/*
 * Signup screen that routes the user once the base class reports a whitelist result. A whitelisted
 * user goes to the registration profile with new_user=true. Anyone else goes to SMS registration
 * with autoReadSMS=true, but only while signupFragment is still the current destination. Both
 * routes pop up to and including nav_graph. Attachment requires the host to implement
 * OnFragmentInteractionListener, which notifyListener calls while attached.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SignupFragment : HiltSignupFragment() {

    private var listener: OnFragmentInteractionListener? = null

    fun notifyListener(uri: Uri){
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onWhiteListChecked(isUserInWhiteList: Boolean){

        val menuOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()


        activity?.let { act ->
            if(isUserInWhiteList){
                val bundle = Bundle()
                // This branch has no destination check, so it navigates from whatever destination
                // is current.
                bundle.putBoolean("new_user", true)

                Navigation.findNavController(act,
                    R.id.nav_host_fragment
                ).navigate(
                    R.id.action_signupFragment_to_registrationProfileFragment,
                    bundle,
                    menuOptions
                )
            }
            else{
                // With no current destination, the elvis return ends the call. If the result
                // arrives again after SMS registration is already shown, the destination id no
                // longer matches and nothing happens.
                val navController = Navigation.findNavController(act, R.id.nav_host_fragment)
                // Only navigate while the signup screen is still the current destination
                navController.currentDestination?.let { dest ->
                    if(dest.id == R.id.signupFragment) {
                        val bundle = Bundle()
                        bundle.putBoolean("autoReadSMS", true)
                        navController.navigate(R.id.action_signupFragment_to_smsRegisterFragment, bundle,menuOptions)
                    }
                } ?: return
            }

        }

    }


    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
