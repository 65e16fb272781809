/*
 * Shows a profile editing screen and wires up its inputs, the logout dialog, a two-step account
 * deletion dialog, a demo ads password field and info tooltips, with open hooks that subclasses
 * override. onCreateView inflates the view binding. onViewCreated then copies its views into
 * inherited fields and sets up collectors, listeners and customisations, in that order. Interest
 * choices live in profile.userInterests, which the multi-choice dialog edits directly and the
 * interests field shows as a count. Interest labels and values come either from string arrays or
 * from the interestsState flow. Three view-model flows drive the progress bar, error display and
 * navigation.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.descendants
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FragmentUpdateProfileBinding
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.BalloonFactory
import com.pelsarix.rallatro.utils.utilities.ConnectivityChecker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.showAlignTop
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

/**
 * Base fragment for updating the user profile, logging out and deleting the account.
 */
@AndroidEntryPoint
open class UpdateProfileFragment2 : AccountFragmentHiltBase() {

    /**
     * Set by initViews and read by setupLogoutListener, so the listener is attached only if
     * initViews assigned a view first.
     */
    open var logoutButton: TextView? = null
    open var deleteAccountButton: TextView? = null

    // For Demo Ads Password
    open lateinit var demoAdsPasswordLayout: ConstraintLayout // Password Logic Field
    /**
     * lateinit, so reading it before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var inputAdGroup: TextInputEditText
    open lateinit var adGroupButton: Button

    /**
     * Non-null only from inflateBindingView until onDestroyView.
     */
    private var binding: FragmentUpdateProfileBinding? = null

