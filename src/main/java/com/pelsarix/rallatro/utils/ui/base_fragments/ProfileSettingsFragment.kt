/*
 * Shows and submits a user's profile settings through a view binding whose root comes from
 * inflateBinding and whose child views initViews caches in fields. After the view is created,
 * setupCollectors starts collecting two flows from SettingsBaseViewModel, and setupViews checks
 * the cached user, either asking for a remote reload or passing control to moveToNextFragment. A
 * successful user load copies the user's fields into profileModel and the two switches; toggling a
 * switch then edits profileModel, which submitProfile hands to saveProfile. The save result drives
 * the progress bar and a toast, and then either an ad preload or the subclass hooks followed by
 * moveToNextFragment. Several open methods with empty bodies let subclasses supply navigation,
 * error handling and binding cleanup.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.logic.AdsManager
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.ProfileModel
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.ui.viewmodels.SettingsBaseViewModel
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.BalloonFactory
import com.pelsarix.rallatro.utils.utilities.InputValidator
import com.pelsarix.rallatro.utils.utilities.NetworkUtils
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.showAlignTop
import app.ui.binding.SettingsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
open class ProfileSettingsFragment : ProfileSettingsFragmentHiltBase() {

    /**
     * Used only after a successful save, and only when the user was not in the waiting-settings
     * state at load time.
     */
    @Inject lateinit var googleAdsLogic: AdsManager
    @Inject lateinit var permissionsUtils: PermissionsUtils
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Set by inflateBinding and cleared in onDestroyView, so bindingIntro only works between those
     * two calls.
     */
    private var binding: SettingsBinding? = null
    private lateinit var optionsLayout: ConstraintLayout
    private lateinit var btnSubmit: Button
    private lateinit var tvNoInternet: TextView
    private lateinit var infoIncoming: ImageView
    private lateinit var infoOutgoing: ImageView
    private lateinit var incomingSwitch: Switch
    private lateinit var outgoingSwitch: Switch
    private lateinit var progressBar: ProgressBar

    /**
     * Working copy of the profile: fillProfile fills it from the loaded user, the switch listeners
     * edit it, and submitProfile sends it unchanged to saveProfile.
     */
    var profileModel: ProfileModel = ProfileModel()
    /**
     * Captured in loadUser before the registration status is overwritten; it decides what a
     * successful save does next.
     */
    private var isWaitingSettings: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Logica necesara pentru a realiza legatura dintre layout si fragment
     * */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflateBinding(inflater, container)

    /**
     * Elibereaza resursa de referinta
     * */
    override fun onDestroyView() {
        super.onDestroyView()
        // cleanBinding runs before the reference is nulled, so a subclass override can still reach
        // the binding.
        cleanBinding()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * Init views
         * */
        initViews()
        /**
         * Setup observers
         * */
        setupCollectors()
        /**
         * Setup views
         * */
        setupViews()
    }

    /**
     * Runs on every resume, not only on the first, so the locked or unlocked layout follows
     * isInDefaultDialerAllowList each time the fragment comes back to the foreground.
     */
    override fun onResume() {
        /**
         * Configureaza view-urile
         * */
        configureViews()
        super.onResume()
    }

    /**
     * Runs after setupCollectors, so the collectors are already active when loadUser triggers a
     * remote load.
     */
    open fun setupViews() {
        /**
         * Realizeaza initial partea logica de pregatire a datelor din fragment
         * */
        loadUser()

        /**
         * Configurez insusi view-ul
         * */
        this.configureViews()
    }

    /**
     * Runs from setupViews and again from onResume, so it runs twice on first display. Every
     * listener is replaced rather than added, so repeated calls do not stack handlers.
     */
    private fun configureViews() {
        btnSubmit.setOnClickListener { onSubmitClicked() }

        // In this branch the switches are read-only and show loaded values, and their old
        // listeners stay attached. The info icons explain the locked state.
        if (PermissionsUtils.isInDefaultDialerAllowList(context)) {
            btnSubmit.setText(R.string.finish_intro_btn)
            infoIncoming.visibility = View.VISIBLE
            infoOutgoing.visibility = View.VISIBLE
            infoOutgoing.setOnClickListener { showOutgoingInfoTooltip() }
            infoIncoming.setOnClickListener { showIncomingInfoTooltip() }
            incomingSwitch.isEnabled = false
            outgoingSwitch.isEnabled = false
        }
        else {
            btnSubmit.setText(R.string.submit)
            btnSubmit.visibility = View.VISIBLE
            infoIncoming.visibility = View.GONE
            infoOutgoing.visibility = View.GONE
            incomingSwitch.isEnabled = true
            outgoingSwitch.isEnabled = true
            // These listeners are the only path by which user edits reach profileModel before a
            // submit.
            incomingSwitch.setOnCheckedChangeListener { _, isChecked ->
                profileModel.modeIncomingCall = isChecked
            }
            outgoingSwitch.setOnCheckedChangeListener { _, isChecked ->
                profileModel.modeOutgoingCall = isChecked
            }
        }

    }

    private fun onSubmitClicked() {
        submitProfile()
    }

    open fun onSubmitSuccess() {

    }

    open fun onSubmitFinished() {

    }

    /**
     * The login check comes first, so no save request is made for a logged-out user;
     * showRegistrationError shows a toast and calls the onError hook.
     */
    private fun submitProfile() {
        if(!viewModel.isLoggedIn) {
            showRegistrationError()
            return
        }

        val permissionsGranted = permissionsUtils.hasCorePermissions(context)

        // The result arrives on unitStateFlow, and the second collector in setupCollectors handles
        // it, not this method.
        viewModel.saveProfile(AdsStorage.load(requireContext()), isWaitingSettings, profileModel, permissionsGranted)
    }


    /**
     * Any exception while building or showing the balloon is swallowed, and a null balloon shows
     * nothing.
     */
    private fun showOutgoingInfoTooltip() {
        try {
            val tooltip = BalloonFactory.createBalloon(
                context,
                context?.getText(R.string.tooltip_info_settings).toString(), ArrowOrientation.BOTTOM, R.font.primary_font, true
            )
            if (tooltip != null) {
                infoOutgoing.showAlignTop(tooltip)
            }
        } catch (e: Exception) { }
    }

    private fun showIncomingInfoTooltip() {
        try {
            val tooltip = BalloonFactory.createBalloon(
                context,
                context?.getText(R.string.tooltip_info_settings).toString(), ArrowOrientation.BOTTOM, R.font.primary_font, true
            )
            if (tooltip != null) {
                infoIncoming.showAlignTop(tooltip)
            }
        } catch (e: Exception) { }
    }


    /**
     * Does nothing, including skipping onError, when the fragment is no longer attached to an
     * activity.
     */
    private fun showRegistrationError() {
        activity?.let {
            Toast.makeText(it.applicationContext, context?.resources?.getString(R.string.registration_problem), Toast.LENGTH_LONG).show()

            /**
             * Pregateste interfata UI pentru update failed
             * */
            onError()
        }
    }



    /**
     * Logica necesara pentru a realiza legatura dintre layout si fragment
     * */
    open fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        // Reads through bindingIntro, which throws if binding is null, so subclasses that override
        // inflateBinding must still set binding before initViews runs.
        return bindingIntro.root
    }

    /**
     * Asigura-te ca referinta binding-ului e eliberata
     * */
    open fun cleanBinding() {

    }

    /**
     * Initializeaza referintele
     * */
    open fun initViews() {
        // Copies each binding view into a lateinit field. Every later method uses these fields, so
        // this must run before setupViews or any collector touches a view.
        bindingIntro.run {
            this@ProfileSettingsFragment.optionsLayout = this.optionsLayout
            this@ProfileSettingsFragment.btnSubmit = this.btnSubmit
            this@ProfileSettingsFragment.tvNoInternet = this.tvNoInternet
            this@ProfileSettingsFragment.infoIncoming = this.infoIncoming
            this@ProfileSettingsFragment.infoOutgoing = this.infoOutgoing
            this@ProfileSettingsFragment.incomingSwitch = this.incomingSwitch
            this@ProfileSettingsFragment.outgoingSwitch = this.outgoingSwitch
            this@ProfileSettingsFragment.progressBar = this.progressBar
        }
    }

    val viewModel: SettingsBaseViewModel by viewModels()

    private fun loadUser() {
        /**
         * Obtine datele userului
         * */
        val user = viewModel.currentUser



        // Evaluated before the status is changed below; swapping the order would make it always
        // false.
        isWaitingSettings = user?.registrationStatus == RegistrationStatus.WAIT_SETTINGS_REGISTRATION.statusString
        // A user that is null, not REGISTERED, or missing a city goes down the reload path. For
        // example, a user with status REGISTERED and a null city still triggers loadRemoteUser and
        // updateUser.
        if (user?.registrationStatus != RegistrationStatus.REGISTERED.statusString || user.city == null) {
            clearState()

            // The local user is marked REGISTERED and saved through updateUser. A null user is
            // left alone and only the remote reload happens.
            user?.registrationStatus = RegistrationStatus.REGISTERED.statusString

            user?.let { viewModel.updateUser(it) }
        }
        else {
            /**
             * User-ul are registrationStatus == REGISTERED si city setat
             * */
            /**
             * Handle next fragment
             * */
            moveToNextFragment()
        }
    }

    /**
     * control for move to next fragment in other classes for abstraction
     * */
    open fun moveToNextFragment() { }

    /**
     * Configureaza profilul din datele userului
     * */
    private fun fillProfile(user: User) {
        /**
         * Activeaza dashboard-ul fragment
         * */
        showOptions(optionsLayout, btnSubmit, tvNoInternet)

        /**
         * Load data into profile model
         * */
        /**
         * Gender
         * */
        profileModel.gender = user.sex
        /**
         * Birthday
         * */
        profileModel.dob = user.dob
        /**
         * City
         * */

        if(InputValidator.isValid(user.city)) {
            profileModel.city = user.city
        }

        /**
         * Situation
         * */
        profileModel.maritalStatus = user.maritalStatus



        /**
         * modeIncomingCall
         * */
        profileModel.modeIncomingCall = applySwitchValue(user.modeIncomingCall, incomingSwitch)
        /**
         * modeOutgoingCall
         * */
        profileModel.modeOutgoingCall = applySwitchValue(user.modeOutgoingCall, outgoingSwitch)

        /**
         * modePostcall
         * */
        profileModel.modePostcall = applySwitchValue(user.modePostcall, null)
        /**
         * modeUnlock
         * */
        profileModel.modeUnlock = applySwitchValue(user.modeUnlock, null)
    }

    /**
     * Valoarea lipsa se considera activa
     * */
    private fun applySwitchValue(
        modeCall: Boolean?,
        callSwitch: Switch?
    ): Boolean {
        // A missing mode counts as enabled: null gives true, while false stays false. Setting
        // isChecked fires any attached change listener, which writes the same value back into
        // profileModel.
        val value = modeCall ?: true
        // Passing null, as done for the postcall and unlock modes, updates only the model and no
        // widget.
        callSwitch?.isChecked = value
        return value
    }

    /**
     * The reloaded user arrives through userStateFlow and reaches fillProfile in the first
     * collector.
     */
    private fun clearState() {
        viewModel.loadRemoteUser()
    }

    /**
     * Afiseaza mesajul de update reusit
     * */
    private fun showUpdateSuccess(context: Context?) {
        // Uses the activity as the toast context but reads the text from the passed context; a
        // null context gives a toast with no text.
        activity?.let { Toast.makeText(it, context?.getText(R.string.update_success), Toast.LENGTH_SHORT).show() }
    }

    /**
     * Activeaza dashboard-ul fragment
     * */
    fun showOptions(layoutUpdateProfile: ConstraintLayout?, button: Button?, layoutNoInternet: TextView?) {
        // Shows the form and the submit button and hides the offline message, which is the reverse
        // of what handleLoadError does.
        layoutUpdateProfile?.visibility = View.VISIBLE
        button?.visibility = View.VISIBLE
        layoutNoInternet?.visibility = View.GONE

        if(layoutUpdateProfile?.visibility != View.VISIBLE) {
            layoutUpdateProfile?.visibility = View.VISIBLE
            button?.visibility = View.VISIBLE
            layoutNoInternet?.visibility = View.GONE
        }
    }

    /**
     * Update the UI
     * */
    open fun onError() {

    }

    /**
     * Ini observers
     * */
    open fun setupCollectors() {
        // Both collectors are tied to the view lifecycle, so they stop when the view is destroyed
        // and pause while it is below STARTED. collectLatest cancels an unfinished handler when a
        // newer state arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.userStateFlow.collectLatest {
                when (it) {
                    is ApiResult.LoadingResult -> { progressBar.visibility = View.VISIBLE }
                    is ApiResult.SuccessResult -> {
                        progressBar.visibility = View.GONE
                        // A success carrying no user only hides the progress bar and leaves the
                        // form as it was.
                        val user = it.data
                        user?.let {
                            this@ProfileSettingsFragment.fillProfile(it)
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        progressBar.visibility = View.GONE
                        handleLoadError(it.errorCode, it.message)
                    }
                }
            }
        }

        // Tracks the save request that submitProfile starts. The submit button is hidden while
        // loading so a second tap cannot send another save.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.unitStateFlow.collectLatest {
                when (it) {
                    is ApiResult.LoadingResult -> {
                        btnSubmit.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    }
                    is ApiResult.SuccessResult -> {
                        btnSubmit.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        // Only IllegalArgumentException is caught, and the button and progress bar
                        // are already reset before this point.
                        try {
                            showUpdateSuccess(context)
                            // When the user was not waiting for settings, a save only shows the
                            // toast and preloads ads and stays on this screen. Otherwise the hooks
                            // run in the order finished, success, then navigation.
                            if(!isWaitingSettings) {
                                googleAdsLogic.preloadAds(context, false)
                            }
                            else {
                                onSubmitFinished()
                                onSubmitSuccess()
                                moveToNextFragment()
                            }
                       }
                        catch (ex: IllegalArgumentException) {
                            ex.printStackTrace()
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        btnSubmit.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                        handleSubmitError(it.errorCode, it.message)
                    }
                }
            }
        }
    }

    /**
     * Function for core response logic for errors
     * */
    fun handleSubmitError(errorCode: Int?, errorMessage: String?) {
        // Shows the server message as a long toast whenever an activity is attached; the code
        // switch below adds nothing to that.
        activity?.let { Toast.makeText(it.applicationContext, errorMessage, Toast.LENGTH_LONG).show() }

        when(errorCode)  {
            NetworkCodes.NETWORK_ERROR.code -> {



            }
            NetworkCodes.UNAUTHORIZED.code -> {

            }

            NetworkCodes.FORBIDDEN.code -> {

            }

            NetworkCodes.INTERNAL_SERVER_ERROR.code -> {

            }

            else -> {

            }
        }
    }

    /**
     * Function for core response logic for errors
     * */
    fun handleLoadError(errorCode: Int?, errorMessage: String?) {
        activity?.let {
            // NetworkUtils reports no connection as the string "Not". In that case the method
            // returns before the code switch. Either way the form and the button are hidden and
            // the offline text is shown.
            if(NetworkUtils.getNetworkStatus(it.applicationContext) == "Not") {
                optionsLayout.visibility = View.GONE
                btnSubmit.visibility = View.GONE
                tvNoInternet.visibility = View.VISIBLE
                return
            }
            else {
                optionsLayout.visibility = View.GONE
                btnSubmit.visibility = View.GONE
                tvNoInternet.visibility = View.VISIBLE
            }
        }

        // This switch is reached only when the network check did not return early, or when no
        // activity is attached.
        when(errorCode)  {
            NetworkCodes.NETWORK_ERROR.code -> {



            }
            NetworkCodes.UNAUTHORIZED.code -> {

            }

            NetworkCodes.FORBIDDEN.code -> {

            }

            NetworkCodes.INTERNAL_SERVER_ERROR.code -> {

            }

            else -> {

            }
        }
    }




    /**
     * Utility
     * */
    private val bindingIntro: SettingsBinding
        get() = this.binding!!
}
