package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import androidx.navigation.Navigation
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService

/**
 * The bonus tab of the menu. Activities that contain this fragment must implement
 * [BonusFragment.BonusFragmentListener].
 */
@AndroidEntryPoint
class BonusFragment : HiltBonusFragment() {
    /**
     * Hilt injects this during super.onAttach, so it is usable only after attachment.
     */
    @Inject lateinit var smartaddNotificationUtils: SmartaddNotificationUtils
    private var listener: BonusFragmentListener? = null

    /**
     * The running-service notification (id 101) shows the bonus state, so it is refreshed with
     * the progress. Skipped when the fragment has no context.
     */
    override fun onBonusProgressUpdated() {
        context?.let { ctx ->
            smartaddNotificationUtils.updateNotification(ctx, BaseScreenUnlockBroadcastService.screenUnlockNotificationID)
        }
    }

    /**
     * The tab lives inside the menu, so the referral screen is reached through the menu's action.
     */
    override fun onReferralClicked() {
        activity?.let { act ->
            Navigation.findNavController(act, R.id.nav_host_fragment)
                .navigate(MenuFragmentDirections.actionMenuFragmentToReferralFragment())
        }
    }

    /**
     * The host activity must implement BonusFragmentListener, or attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BonusFragmentListener)
            listener = context
        else
            throw RuntimeException("$context must implement BonusFragmentListener")
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface BonusFragmentListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