    /**
     * The !! makes any access outside that window throw NullPointerException, including from
     * cleanBinding, which runs after the binding is cleared.
     */
    val bindingBase: FragmentUpdateProfileBinding
        get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Subclasses can override inflateBindingView to use a different layout, as long as
        // bindingBase is set by the time initViews runs.
        return inflateBindingView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first, because the collectors and setup methods read the fields it
        // assigns, such as progressBar and etInterests.
        initViews()
        setupCollectors()
        setupViews()
        customiseViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance stays alive.
        binding = null
        cleanBinding()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The view model reloads configuration and data with the flag set to true on every resume,
        // not only the first one.
        if (isAdded) {
            viewModel.loadConfigurationAndData(true)
        }
    }

    // region Custom Methods
    open fun cleanBinding() {

    }

    open fun customiseViews() {

    }

    open fun initViews() {
        // Inherited fields are pointed at this layout's views here, so shared logic in the base
        // class works on them.
        clUpdateProfile = bindingBase.layoutUpdateProfile
        tvSubtitleSecondary = bindingBase.tvSubtitleSecondary
        dobTextInput = bindingBase.etDate
        etLayoutDate = bindingBase.etLayoutDate
        genderLayout = bindingBase.genderLayout
        genderGroup = bindingBase.genderGroup
        rbMale = bindingBase.male
        rbFemale = bindingBase.female
        maritalStatusLayout = bindingBase.maritalStatusLayout
        maritalGroup = bindingBase.maritalStatusGroup
        rbSingle = bindingBase.single
        rbMarried = bindingBase.married
        etCity = bindingBase.etCity
        etLayoutCity = bindingBase.etLayoutCity
        etInterests = bindingBase.etInterests
        progressBar = bindingBase.updateProgressBar
        switchIncomingCall = bindingBase.switchIncomingCall
        switchOutgoingCall = bindingBase.switchOutgoingCall
        btnSubmit = bindingBase.btnSubmit
        logoutButton = bindingBase.tvLogout
        deleteAccountButton = bindingBase.tvDeleteAccount
        imageViewStart = bindingBase.ivInfoStart
        imageViewEnd = bindingBase.ivInfoEnd

        // For Demo Ads Password
        demoAdsPasswordLayout = bindingBase.demoAdsPasswordLayout // Password Logic Field
        inputAdGroup = bindingBase.inputAdGroup
        adGroupButton = bindingBase.adGroupButton
        tvNoInternet = bindingBase.tvNoInternet
        viewOverlay = bindingBase.viewOverlay
    }

    open fun inflateBindingView(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUpdateProfileBinding.inflate(inflater, container, /* attachToParent = */ false)
        return bindingBase.root
    }

    open fun setupViews() {
        // Error clearers are attached to every nested input field under the whole update-profile
        // layout.
        setupErrorClearers(clUpdateProfile)
        setupCitiesAndInterests()
        setupDobPicker()
        setupGenderListener()
        setupMaritalListener()
        setupSubmitListener()
        setupLogoutListener()
        setupDeleteAccountListener()
        // setupDemoAdsControls is private, so a subclass that overrides setupViews without calling
        // super loses the tooltip and switch wiring.
        setupDemoAdsControls()
        setupDemoAdsSection()
    }

    /**
     * A field's error is cleared as soon as its text changes again, typed or set by a picker, for
     * every input field inside the container.
     */
    open fun setupErrorClearers(container: ViewGroup) {
        // descendants walks all nested views, not just direct children. Only TextInputLayouts that
        // have an editText get a listener, and turning isErrorEnabled off also removes the space
        // reserved for the error text.
        container.descendants.filterIsInstance<TextInputLayout>().forEach { layout ->
            layout.editText?.doAfterTextChanged { layout.isErrorEnabled = false }
        }
    }

    open fun setupCitiesAndInterests() {
        if (isAdded) {
            // Cities/Interests come from the string arrays unless the backend provides them
            val isBackendDataEnabled = viewModel.getRallaTroConfiguration()?.backendCitiesAndInterestsEnabled ?: false
            // When backend data is enabled, nothing is bound here and the interests field is
            // filled later by the interestsState collector.
            if (!isBackendDataEnabled) {
                // Set Default Values
                cities = resources.getStringArray(R.array.cities_array)
                // Labels and values are matched by index, so each values array must have the same
                // length and order as its label array for the dialogs to store the right value.
                citiesValues = resources.getStringArray(R.array.cities_array_values)
                interests = resources.getStringArray(R.array.interests_array)
                interestsValues = resources.getStringArray(R.array.interests_array_values)
                setupCityPopup { showCitiesDialog() }
                // The field first shows the count of interests already in the profile, for example
                // "2 selected" when two are stored.
                bindInterestsField(
                    context = context,
                    userInterests = profile.userInterests,
                    showInterestsPopup = { showInterestsDialog() }
                )
            }
        }
    }

    open fun setupDemoAdsSection() {}

    private fun setupDemoAdsControls() {
        // The click listener is set whatever the connectivity result, so the password can be
        // submitted in either branch.
        adGroupButton.setOnClickListener { view -> submitDemoAdsPassword(view) }
        // When the check returns true, the info icons are shown and both call switches are
        // disabled without change listeners. Otherwise the icons are hidden and the switches write
        // their state into profile.
        if (ConnectivityChecker.check(context)) {
            imageViewStart?.visibility = View.VISIBLE
            imageViewEnd?.visibility = View.VISIBLE
            imageViewEnd?.setOnClickListener {
                // Both icons show the same settings tooltip. Each anchors it above the icon that
                // was tapped.
                val balloon = BalloonFactory.createBalloon(
                    context,
                    "${context?.getText(R.string.tooltip_info_settings)}",
                    ArrowOrientation.BOTTOM,
                    R.font.primary_font,
                    true
                )
                // A null balloon from the factory means nothing is shown.
                balloon?.let {
                    imageViewEnd?.showAlignTop(it)
                }
            }
            imageViewStart?.setOnClickListener {
                val balloon = BalloonFactory.createBalloon(
                    context,
                    "${context?.getText(R.string.tooltip_info_settings)}",
                    ArrowOrientation.BOTTOM,
                    R.font.primary_font,
                    true
                )
                balloon?.let {
                    imageViewStart?.showAlignTop(it)
                }
            }
            switchIncomingCall?.isEnabled = false
            switchOutgoingCall?.isEnabled = false
        } else {
            imageViewStart?.visibility = View.GONE
            imageViewEnd?.visibility = View.GONE
            switchIncomingCall?.isEnabled = true
            switchOutgoingCall?.isEnabled = true
            // The listeners copy the toggle state into profile straight away. The value is not
            // applied anywhere in this class.
            switchIncomingCall?.setOnCheckedChangeListener { _, isChecked ->
                profile.modeIncomingCall = isChecked
            }
            switchOutgoingCall?.setOnCheckedChangeListener { _, isChecked ->
                profile.modeOutgoingCall = isChecked
            }
        }
    }

    // region Button Listeners
    open fun setupLogoutListener() {
        // The button stays disabled while the dialog is open, which stops a second dialog from
        // stacking. If activity is null no dialog is built and the button remains disabled.
        logoutButton?.setOnClickListener { view ->
            view.isEnabled = false
            // The cast holds because this listener is attached to logoutButton, which is a
            // TextView.
            showLogoutDialog(view as TextView)
        }
    }

    open fun setupDeleteAccountListener() {
        deleteAccountButton?.setOnClickListener { view ->
            view.isEnabled = false
            // false starts the flow at the first step of the deletion dialog.
            showDeleteAccountDialog(view as TextView, false)
        }
    }

    /**
     * Saves the demo ads password typed into [inputAdGroup].
     */
    private fun submitDemoAdsPassword(view: View) {
        try {
            // The text is passed as typed, including an empty string. Any Exception thrown by the
            // view model leads to the error toast instead of the success one.
            viewModel.setAdGroupPassword(inputAdGroup.text.toString())
            val msg = context?.resources?.getString(R.string.success_msg_demo_ads_password)
            Toast.makeText(
                context,
                msg,
                Toast.LENGTH_LONG
            ).show()
        } catch (e: Exception) {
            val errMsg = context?.resources?.getString(R.string.err_msg_demo_ads_password)
            Toast.makeText(
                context,
                errMsg,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun showDeleteAccountDialog(deleteAccountBtn: TextView, firstStepPassed: Boolean) {
        // activity?.let builds the dialog only while the fragment is attached to an activity;
        // otherwise dialog is null and the calls below do nothing.
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            // cancel() fires the cancel listener and then the dismiss listener, so the button is
            // re-enabled either way.
            builder.setNeutralButton(R.string.cancel) { dialog, _ -> dialog.cancel() }

            if (!firstStepPassed) {
                // The first step fills the configured deletion delay in days into the message.
                builder.setTitle(R.string.delete_account_title)
                builder.setMessage(
                    getString(
                        R.string.delete_account_message_first_step, "${
                            viewModel.getRallaTroConfiguration()?.daysToDelayAccountsDeletion
                        }"
                    )
                )
                // dismiss() fires this dialog's dismiss listener, which re-enables the button
                // while the second step is being shown.
                builder.setPositiveButton(R.string.delete_account_continue) { dialog, _ ->
                    dialog.dismiss()
                    // Move to second step of the dialog
                    showDeleteAccountDialog(deleteAccountBtn, true)
                }
            } else {
                builder.setTitle(R.string.delete_account_second_title)
                builder.setMessage(R.string.delete_account_message_second_step)
                // Confirming calls loadUser with the UUID stored in AdsStorage. The positive
                // button also dismisses the dialog, which re-enables the button.
                builder.setPositiveButton(R.string.delete_account_confirm) { _, _ ->
                    viewModel.loadUser(AdsStorage.getUuid(builder.context))
                }
            }

            builder.create()
        }
        // Dismiss and cancel listeners are set after the builder's create(), so they apply to this
        // dialog instance.
        dialog?.setOnDismissListener { deleteAccountBtn.isEnabled = true }
        dialog?.setOnCancelListener { deleteAccountBtn.isEnabled = true }
        dialog?.show()
    }

    private fun showLogoutDialog(logoutBtn: TextView) {
        val dialog = activity?.let {
            val builder = AlertDialog.Builder(it)
            // Confirming calls loadUserByUuid with the stored UUID, unlike deletion, which calls
            // loadUser.
            builder.setPositiveButton(R.string.yes) { _, _ ->
                viewModel.loadUserByUuid(AdsStorage.getUuid(builder.context))
            }

            builder.setNeutralButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            // The dialog has no negative button, only Yes and Cancel.
            builder.setTitle(R.string.logout_title).setMessage(R.string.logout_message)
            builder.create()
        }
        dialog?.setOnDismissListener { logoutBtn.isEnabled = true }
        dialog?.setOnCancelListener { logoutBtn.isEnabled = true }
        dialog?.show()
    }

    /**
     * Interests: Multi-selection dialog
     */
    private fun showInterestsDialog() {
        val builder =
            AlertDialog.Builder(context, R.style.AlertDialogRallatroTheme)
        // One flag per value, in label order. For example, values ["a","b","c"] with userInterests
        // ["c"] give [false, false, true].
        val checkedItems = interestsValues.map { profile.userInterests.contains(it) }
        try {
            builder.setTitle(getString(R.string.interests))
                // specifying the items in the list to be displayed
                .setMultiChoiceItems(
                    interests, checkedItems.toBooleanArray()
                ) { _, which, isChecked ->
                    if (isChecked) {
                        // profile.userInterests is changed on every tick.
                        // Closing the dialog without OK keeps those changes, and only the field's
                        // count text waits for OK.
                        profile.userInterests.add(interestsValues[which])
                    } else {
                        // which is the index of the tapped label, so the value at the same index
                        // is the one added or removed.
                        profile.userInterests.remove(interestsValues[which])
                    }
                }
                .setPositiveButton(getString(R.string.permissions_ok)) { _, _ ->
                    etInterests?.setText(
                        getString(
                            R.string.number_selected, profile.userInterests.size.toString()
                        )
                    )
                }
            // The IllegalStateException caught below covers getString failing when the fragment is
            // no longer attached.
            builder.show()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    private fun bindInterestsField(
        context: Context?,
        userInterests: ArrayList<String>,
        showInterestsPopup: () -> Unit
    ) {
        etInterests?.let {
            // The field shows the count of selected interests, not their names.
            it.setText(context?.resources?.getString(R.string.number_selected, userInterests.size.toString()))
        }
        // We set to no input
        etInterests?.inputType = 0
        // We display the popup window with the interests
        etInterests?.setOnClickListener {
            try {
                // The popup is passed in as a lambda, so callers choose which dialog opens.
                showInterestsPopup()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }
    // endregion

    // region Navigation
    open fun moveToSignUpFragment() {}
    // endregion

    // region API Fetchers Flow Listeners
    override fun setupCollectors() {
        // The super call keeps any collectors set up by the base class.
        super.setupCollectors()

        // launchWhenStarted on the view lifecycle pauses collection below STARTED and cancels it
        // when the view is destroyed. collectLatest drops an unfinished block when a newer state
        // arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.profileUpdateState.collectLatest {
                when (it) {
                    is ApiResult.LoadingResult -> {
                        progressBar.visibility = View.VISIBLE
                    }

                    is ApiResult.SuccessResult -> {
                        // A successful profile update shows the account deletion success message,
                        // then navigates.
                        val successMsg = getString(R.string.delete_account_success)
                        Toast.makeText(
                            context,
                            successMsg,
                            Toast.LENGTH_LONG
                        ).show()
                        try {
                            // moveToSignUpFragment does nothing here. Navigation exceptions thrown
                            // by subclass overrides are caught and only logged.
                            moveToSignUpFragment()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        // Only errors hide the progress bar; a success leaves it visible while
                        // navigation happens.
                        progressBar.visibility = View.GONE
                        showError(it.errorCode, it.message)
                    }

                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // loginState success navigates the same way but shows no toast.
            viewModel.loginState.collectLatest {
                when (it) {
                    is ApiResult.LoadingResult -> {
                        progressBar.visibility = View.VISIBLE
                    }

                    is ApiResult.SuccessResult -> {
                        try {
                            moveToSignUpFragment()
                        } catch (e: IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }

                    is ApiResult.ErrorResult -> {
                        progressBar.visibility = View.GONE
                        showError(it.errorCode, it.message)
                    }

                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Loading and error states of the interests request change nothing on screen.
            viewModel.interestsState.collectLatest {
                when (it) {
                    is ApiResult.LoadingResult -> {

                    }
                    is ApiResult.SuccessResult -> {
                        // A null payload or a null interests array leaves the current labels and
                        // values in place.
                        it.data?.let { responseInterests ->
                            responseInterests.interestsArray?.let { array ->
                                val interestsLabelsMutableList: MutableList<String> = mutableListOf()
                                val interestsValuesMutableList: MutableList<String> = mutableListOf()
                                // An entry whose translation or value is null is skipped in both
                                // lists.
                                array.forEach { interests ->
                                    val label = interests.translation ?: return@forEach
                                    val value = interests.value ?: return@forEach
                                    interestsLabelsMutableList.add(label)
                                    interestsValuesMutableList.add(value)
                                }
                                // Replacing both arrays before rebinding means the next dialog
                                // opens with the backend list.
                                interests = interestsLabelsMutableList.toTypedArray()
                                interestsValues = interestsValuesMutableList.toTypedArray()
                                // Rebinding refreshes the count text and replaces the click
                                // listener with one that opens the updated dialog.
                                bindInterestsField(
                                    context = context,
                                    userInterests = profile.userInterests,
                                    showInterestsPopup = { showInterestsDialog() }
                                )
                            }
                        }
                    }
                    is ApiResult.ErrorResult -> {

                    }
                    else -> Unit
                }
            }
        }
    }
    // endregion

    override fun onRequestFinished() {
        // Only IllegalArgumentException is caught here; other exceptions from either call are not.
        try {
            // If preloadAds() throws IllegalArgumentException, showUpdateSuccess() is skipped.
            googleAdsLogic.preloadAds(context, false)
            showUpdateSuccess()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    // endregion

}
