package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The last registration screen. Activities that contain this fragment must implement
 * [FinishIntroInfoFragment.FinishIntroInfoFragmentListener].
 */
@AndroidEntryPoint
class FinishIntroInfoFragment : FinishIntroInfoFragmentBase() {
    private var listener: FinishIntroInfoFragmentListener? = null

    /**
     * Opens the menu. Popping the whole nav_graph means Back from the menu does not return to the
     * registration screens.
     */
    override fun moveToNextFragment() {
        val menuOptions = NavOptions.Builder()
            .setPopUpTo(R.id.nav_graph, true)
            .build()
        activity?.let { act ->
            Navigation.findNavController(act, R.id.nav_host_fragment)
                .navigate(FinishIntroNavigationActions.finishIntroToMenuAction(), menuOptions)
        }
    }

    /**
     * The host activity must implement FinishIntroInfoFragmentListener, or attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FinishIntroInfoFragmentListener)
            listener = context
        else
            throw RuntimeException("$context must implement FinishIntroInfoFragmentListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface FinishIntroInfoFragmentListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
