package com.pelsarix.rallatro.utils.ui.base_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.telecom.TelecomManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.binding.RegistrationProfileBinding
import com.android.installreferrer.api.InstallReferrerClient
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.ProfilePreferences
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.flow.collectLatest

/**
 * Base class for registration-related fragments in the RallaTro application.
 * This class extends [RegistrationFragmentHiltBase] and provides common functionality and required UI components
 * for registration processes, such as the profile input views and the cancelled account deletion dialog.
 */
@AndroidEntryPoint
open class RegistrationFragment : RegistrationFragmentHiltBase() {
    /** Solid overlay view taken from the registration profile binding. */
    open var customView: View? = null
    /** View binding for the registration profile layout; null outside the view lifecycle. */
    private var binding: RegistrationProfileBinding? = null

    /** Indicates whether the user canceled account deletion and a related dialog should be shown. */
    private var canceledAccountDeletion = false

    /**
     * Safely accesses the binding for the registration profile.
     *
     * @return The [RegistrationProfileBinding] instance.
     * @throws NullPointerException if the binding is null (i.e., accessed outside of the view lifecycle).
     */
    val bindingBase get() = binding!!

    /**
     * Called after the fragment's view has been created and bindings are established.
     * This method initializes views, sets up data collectors, prepares UI elements,
     * handles specific states like cancelled account deletion, and restarts the notification service.
     * It also performs a final action to send the default dialer package.
     *
     * @param view The View returned by [onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a
     * previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The order matters: initViews fills the view properties that setupCollectors, setupViews
        // and customiseViews use. The hooks onViewsReady and onCustomiseReady run only after that
        // setup.
        super.onViewCreated(view, savedInstanceState)
        this.initViews()
        this.setupCollectors()
        this.setupViews()
        this.customiseViews()
        this.onViewsReady()
        // The flag is read once in onCreate and never cleared, so this dialog appears again each
        // time the view of this instance is recreated.
        this.showCancelledDeletionDialog()
        this.restartNotificationService()
        this.onCustomiseReady()
        this.saveDefaultDialerPackage()
    }

    /**
     * Hook method called from [onRequestFinished] before moving to the next fragment.
     * Default implementation is empty, intended to be overridden by subclasses if needed.
     */
    open fun onSetupDone(){}

    /**
     * Hook called from [onRequestFinished] once the install referrer is registered, before
     * [onSetupDone]. Default implementation is empty.
     */
    open fun completeRegistration(){}

    /**
     * Assigns the views of the registration profile binding to the base fragment's view properties:
     * - Input container, subtitle and date of birth input field
     * - Gender selection group and options
     * - Marital status group and options
     * - City input field
     * - Progress bar, submit button, no internet text and overlays
     */
    open fun initViews() {
        // Initializing input container, subtitle and date views
        this.clUpdateProfile = bindingBase.clInput
        this.tvSubtitleSecondary = bindingBase.tvSubtitleSecondary
        this.dobTextInput = bindingBase.etDate
        this.etLayoutDate = bindingBase.etLayoutDate

        // Initializing gender-related views
        this.genderLayout = bindingBase.genderLayout
        this.genderGroup = bindingBase.genderGroup
        this.rbMale = bindingBase.male
        this.rbFemale = bindingBase.female

        // Initializing marital status-related views
        this.maritalStatusLayout = bindingBase.maritalStatusLayout
        this.maritalGroup = bindingBase.maritalStatusGroup
        this.rbSingle = bindingBase.single
        this.rbMarried = bindingBase.married

        // Initializing city-related views
        this.etCity = bindingBase.etCity
        this.etLayoutCity = bindingBase.etLayoutCity

        // Initializing submission and state views
        this.progressBar = bindingBase.progressBar
        this.btnSubmit = bindingBase.btnSubmit
        this.tvNoInternet = bindingBase.tvNoInternet
        this.viewOverlay = bindingBase.viewOverlay

        // This is assigned last. Subclasses that override initViews without calling super leave
        // customView null.
        this.customView = bindingBase.viewOverlaySolid
    }

