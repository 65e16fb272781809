/*
 * Settings step that ends onboarding. On success it logs the tutorial-complete analytics event,
 * and when submission finishes it starts background tasks. On error it returns to the registration
 * profile screen, and moveToNextFragment opens the finish-intro screen. Each navigation pops up to
 * and including nav_graph, so back never returns to settings. notifyListener forwards a Uri to the
 * host that onAttach requires, and while detached the call is ignored.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.services.WorkManagerService
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsFragment : BaseSettingsFragment() {

    private var listener: OnFragmentInteractionListener? = null

    fun notifyListener(uri: Uri){
        listener?.onFragmentInteraction(uri)
    }

    override fun moveToNextFragment() {
        val menuOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        activity?.let { act ->
            Navigation.findNavController(act,
                R.id.nav_host_fragment)
                .navigate(R.id.action_settingsFragment_to_finishIntroInfoFragment, null, menuOptions)
        }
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

    override fun onSubmitFinished() {
        // A new WorkManagerService is created on each call to start the background tasks.
        val workManagerService = WorkManagerService()
        workManagerService.initBackgroundTasks()
    }

    override fun onError() {
        // Goes to the registrationProfileFragment destination by its id rather than through an
        // action, again clearing the whole stack.
        val menuOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        activity?.let { act ->
            Navigation.findNavController(act,
                R.id.nav_host_fragment)
                .navigate(R.id.registrationProfileFragment, null, menuOptions)
        }

    }

    override fun onSubmitSuccess() {
        val bundle = Bundle()
        // The event carries the msisdn read from AdsStorage with the current context, plus a
        // content type of "button".
        bundle.putString("msisdn", AdsStorage.getMsisdn(context))
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "button")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_COMPLETE, bundle)
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
