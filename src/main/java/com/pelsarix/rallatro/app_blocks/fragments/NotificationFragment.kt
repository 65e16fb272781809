package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService

/**
 * A simple [Fragment] subclass.
 * Activities that contain this fragment must implement the
 * [NotificationFragment.OnFragmentInteractionListener] interface
 * to handle interaction events.
 */
@AndroidEntryPoint
class NotificationFragment : SurveyFragmentBase() {
    /**
     * Hilt injects this during super.onAttach, so it is usable only after attachment.
     */
    @Inject lateinit var smartaddNotificationUtils: SmartaddNotificationUtils
    private var listener: OnFragmentInteractionListener? = null

    /**
     * Before a refresh, the notification with id 101 is updated. requireContext throws if the
     * fragment is detached.
     */
    override fun prepareRefresh() {
        smartaddNotificationUtils.updateNotification(requireContext(), BaseScreenUnlockBroadcastService.screenUnlockNotificationID)
    }

    /**
     * The host activity must implement OnFragmentInteractionListener, or attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener)
            listener = context
        else
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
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
}
