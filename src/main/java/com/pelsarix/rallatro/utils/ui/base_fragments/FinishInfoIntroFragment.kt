/*
 * A base fragment for a closing intro screen inflates FinishIntroInfoBinding, copies its views
 * into overridable properties, fills reward placeholders in two text views from the view model's
 * configuration, and runs a two-video tutorial overlay. The lifecycle order is onCreateView
 * (through inflateBinding), then onViewCreated running initViews, setupViews and customiseViews,
 * and subclasses may override each hook. The tutorial shares two pieces of state:
 * videoTutorialBarCounter picks the video and the nav dots, and tutorialCountDownTimer is replaced
 * for each video and cancelled on dismiss or pause. The continue button posts a "LAST_SCREEN_OK"
 * registration event before calling moveToNextFragment.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.ui.binding.FinishIntroInfoBinding
import app.ui.binding.VideoTutorialBinding
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.ui.viewmodels.FinishInfoIntroBaseViewModel
import com.pelsarix.rallatro.utils.utilities.CountdownUtils
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

@AndroidEntryPoint
open class FinishInfoIntroFragment : BaseFragment() {

    /**
     * Index of the tutorial video being shown, starting at 0. videoToBeDisplayed plays tutorial2
     * only when it is 1 and plays tutorial1 for any other value.
     */
    private var videoTutorialBarCounter: Int = 0
    /**
     * Kept so the running countdown can be cancelled when a new video starts or the tutorial is
     * dismissed.
     */
    private var tutorialCountDownTimer: CountDownTimer? = null
    /**
     * With 2 videos the last index is 1, so a next click at index 0 reaches 1 and hides the next
     * button.
     */
    private var totalTutorialVideosNumber: Int = 2

    private var _bindingBase: FinishIntroInfoBinding? = null
    /**
     * Throws if read before inflateBinding or after onDestroyView, because _bindingBase is null at
     * those times.
     */
    val bindingBase get() = _bindingBase!!


    val viewModel: FinishInfoIntroBaseViewModel by viewModels()


    /**
     * These lateinit properties are assigned in initViews. An override of initViews must assign
     * all seven before setupViews reads them, or the read throws.
     */
    open lateinit var btnTutorial: Button
    open lateinit var btnClose: Button
    open lateinit var btnContinue: Button
    open lateinit var tutorialLayout: VideoTutorialBinding
    open lateinit var extraDotIcon: ImageView
    open lateinit var firstTextView: TextView
    open lateinit var secondTextView: TextView


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    /**
     * Default setupOnPause reads bindingBase directly, so an override that inflates another layout
     * leaves that path without a binding.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        _bindingBase = FinishIntroInfoBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bindingBase = null
        // cleanBinding runs after _bindingBase is cleared, so overrides must not read bindingBase.
        cleanBinding()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must come first because setupViews and customiseViews use the properties it
        // assigns.
        initViews()
        setupViews()
        customiseViews()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen dismisses the tutorial, which stops the video, cancels the countdown
        // and resets it to the first video.
        setupOnPause()
    }


    /* Init views*/
    open fun initViews() {

        btnTutorial = bindingBase.btnTutorial
        tutorialLayout = bindingBase.tutorialLayout
        extraDotIcon = bindingBase.extraDotIcon
        btnClose = bindingBase.btnClose
        btnContinue = bindingBase.btnContinue
        firstTextView = bindingBase.parA
        secondTextView = bindingBase.parB
    }

    open fun customiseViews() {

    }

    open fun setupViews() {

        setupTutorialBtn()
        showExtraDot()
        setupCloseBtn()
        setupFinishIntroBtn()
        initContentTextViews()
    }



    private fun displayTutorialVideo(tutorialBinding: VideoTutorialBinding) {
        tutorialBinding.videoTutorialDisplayView.start()
    }

    open fun setupTutorialBtn() {
        btnTutorial.setOnClickListener {
            // Display the tutorial
            tutorialLayout.rootLayout.visibility = View.VISIBLE
            showTutorial(tutorialLayout)
        }
    }




    open fun moveToNextFragment() {

    }

    open fun showExtraDot() {
        // The dot is only ever hidden here. When the feature is enabled, the layout's own
        // visibility is kept.
        if (!viewModel.isRallaTroEnabled()) {
            extraDotIcon.visibility = View.GONE
        }
    }

    open fun setupCloseBtn() {

        btnClose.setOnClickListener {
            activity?.finish()
        }
    }

    open fun setupFinishIntroBtn() {

        btnContinue.setOnClickListener {
            // The event is sent before navigation, so an IllegalArgumentException while sending
            // skips moveToNextFragment. Only that exception type is caught.
            try {
                this.sendTransactionEvent("LAST_SCREEN_OK")
                moveToNextFragment()
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
        }
    }

    open fun initContentTextViews() {

        val smartAdconfig = viewModel.getRallaTroConfiguration()
        // Each field falls back on its own. A null configuration, or a null field within it, gives
        // the default string for that value.
        val initialReward = smartAdconfig?.initialReward ?: "300 MBs"
        val initialRewardDuration = smartAdconfig?.initialRewardDuration ?: "3 days"
        val recurrentReward = smartAdconfig?.recurrentReward ?: "100 MBs"
        val recurrentRewardDuration = smartAdconfig?.recurrentRewardDuration ?: "1 day"

        setupFirstTextView(firstTextView, initialReward, initialRewardDuration)
        setupSecondTextView(secondTextView, recurrentReward, recurrentRewardDuration)
    }

    open fun setupFirstTextView(textView: TextView, initialReward: String, initialRewardDuration: String) {
        // The replacement works on the text currently shown, so the placeholders are gone after
        // one call. With the defaults, "%INITIAL_REWARD% for %INITIAL_REWARD_DURATION%" becomes
        // "300 MBs for 3 days".
        textView.text = textView.text.toString().replace("%INITIAL_REWARD%", initialReward)
        textView.text = textView.text.toString().replace("%INITIAL_REWARD_DURATION%", initialRewardDuration)
    }

    open fun setupSecondTextView(textView: TextView, recurrentReward: String, recurrentRewardDuration: String) {
        textView.text = textView.text.toString().replace("%RECURRENT_REWARD%", recurrentReward)
        textView.text = textView.text.toString().replace("%RECURRENT_REWARD_DURATION%", recurrentRewardDuration)
    }

    open fun sendTransactionEvent(event: String) {
        val userId = AdsStorage.getUserId(this.context)
        // The event is stamped with the current time when the button is pressed.
        val registrationEvent = RegistrationEvents(Date(), userId, event)

        viewModel.postRegistrationEvent(registrationEvent)
    }

    open fun setupOnPause() {
        // Make sure the tutorial video is stopped
        onVideoTutorialDismiss(bindingBase.tutorialLayout)
    }

    open fun cleanBinding() {

    }


    /* Tutorial Video listeners */

    private fun onNextVideoTutorialClick(tutorialBinding: VideoTutorialBinding) {
        // The counter moves before the video is reloaded, because videoToBeDisplayed picks the
        // file from the new value. For example, going from 0 to 1 selects tutorial2.
        videoTutorialBarCounter++
        stopTutorialVideo(tutorialBinding)

        // Reaching the last index hides next and moves the selected dot to the second icon.
        if (videoTutorialBarCounter == totalTutorialVideosNumber - 1) {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialBinding.videoTutorialNextBtn.visibility = View.GONE
            tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_unselected)
            tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_selected)
        } else {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE
        }

        setupTutorialVideo(tutorialBinding)
        displayTutorialVideo(tutorialBinding)
    }


    private fun onPreviousVideoTutorialClick(tutorialBinding: VideoTutorialBinding) {
        // Going from 1 back to 0 restores the first-video controls and reloads tutorial1.
        videoTutorialBarCounter--
        stopTutorialVideo(tutorialBinding)

        if (videoTutorialBarCounter == 0) {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.GONE
            tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE
            tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_selected)
            tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)
        } else {
            tutorialBinding.videoTutorialPrevBtn.visibility = View.VISIBLE
            tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE
        }

        setupTutorialVideo(tutorialBinding)
        displayTutorialVideo(tutorialBinding)
    }

    private fun onVideoTutorialCompleted(tutorialBinding: VideoTutorialBinding) {
        // If we are not at the last video, go to the next video
        if (videoTutorialBarCounter != totalTutorialVideosNumber - 1) {
            onNextVideoTutorialClick(tutorialBinding)
        }

    }


    private fun onVideoTutorialDismiss(tutorialBinding: VideoTutorialBinding) {
        stopTutorialVideo(tutorialBinding)
        CountdownUtils.cancel(tutorialCountDownTimer)
        tutorialCountDownTimer = null
        // Resetting to 0 makes the next showTutorial start with tutorial1 and the first dot
        // selected.
        videoTutorialBarCounter = 0
        tutorialBinding.navIcon1.setBackgroundResource(R.drawable.ic_dot_selected)
        tutorialBinding.navIcon2.setBackgroundResource(R.drawable.ic_dot_unselected)
        tutorialBinding.videoTutorialPrevBtn.visibility = View.GONE
        tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE
        tutorialBinding.rootLayout.visibility = View.GONE
    }


    private fun resetTutorialTimeCounter(tutorialBinding: VideoTutorialBinding, countDownInMillis: Long) {

        tutorialBinding.tutorialCountDownText.visibility = View.GONE
        // The old timer is cancelled before a new one starts, so two timers never write to the
        // same text view.
        CountdownUtils.cancel(tutorialCountDownTimer)
        tutorialBinding.tutorialCountDownText.visibility = View.VISIBLE
        tutorialCountDownTimer = null
        // The returned timer is stored so that the next video, a dismiss or a pause can cancel it.
        tutorialCountDownTimer = CountdownUtils.start2(countDownInMillis, 1000,tutorialBinding.tutorialCountDownText)

    }

    private fun setupTutorialVideo(tutorialBinding: VideoTutorialBinding) {

        // The completion listener is set again on every call. It drives the automatic advance from
        // the first video to the second.
        tutorialBinding.videoTutorialDisplayView.setOnCompletionListener {
            onVideoTutorialCompleted(tutorialBinding)
        }

        // videoToBeDisplayed also restarts the countdown, so every call here resets the timer for
        // the chosen video.
        tutorialBinding.videoTutorialDisplayView.setVideoURI(videoToBeDisplayed(tutorialBinding))
        tutorialBinding.videoTutorialDisplayView.requestFocus()
    }

    private fun showTutorial(tutorialBinding: VideoTutorialBinding) {
        // The counter is read as it stands, so after a dismiss or pause this always opens on the
        // first video.
        setupTutorialVideo(tutorialBinding)

        displayTutorialVideo(tutorialBinding)
        // A third dot exists in the layout but is hidden, because only two videos are wired.
        tutorialBinding.navIcon3.visibility = View.GONE
        tutorialBinding.videoTutorialPrevBtn.visibility = View.GONE
        tutorialBinding.videoTutorialNextBtn.visibility = View.VISIBLE
        tutorialBinding.tutorialCountDownText.visibility = View.VISIBLE

        tutorialBinding.videoTutorialNextBtn.setOnClickListener {
            onNextVideoTutorialClick(tutorialBinding)
        }
        tutorialBinding.videoTutorialPrevBtn.setOnClickListener {
            onPreviousVideoTutorialClick(tutorialBinding)
        }

        tutorialBinding.videoTutorialDismissBtn.setOnClickListener {
            onVideoTutorialDismiss(tutorialBinding)
        }

    }

    private fun stopTutorialVideo(tutorialBinding: VideoTutorialBinding) {
        tutorialBinding.videoTutorialDisplayView.stopPlayback()
    }

    private fun videoToBeDisplayed(tutorialBinding: VideoTutorialBinding): Uri {

        // Index 1 gets tutorial2 with a 12000 ms countdown. Every other index gets tutorial1 with
        // 17000 ms.
        if (videoTutorialBarCounter == 1) {

            resetTutorialTimeCounter(
                tutorialBinding,
                12000
            )
            return Uri.parse("android.resource://" +this.requireContext().packageName + "/" + R.raw.tutorial2)
        }

        resetTutorialTimeCounter(
            tutorialBinding,
            17000
        )
        return Uri.parse("android.resource://" +this.requireContext().packageName + "/" + R.raw.tutorial1)
    }

}
