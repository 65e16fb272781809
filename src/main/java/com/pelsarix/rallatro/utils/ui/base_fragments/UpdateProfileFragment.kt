/*
 * Base fragment for a profile-edit screen. It fetches the user, fills the form from it and sends
 * the edited profile back through the view model. Three view-model flows are collected: the
 * profile fetch, the update result and the city list. A fetched User is written into both the
 * views and the shared ProfileModel by the restore helpers. On submit the form is validated,
 * copied into `profile`, turned into a User and passed to the view model. `profile` and `calendar`
 * are shared state, written by the listeners, bindUser and submitProfile. Subclasses must assign
 * the lateinit views before calling setupCollectors or any setup method.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.text.InputType
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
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
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.specific_utils.BaseForegroundServiceUtils
import com.pelsarix.rallatro.utils.ui.viewmodels.AccountBaseViewModel
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.InputValidator
import com.pelsarix.rallatro.utils.utilities.NetworkUtils
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Open so a screen subclass can supply its views through the open properties and override the
 * listener setup, updateProfile and onRequestFinished. Hilt injects the lateinit helpers when the
 * fragment attaches.
 */
@AndroidEntryPoint
open class UpdateProfileFragment : HiltInjectedFragment() {

    // ── Profile ──────────────────────────────────────────────────────────────
    val viewModel: AccountBaseViewModel by viewModels()
    /**
     * Single mutable form state: the radio listeners, the date and city pickers, bindUser and
     * submitProfile all write into it, and updateProfile hands it to the view model.
     */
    var profile = ProfileModel()

    @Inject
    lateinit var permissionsUtils: PermissionsUtils

    @Inject
    lateinit var baseForegroundServiceUtils: BaseForegroundServiceUtils

    @Inject
    lateinit var googleAdsLogic : AdsManager



    // ── Dati in cache ────────────────────────────────────────────────────────
    lateinit var cities:       Array<String>   // traduzioni
    /**
     * Parallel to cities, so citiesValues[i] is the stored value whose display text is cities[i].
     * Both arrays are lateinit and only the cities collector assigns them, so reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var citiesValues: Array<String>   // value
    lateinit var interests:        Array<String>
    lateinit var interestsValues:  Array<String>

    open lateinit var clUpdateProfile: ConstraintLayout
    // ── Views ─────────────────────────────────────────────────────────────────
    open lateinit var tvSubtitleSecondary: TextView
    open lateinit var dobTextInput: TextInputEditText
    open lateinit var etLayoutDate: TextInputLayout
    open lateinit var genderGroup: RadioGroup
    open lateinit var genderLayout: TextInputLayout
    open lateinit var rbMale: RadioButton
    open lateinit var rbFemale: RadioButton
    open lateinit var maritalGroup: RadioGroup
    open lateinit var maritalStatusLayout: TextInputLayout
    open lateinit var rbSingle: RadioButton
    open lateinit var rbMarried: RadioButton
    open lateinit var etCity: TextInputEditText
    open lateinit var etLayoutCity: TextInputLayout
    /**
     * These optional views are nullable so a layout without them can leave them null; every use
     * either safe-calls them or checks for null first.
     */
    open var etInterests: TextInputEditText? = null
    open var imageViewStart: ImageView? = null
    open var imageViewEnd: ImageView? = null
    open var switchIncomingCall: Switch? = null
    open var switchOutgoingCall: Switch? = null

    open lateinit var btnSubmit: Button
    open lateinit var progressBar: ProgressBar
    open lateinit var tvNoInternet: TextView
    /**
     * Shown over the form while the profile fetch is loading.
     */
    open lateinit var viewOverlay: View

    // ── Calendario (riusato ad ogni open) ─────────────────────────────────────
    val calendar = Calendar.getInstance()

    // ══════════════════════════════════════════════════════════════════════════
    // SHOW LAYOUT
    // ══════════════════════════════════════════════════════════════════════════

