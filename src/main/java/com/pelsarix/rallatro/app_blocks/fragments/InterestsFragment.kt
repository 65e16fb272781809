package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The interests registration screen. Activities that contain this fragment must implement
 * [InterestsFragment.InterestsFragmentListener].
 */
@AndroidEntryPoint
class InterestsFragment : InterestsFragmentBase() {
    private var listener: InterestsFragmentListener? = null

    /**
     * Interests saved and no settings step required: on to the finish screen.
     */
    override fun moveToNextFragment() {
        activity?.let { act ->
            Navigation.findNavController(act, R.id.nav_host_fragment)
                .navigate(InterestsNavigationActions.interestsToFinishIntroAction())
        }
    }

    /**
     * Interests saved but the settings step is still required: on to the settings screen.
     */
    override fun onInterestsComplete() {
        activity?.let { act ->
            Navigation.findNavController(act, R.id.nav_host_fragment)
                .navigate(InterestsNavigationActions.interestsToSettingsAction())
        }
    }

    /**
     * The host activity must implement InterestsFragmentListener, or attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is InterestsFragmentListener)
            listener = context
        else
            throw RuntimeException("$context must implement InterestsFragmentListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface InterestsFragmentListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
