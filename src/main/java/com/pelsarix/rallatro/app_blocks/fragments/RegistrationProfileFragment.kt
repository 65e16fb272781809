/*
 * Registration profile step that shows a full-screen bonus popup over the form and moves on to
 * interests when the base class says so. onViewsReady shows customView and inflates the popup
 * binding. It then queues showPopupWindow on the root view, and the window opens with only a
 * progress bar visible. onRegistrationDateReceived later fills in the new-user or returning-user
 * bonus. onHidden, the submit button and the system can all dismiss the window, and the dismiss
 * listener hides customView again.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.PopupWindow
import androidx.navigation.Navigation
import app.databinding.ProfileBonusPopupBinding
import com.pelsarix.rallatro.R
import com.pelsarix.rallatro.services.WorkManagerService
import com.pelsarix.rallatro.specific_utils.SmartaddNotificationUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import com.pelsarix.rallatro.utils.services.BaseScreenUnlockBroadcastService

@AndroidEntryPoint
class RegistrationProfileFragment : BaseRegistrationProfileFragment() {

    @Inject
    lateinit var smartaddNotificationUtils: SmartaddNotificationUtils

    private var listener: OnFragmentInteractionListener? = null
    /**
     * Set on the first onViewsReady. Until then it is null, and onHidden and
     * onRegistrationDateReceived do nothing.
     */
    private var popupBinding: ProfileBonusPopupBinding? = null
    private var popupWindow: PopupWindow? = null
    /**
     * Never reset, so the popup appears at most once per fragment instance even if onViewsReady
     * runs again.
     */
    private var popupShown = false

    override fun onViewsReady(){

        if (popupShown) return

        customView?.visibility = View.VISIBLE
        popupShown = true

        popupBinding = ProfileBonusPopupBinding.inflate(LayoutInflater.from(context))
        val popUpView = popupBinding!!.root

        // Showing is deferred to a task on the root view's queue rather than done inside this
        // callback.
        bindingBase.root.post { showPopupWindow(popUpView) }
    }
    override fun onHidden() {
        // Does nothing if onViewsReady never ran, because popupBinding is still null.
        popupBinding?.root?.post { dismissPopup() }
    }

    override fun moveToNextFragment() {
        val bundle = Bundle()
        // The interests destination receives new_user=true. No NavOptions are passed, so this
        // screen stays on the back stack.
        bundle.putBoolean("new_user", true)
        activity?.let { act ->
            Navigation.findNavController(act,
                R.id.nav_host_fragment)
                .navigate(R.id.action_registrationProfileFragment_to_interestsFragment, bundle)
        }
    }

    override fun onSetupDone() {
        // A new WorkManagerService is created on each call to start the background tasks once
        // setup is done.
        val workManagerService = WorkManagerService()
        workManagerService.initBackgroundTasks()
    }

    override fun completeRegistration(){
        context?.let { ctx ->
            smartaddNotificationUtils.updateNotification(ctx, BaseScreenUnlockBroadcastService.screenUnlockNotificationID)
        }
    }

    override fun onRegistrationDateReceived(registrationDate: Date?){

        // Ignored if the popup was never inflated. Otherwise showBonusPopup is queued on the popup
        // root.
        popupBinding?.root?.post { showBonusPopup(registrationDate) }

    }

    private fun dismissPopup() {
        customView?.visibility = View.GONE
        popupWindow?.dismiss()
    }

    /**
     * Swaps the loading state for the bonus content: it hides the progress bar and customView,
     * shows the texts, image and submit button, and then picks copy and image from
     * viewModel.isUserRegisteredToday(registrationDate). For example, a date the view model counts
     * as today gives the welcome bonus, and any other result gives the daily bonus.
     */
    private fun showBonusPopup(registrationDate: Date?){
        customView?.visibility = View.GONE
        popupBinding!!.pb.visibility = View.GONE
        popupBinding!!.tvMessage.visibility = View.VISIBLE
        popupBinding!!.ivBonus.visibility = View.VISIBLE
        popupBinding!!.tvSubtitle.visibility = View.VISIBLE
        popupBinding!!.tvTitle.visibility = View.VISIBLE
        popupBinding!!.btnSubmit.visibility = View.VISIBLE
        popupBinding!!.btnSubmit.setOnClickListener(::dismissPopupOnClick)
        if(viewModel.isUserRegisteredToday(registrationDate)){
            popupBinding!!.tvMessage.text = getString(R.string.profile_intro_bonus_message_new_user)
            popupBinding!!.ivBonus.setImageResource(R.drawable.welcome_bonus)
        }
        else{
            popupBinding!!.tvMessage.text = getString(R.string.profile_intro_bonus_message_old_user)
            popupBinding!!.ivBonus.setImageResource(R.drawable.daily_bonus)
        }

    }

    private fun dismissPopupOnClick(v: View) {
        popupWindow?.dismiss()
    }

    private fun showPopupWindow(popUpView: View) {
        // A focusable, full-screen window whose progress bar stays visible until showBonusPopup
        // hides it.
        popupWindow = PopupWindow(popUpView, MATCH_PARENT, MATCH_PARENT, true)
        popupBinding!!.pb.visibility = View.VISIBLE

        popupWindow!!.animationStyle = android.R.style.Animation_Dialog
        popupWindow!!.showAtLocation(popUpView, Gravity.CENTER, 0, 0)
        // Every dismissal, whether from the submit button, onHidden or the system, hides
        // customView.
        popupWindow!!.setOnDismissListener { hidePopupBackground() }
    }

    private fun hidePopupBackground() {
        customView?.visibility = View.GONE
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

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }
}