    /**
     * This method is called after the views have been initialized and is intended to be overridden by subclasses.
     */
    open fun onViewsReady() {}

    /**
     * Shows a dialog telling the user that the account deletion was cancelled,
     * if the fragment was opened with the canceledAccountDeletion argument set.
     */
    private fun showCancelledDeletionDialog() {
        if (!canceledAccountDeletion) {
            return
        }
        // With no attached activity, no dialog is built and nothing is shown.
        val dialog: Dialog? = activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.delete_account_cancellation_title)
            builder.setMessage(R.string.delete_account_cancellation_message)
            // The button only closes the dialog and triggers no other action.
            builder.setPositiveButton(R.string.delete_account_dismiss) { dialogInterface, _ -> dialogInterface.dismiss() }
            builder.create()
        }
        dialog?.show()
    }

    /**
     * Sends the package name of the current default dialer application to the view model
     * with the "REGISTRATION" event.
     */
    open fun saveDefaultDialerPackage(){
        (context?.getSystemService(Context.TELECOM_SERVICE) as TelecomManager?)?.defaultDialerPackage?.let { packageName ->
            viewModel.updateAdViewTriggerEvent("REGISTRATION", packageName)
        }
    }

    /**
     * Called when the registration request has finished.
     * Unless the view model reports the profile as incomplete, the profile preference is
     * updated with `false`. It then registers the install referrer, completes the registration,
     * invokes [onSetupDone] and moves to the next fragment.
     * Includes a try-catch block to handle potential [IllegalArgumentException] exceptions.
     */
    override fun onRequestFinished(){
        // An IllegalArgumentException stops the remaining steps. For example, a throw while
        // registering the referrer skips completeRegistration, onSetupDone and navigation. The
        // exception is only printed and not rethrown.
        try {
            // The preference is only ever cleared here. An incomplete profile leaves the stored
            // value as it was rather than setting it to true.
            if (!viewModel.isProfileIncomplete) {
                ProfilePreferences.setProfileIncomplete(context, false)
            }

            this.registerInstallReferrer()
            this.completeRegistration()
            this.onSetupDone()
            this.moveToNextFragment()
        } catch (e: IllegalArgumentException){
            e.printStackTrace()
        }
    }
    /**
     * Registers the install referrer information with the view model.
     * This method builds an [InstallReferrerClient] and passes it to the
     * `trackInstallReferrer` method of the view model.
     */
    open fun registerInstallReferrer() {
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        viewModel.trackInstallReferrer(referrerClient)
    }
    /**
     * Callback triggered when the registration date is available.
     * Subclasses can override this method to perform actions based on the user's registration date.
     *
     * @param registrationDate The registration date of the user, or `null` if not available.
     */
    open fun onRegistrationDateReceived(registrationDate: Date?) {}

    /**
     * Restarts the RallaTro notification service through [baseForegroundServiceUtils].
     */
    open fun restartNotificationService() {
        // Using the application context keeps this call independent of this fragment's activity.
        // requireContext throws if the fragment is not attached.
        baseForegroundServiceUtils.restartRallaTroNotificationService(requireContext().applicationContext, true)
    }

    /**
     * Configures the city selection options for the user.
     * This method checks if backend-managed cities and interests are enabled. If not,
     * it retrieves the list of cities and their corresponding values from string resources,
     * sets them, and sets up the city popup to show the cities dialog.
     */
    open fun setupCityOptions() {
        // resources needs an attached fragment, so a call while detached does nothing.
        if (isAdded) {
            // A missing configuration counts as backend lists disabled and falls back to the
            // static list.
            val isBackendEnabled = viewModel.getRallaTroConfiguration()?.backendCitiesAndInterestsEnabled ?: false
            if (!isBackendEnabled) {
                // Fallback to static city list
                val cities = resources.getStringArray(R.array.cities_array)
                this.cities = cities

                val citiesValues = resources.getStringArray(R.array.cities_array_values)
                this.citiesValues = citiesValues

                // With backend lists enabled, no city options or popup are set up here.
                setupCityPopup { showCitiesDialog() }
            }
        }
    }

    /**
     * Sets up the data collector for the configuration state flow.
     *
     * This method collects the `configurationState` flow from the ViewModel in the
     * view's lifecycle scope. Loading states are ignored, and it reacts to:
     * - `SuccessResult`: calls `onDataLoaded()` and passes the registration date of the
     *   configuration to `onRegistrationDateReceived()`.
     * - `ErrorResult`: calls `onHidden()`.
     */
    override fun setupCollectors(){
        super.setupCollectors()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.configurationState
                .collectLatest { state ->
                    when (state) {
                        is ApiResult.LoadingResult -> {}
                        is ApiResult.SuccessResult -> {
                            onDataLoaded()
                            // A success without data still calls onRegistrationDateReceived,
                            // passing null.
                            onRegistrationDateReceived(state.data?.registrationDate)
                        }
                        is ApiResult.ErrorResult -> {
                            // Errors go to the same onHidden hook that runs on pause and on view
                            // destruction.
                            onHidden()
                        }
                    }
                }
        }
    }

    /**
     * Hook method called when the fragment's view has been destroyed.
     * Default implementation is empty, intended to be overridden by subclasses for cleanup.
     */
    open fun cleanBinding(){}

    /**
     * This method is called when the configuration has been loaded successfully.
     * Subclasses should override this method to handle actions that need to be performed
     * after the data is available, such as updating the UI with the loaded information.
     */
    open fun onDataLoaded(){}

    /**
     * Callback method invoked when the fragment is paused, when its view is destroyed,
     * or when loading the configuration fails.
     * The default implementation in [RegistrationFragment] is empty.
     */
    open fun onHidden(){}

    /**
     * Hook method called to allow subclasses to perform additional UI customizations.
     */
    open fun customiseViews(){}

    /**
     * This method is called after all views have been initialized and when the customisation of the UI is ready to be performed.
     * Subclasses should override this method to add their specific UI setup logic.
     */
    open fun onCustomiseReady() {}

    /**
     * Hook to move to the next fragment. Default implementation is empty.
     */
    open fun moveToNextFragment() {}

    /**
     * Initializes the fragment and reads the canceledAccountDeletion flag from the arguments.
     * @param savedInstanceState The previously saved state, if any.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If the arguments or the key are missing, the flag stays false and no dialog is
            // shown.
            canceledAccountDeletion = it.getBoolean("canceledAccountDeletion", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflateBinding(inflater, container)
    }

    /**
     * This method is used to inflate the layout of the fragment.
     *
     * @param inflater: the inflater used to inflate the layout
     * @param container: the container where the layout should be added.
     * @return Returns the inflated view.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = RegistrationProfileBinding.inflate(inflater, container, false)
        return bindingBase.root
    }

    /**
     * Called when the fragment's view is being destroyed.
     * This method notifies the superclass, calls [onHidden] for view-specific cleanup,
     * sets the view-binding to null to prevent memory leaks, and then calls [cleanBinding]
     * for any additional binding-related cleanup.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // onHidden runs while the binding is still set. cleanBinding runs after it is nulled, so
        // overrides of cleanBinding must not use bindingBase.
        onHidden()
        binding = null
        cleanBinding()
    }

    /**
     * Called when the fragment is being paused.
     * Calls [onHidden] before proceeding with the standard pause operations.
     */
    override fun onPause() {
        // onHidden runs before the superclass pause handling.
        onHidden()
        super.onPause()
    }

    /**
     * Called when the fragment is resuming.
     * If the fragment is added, asks the view model to load the configuration.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            // The configuration is requested on every resume, not only the first one.
            viewModel.loadConfigurationAndData(false)
        }
    }

    /**
     * Sets up the views of the fragment.
     *
     * This makes the links in the secondary subtitle clickable and sets up the city options,
     * the date of birth picker, the gender and marital status listeners and the submit listener.
     */
    open fun setupViews(){
        // tvSubtitleSecondary is assigned in initViews, which onViewCreated calls before this
        // method.
        enableLinks(tvSubtitleSecondary)

        setupCityOptions()

        setupDobPicker()

        setupGenderListener()

        setupMaritalListener()

        setupSubmitListener()
    }

}