    fun showLayout(
        layoutUpdateProfile: ConstraintLayout?,
        button: Button?,
        layoutNoInternet: TextView?
    ){
        // Shows the form and submit button and hides the no-internet text; a null argument is
        // simply skipped.
        layoutUpdateProfile?.visibility = View.VISIBLE
        button?.visibility = View.VISIBLE
        layoutNoInternet?.visibility = View.GONE

        if(layoutUpdateProfile==null || layoutUpdateProfile.visibility != View.VISIBLE) {
            layoutUpdateProfile?.visibility = View.VISIBLE
            button?.visibility = View.VISIBLE
            layoutNoInternet?.visibility = View.GONE
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // GENDER LISTENER
    // ══════════════════════════════════════════════════════════════════════════

    open fun setupGenderListener() {
        // Maps the checked id to the gender code kept in profile. Any other id, including -1 when
        // the group is cleared, stores an empty string.
        genderGroup.setOnCheckedChangeListener { _, checkedId ->
            val g = when (checkedId) {
                rbMale.id   -> "M"
                rbFemale.id -> "F"
                else        -> ""
            }
            profile.gender = g
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // MARITAL LISTENER
    // ══════════════════════════════════════════════════════════════════════════

    open fun setupMaritalListener() {
        // Same mapping for marital status: "single" or "married", and an empty string for any
        // other id.
        maritalGroup.setOnCheckedChangeListener { _, checkedId ->
            val m = when (checkedId) {
                rbSingle.id  -> "single"
                rbMarried.id -> "married"
                else         -> ""
            }
            profile.maritalStatus = m
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // SUBMIT LISTENER
    // ══════════════════════════════════════════════════════════════════════════

    open fun setupSubmitListener() {
        btnSubmit.setOnClickListener { submitProfile() }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // CITIES
    // ══════════════════════════════════════════════════════════════════════════

    fun setupCityPopup(showCitiesPopup: () -> Unit) {
        // TYPE_NULL keeps the soft keyboard from opening, so a city can only be chosen through the
        // popup that the click opens.
        etCity.inputType = InputType.TYPE_NULL
        etCity.setOnClickListener { showCitiesPopup() }
    }

    fun showCitiesDialog() {
        // indexOf gives -1 when no city has been chosen or the saved value is not in the list,
        // which opens the dialog with no item checked. For example, citiesValues ["a","b"] with
        // cityValue "b" pre-checks index 1.
        val checkedItem = citiesValues.indexOf(profile.cityValue)
        // Picking an item stores the value, not the translation, in profile.cityValue, shows the
        // translation in the field and closes the dialog.
        AlertDialog.Builder(context, R.style.AlertDialogRallatroTheme)
            .setTitle(getString(R.string.city_text_info))
            .setSingleChoiceItems(cities, checkedItem) { dialog, which ->
                profile.cityValue = citiesValues[which]
                etCity.setText(cities[which])
                dialog.dismiss()
            }
            .show()
    }


    // ══════════════════════════════════════════════════════════════════════════
    // INTERESTS
    // ══════════════════════════════════════════════════════════════════════════

    private fun setInterestsText(
        context: Context?,
        inputInterests: EditText?,
        userInterests: ArrayList<String>
    ): ArrayList<String> {
        // Shows only a count through the number_selected format string; for three interests the
        // argument is "3". The same list is returned unchanged.
        inputInterests?.setText(
            context?.resources?.getString(R.string.number_selected, userInterests.size.toString())
        )
        return userInterests
    }

    // ══════════════════════════════════════════════════════════════════════════
    // VALIDATION
    // ══════════════════════════════════════════════════════════════════════════

    fun validateCity(context: Context?, inputCity: EditText, inputLayoutCity: TextInputLayout): Boolean {
        // Whitespace-only text counts as empty. Disabling the error area on success also clears a
        // message left by an earlier failed check.
        if (inputCity.text.toString().trim().isEmpty()) {
            inputLayoutCity.error = context?.resources?.getString(R.string.err_msg_city)
            return false
        }
        inputLayoutCity.isErrorEnabled = false
        return true
    }

    fun validateDob(context: Context?, dob: TextInputEditText?, dobLayout: TextInputLayout?): Boolean {
        // A null field also fails, because the safe call yields null and isNullOrEmpty is true for
        // null.
        if (dob?.text.isNullOrEmpty()) {
            dobLayout?.error = context?.resources?.getString(R.string.err_msg_dob)
            return false
        }
        dobLayout?.isErrorEnabled = false
        return true
    }

    fun validateUser(context: Context?, user: User): Boolean {
        // Returns true after a toast when the built user lacks dob, sex or marital status, and
        // false when all three are set. updateProfile stops on true.
        if (user.dob == null || user.sex == null || user.maritalStatus == null) {
            activity?.let { Toast.makeText(it.applicationContext, context?.getText(R.string.registration_problem), Toast.LENGTH_SHORT).show() }
            return true
        }
        return false
    }

    fun validateMaritalStatus(context: Context?, maritalStatusGroup: RadioGroup?, maritalStatusLayout: TextInputLayout?): Boolean {
        // With a null group the comparison is null == -1, which is false, so a missing group
        // passes the check.
        if (maritalStatusGroup?.checkedRadioButtonId == -1) {
            maritalStatusLayout?.error = context?.resources?.getString(R.string.err_msg_mar_status)
            return false
        }
        maritalStatusLayout?.isErrorEnabled = false
        return true
    }

    fun validateGender(context: Context?, genderGroup: RadioGroup?, genderLayout: TextInputLayout?): Boolean {
        // A null group passes here too, for the same reason.
        if (genderGroup?.checkedRadioButtonId == -1) {
            genderLayout?.error = context?.resources?.getString(R.string.err_msg_gender)
            return false
        }
        genderLayout?.isErrorEnabled = false
        return true
    }

    // ══════════════════════════════════════════════════════════════════════════
    // DOB PICKER
    // ══════════════════════════════════════════════════════════════════════════

    open fun setupDobPicker() {
        // Writes the picked date into the shared calendar and profile.dob and shows it as
        // dd/MM/yyyy. The callback's month is zero-based like Calendar's, so it is set as given.
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month)
            calendar.set(Calendar.DAY_OF_MONTH, day)
            profile.dob = calendar.time
            dobTextInput.setText(SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(calendar.time))
        }
        dobTextInput.setOnClickListener {
            // The picker opens on the saved dob or, when there is none, on the same day thirty
            // years before today.
            calendar.time = profile.dob ?: Calendar.getInstance().apply { add(Calendar.YEAR, -30) }.time
            // maxDate set to now keeps future birth dates out. Before the dialog shows, the first
            // touchable view inside the picker is clicked.
            activity?.let {
                DatePickerDialog(it, listener, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
                ).apply { datePicker.maxDate = Date().time
                    (datePicker.touchables[0] as View).performClick()
                }.show()
            }
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // CITY — riapplica la traduzione al valore salvato
    // ══════════════════════════════════════════════════════════════════════════

    fun restoreCity(city: String?, inputCity: EditText?): String? {
        // Returns the saved value and shows its translation when the value is in citiesValues. An
        // unknown value clears the field and returns null, and so does a value that InputValidator
        // rejects.
        if (InputValidator.isValid(city)) {
            // Trova l’indice del value salvato e imposta la traduzione corrispondente
            val index = citiesValues.indexOf(city)
            if (index != -1) {
                inputCity?.setText(cities[index])
            } else {
                inputCity?.text?.clear()
                return null
            }
            return city
        }
        return null
    }

    // ══════════════════════════════════════════════════════════════════════════
    // RESTORE UTILS
    // ══════════════════════════════════════════════════════════════════════════

    fun restoreDob(dob: Date?, dobTextInput: EditText?, isUpdateFragment: Boolean): Date? {
        // The field is written only on the update screen and when it exists. The `!!` relies on
        // isValid accepting only non-null dates. The pattern uses the default locale, as the
        // picker listener does.
        return if (InputValidator.isValid(dob)) {
            if (isUpdateFragment && dobTextInput != null) {
                val df = SimpleDateFormat("dd/MM/yyyy")
                dobTextInput.setText(df.format(dob!!))
            }
            dob
        } else null
    }

    /**
     * Values other than "M" and "F" check no button but are still returned, so profile keeps them.
     */
    fun restoreGender(gender: String?, isMaleButton: RadioButton?, isFemaleButton: RadioButton?): String? {
        when (gender) {
            "M" -> isMaleButton?.isChecked = true
            "F" -> isFemaleButton?.isChecked = true
        }
        return gender
    }

    /**
     * Takes the married button first and the single button second; bindUser passes rbMarried,
     * rbSingle in that order.
     */
    fun restoreMaritalStatus(maritalStatus: String?, isMarriedButton: RadioButton?, isSingleButton: RadioButton?): String? {
        if (maritalStatus == "married" && isMarriedButton != null) isMarriedButton.isChecked = true
        if (maritalStatus == "single" && isSingleButton != null) isSingleButton.isChecked = true
        return maritalStatus
    }

    fun restoreCallMode(modeCall: Boolean?, callSwitch: Switch?): Boolean {
        // A null setting defaults to on, and the switch, if present, is set to match the returned
        // value.
        val mdCall = modeCall ?: true
        callSwitch?.isChecked = mdCall
        return mdCall
    }

    // ══════════════════════════════════════════════════════════════════════════
    // ERROR DISPLAY
    // ══════════════════════════════════════════════════════════════════════════

    fun showError(errorCode: Int?, errorMessage: String?) {
        // Chooses the toast text by code: the server's message for the custom-message code, the
        // no-network string for NETWORK_ERROR, and the internal-server-error string for any other
        // code, including null.
        activity?.let { act ->
            when (errorCode) {
                NetworkCodes.SERVICE_ERROR_WITH_CUSTOM_MESSAGE.code ->
                    Toast.makeText(act.applicationContext, errorMessage, Toast.LENGTH_LONG).show()
                NetworkCodes.NETWORK_ERROR.code ->
                    Toast.makeText(act.applicationContext, requireContext().resources.getString(R.string.err_msg_no_network), Toast.LENGTH_LONG).show()
                else ->
                    Toast.makeText(act.applicationContext, requireContext().resources.getString(R.string.err_msg_internal_server_error), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun showNetworkError(
        layoutUpdateProfile: ConstraintLayout?,
        button: Button?,
        layoutNoInternet: TextView?,
        errorCode: Int?
    ){
        // The button is first made visible. When an activity is attached, the form and button are
        // then hidden and the no-internet text is shown; with no activity, only the visible button
        // remains.
        button?.visibility = View.VISIBLE
        activity?.let { act ->
            if(NetworkUtils.getConnectionType(act.applicationContext) == "Not"){
                layoutUpdateProfile?.visibility = View.GONE
                button?.visibility = View.GONE
                layoutNoInternet?.visibility = View.VISIBLE
            } else {
                layoutUpdateProfile?.visibility = View.GONE
                button?.visibility = View.GONE
                layoutNoInternet?.visibility = View.VISIBLE
            }
        }
        when (errorCode) {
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

    fun showUpdateSuccess() {
        activity?.let { act ->
            Toast.makeText(act.applicationContext, context?.getText(R.string.update_success), Toast.LENGTH_SHORT).show()
        }
    }

    // ══════════════════════════════════════════════════════════════════════════
    // BIND USER  — compila i campi con i dati ricevuti dall’API
    // ══════════════════════════════════════════════════════════════════════════

    fun bindUser(user: User) {

        // The form is shown first because the userState success branch hides the submit button
        // before calling this method.
        showLayout(clUpdateProfile,btnSubmit,tvNoInternet)

        // Each restore helper updates the views and returns the value that profile should keep.
        profile.gender = restoreGender(user.sex, rbMale, rbFemale)

        profile.dob = restoreDob(user.dob, dobTextInput, true)
        // The calendar is synced with the user's dob because submitProfile reads profile.dob back
        // from calendar.time, not from the text field.
        user.dob?.let { calendar.time = it }
        profile.city = restoreCity(user.city, etCity)
        // cityValue takes the raw user.city even when restoreCity returned null for an unknown
        // value. In that case profile.city and profile.cityValue differ.
        if (user.city != null) profile.cityValue = user.city
        profile.maritalStatus = restoreMaritalStatus(user.maritalStatus, rbMarried, rbSingle)
        // The switches are used only when both exist; otherwise both modes default to on and no
        // view is touched.
        if (switchIncomingCall != null && switchOutgoingCall != null) {
            profile.modeIncomingCall = restoreCallMode(user.modeIncomingCall, switchIncomingCall)
            profile.modeOutgoingCall = restoreCallMode(user.modeOutgoingCall, switchOutgoingCall)
        } else {
            profile.modeIncomingCall = user.modeIncomingCall ?: true
            profile.modeOutgoingCall = user.modeOutgoingCall ?: true
        }
        profile.modePostcall = user.modePostcall ?: true
        // modeUnlock is set to true whatever the fetched user holds.
        profile.modeUnlock   = true
        profile.userInterests = user.userInterests
        setInterestsText(context, etInterests, user.userInterests)


    }

    // ══════════════════════════════════════════════════════════════════════════
    // FETCH / FORM
    // ══════════════════════════════════════════════════════════════════════════

    open fun onRequestFinished() {
    }

    /**
     * Validation short-circuits in the order dob, gender, marital status, city, so only the first
     * failing field shows its error.
     */
    fun submitProfile() {
        // Validazione in sequenza: si ferma al primo campo non valido
        if (!(validateDob(context, dobTextInput, etLayoutDate)
                    && validateGender(context, genderGroup, genderLayout)
                    && validateMaritalStatus(context, maritalGroup, maritalStatusLayout)
                    && validateCity(context, etCity, etLayoutCity))) return

        // profile.city takes the displayed translation, while cityValue, set by the dialog or
        // bindUser, holds the stored value.
        profile.city = etCity.text.toString()
        // The date comes from calendar, which the picker listener and bindUser keep in step with
        // the chosen dob.
        profile.dob  = calendar.time
        // The radio buttons are read again here; if neither is checked, the value already in
        // profile is kept.
        when {
            rbMale.isChecked    -> profile.gender = "M"
            rbFemale.isChecked  -> profile.gender = "F"
        }
        when {
            rbMarried.isChecked -> profile.maritalStatus = "married"
            rbSingle.isChecked  -> profile.maritalStatus = "single"
        }
        // Switch states are copied only for switches that exist; otherwise the values set by
        // bindUser stay.
        switchIncomingCall?.let { profile.modeIncomingCall = it.isChecked }
        switchOutgoingCall?.let { profile.modeOutgoingCall = it.isChecked }

        updateProfile(btnSubmit, progressBar)
    }

    open fun updateProfile(btnUpdateProfile: Button, progressBar: ProgressBar) {
        // A true result from validateUser means a required field is missing, so nothing is sent.
        val user = viewModel.buildUserFromProfile(profile)
        if (validateUser(context, user)) return

        val permissionsGranted = permissionsUtils.hasCorePermissions(context)
        // requireContext throws if the fragment is no longer attached when this runs.
        val selectedProducts = AdsStorage.readStoredValue(requireContext())

        // The outcome is not returned here; it arrives through registrationState, which
        // setupCollectors handles.
        viewModel.updateProfile(user, selectedProducts, profile, permissionsGranted)
    }

    // ══════════════════════════════════════════════════════════════════════════
    // UTILS
    // ══════════════════════════════════════════════════════════════════════════
    /** Abilita i link cliccabili. */
    fun enableLinks(textView: TextView) {
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Call this once per view, after the views are assigned. Each collector is tied to
     * viewLifecycleOwner and stops when the view is destroyed.
     */
    open fun setupCollectors() {
        // Registration / update state
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an older state when a newer one arrives.
            // Loading swaps the button for the spinner. Success calls the onRequestFinished hook,
            // and an error shows a toast through showError.
            viewModel.registrationState.collectLatest { state ->
                when (state) {
                    is ApiResult.LoadingResult<*> -> {
                        progressBar.visibility = View.VISIBLE
                        btnSubmit.visibility   = View.INVISIBLE
                    }
                    is ApiResult.SuccessResult<*> -> {
                        progressBar.visibility = View.GONE
                        btnSubmit.visibility   = View.VISIBLE
                        onRequestFinished()
                    }
                    is ApiResult.ErrorResult<*> -> {
                        progressBar.visibility = View.GONE
                        btnSubmit.visibility   = View.VISIBLE
                        showError(state.errorCode, state.message)
                    }
                }
            }
        }

        // User state (fetch profilo)
        viewLifecycleOwner.lifecycleScope.launch {
            // Profile fetch: the overlay covers the form while it loads. Every branch hides the
            // submit button; after a successful fetch, bindUser shows it again through showLayout.
            viewModel.userState.collectLatest { state ->
                when (state) {
                    is ApiResult.LoadingResult<*> -> {
                        progressBar.visibility = View.VISIBLE
                        btnSubmit.visibility   = View.GONE
                        viewOverlay.visibility = View.VISIBLE
                        tvNoInternet.visibility = View.GONE
                    }
                    is ApiResult.SuccessResult<*> -> {
                        progressBar.visibility = View.GONE
                        btnSubmit.visibility   = View.GONE
                        viewOverlay.visibility = View.GONE
                        state.data?.let { bindUser(it) }
                    }
                    is ApiResult.ErrorResult<*> -> {
                        progressBar.visibility = View.GONE
                        btnSubmit.visibility   = View.GONE
                        viewOverlay.visibility = View.GONE
                        // On a failed fetch, the form and button are replaced by the no-internet
                        // text whenever an activity is attached.
                        showNetworkError(clUpdateProfile,btnSubmit,tvNoInternet,state.errorCode)
                    }
                }
            }
        }

        // Cities
        viewLifecycleOwner.lifecycleScope.launch {
            // Only success is handled here, so loading and error states leave the previous arrays
            // in place.
            viewModel.citiesState.collectLatest { state ->
                if (state is ApiResult.SuccessResult) {
                    state.data?.citiesArray?.let { citiesArray ->
                        val citiesList       = arrayListOf<String>()
                        val citiesListValues = arrayListOf<String>()
                        // The two arrays stay index-aligned only while every entry has both a
                        // translation and a value, because a null is skipped in just one of the
                        // lists.
                        citiesArray.forEach { data ->
                            data.translation?.let { citiesList.add(it) }
                            data.value?.let       { citiesListValues.add(it) }
                        }
                        // The arrays are replaced on every successful emission, and the city click
                        // handler below is set again each time, replacing the previous one.
                        cities       = citiesList.toTypedArray()
                        citiesValues = citiesListValues.toTypedArray()

                        // Attiva il picker città
                        setupCityPopup { showCitiesDialog() }
                    }
                }
            }
        }
    }


}
