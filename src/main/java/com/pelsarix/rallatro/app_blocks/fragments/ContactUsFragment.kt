package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import dagger.hilt.android.AndroidEntryPoint

/**
 * The contact tab of the menu. Activities that contain this fragment must implement
 * [ContactUsFragment.ContactUsFragmentListener].
 */
@AndroidEntryPoint
class ContactUsFragment : HiltContactUsFragment() {
    private var listener: ContactUsFragmentListener? = null

    /**
     * The host activity must implement ContactUsFragmentListener, or attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ContactUsFragmentListener)
            listener = context
        else
            throw RuntimeException("$context must implement ContactUsFragmentListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface ContactUsFragmentListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
