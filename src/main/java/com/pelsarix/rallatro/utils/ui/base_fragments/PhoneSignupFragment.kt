/*
 * Collects a phone number with a country picker, checks it, and sends it for registration through
 * SignupBaseViewModel, then updates the screen from the view model's result flows. onViewCreated
 * calls initViews to fill the lateinit view fields, then setupCollectors, then setupViews, so both
 * later steps can rely on those fields. A submit click runs submitMsisdn: it validates the input,
 * strips any country prefix, stores the full number in the view model, builds a request hash and
 * calls registerUser. The answer arrives on registrationResponseFlow, and the whitelist flag it
 * carries is stored so onResume can pass it to onWhiteListChecked again. Subclasses can swap the
 * layout and views through the open hooks.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SignupBaseBinding
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.CountryCode
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.ui.viewmodels.SignupBaseViewModel
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.NetworkUtils
import com.pelsarix.rallatro.utils.utilities.SignupEditText
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
open class PhoneSignupFragment : HiltPhoneSignupFragment() {

    /**
     * Throws when used before inflateBinding or after onDestroyView, because binding is null
     * outside that window. An override of inflateBinding must still set binding, since
     * setDefaultCountry, onSubmitClick, updateNetworkState and the text watcher read through this.
     */
    val bindingBase get() = binding!!
    private var binding: SignupBaseBinding? = null

    /**
     * Set to true only by a success result; checkWhiteList reads it together with
     * isUserInWhiteList to repeat the last answer on resume.
     */
    var isResultReceived = false
    var isUserInWhiteList = false
    /**
     * Assigned in initViews. Reading these earlier throws. onSubmitClick reads ccp and inputMsisdn
     * from bindingBase, not from these fields, so pointing them at other views does not change
     * what gets submitted.
     */
    open lateinit var ccp: CountryCodePicker
    open lateinit var inputMsisdn: SignupEditText
    open lateinit var btnSubmit: Button
    open lateinit var progressBar: ProgressBar

    /**
     * Called from the success branch in setupCollectors and from checkWhiteList. The default does
     * nothing.
     */
    open fun onWhiteListChecked(isUserInWhiteList: Boolean) {
    }

    private val viewModelLazy by viewModels<SignupBaseViewModel>()

    /**
     * Sets the preferred, current and default country to the same name code.
     */
    open fun setDefaultCountry() {
        bindingBase.ccp.setCountryPreference("PK")
        bindingBase.ccp.setCountryForNameCode("PK")
        bindingBase.ccp.setDefaultCountryUsingNameCode("PK")
    }

    fun getViewModel(): SignupBaseViewModel {
        return viewModelLazy
    }

    private fun onSubmitClick(view: View) {
        val ccp = bindingBase.ccp
        val inputMsisdn = bindingBase.inputMsisdn
        val inputLayoutMsisdn = bindingBase.inputLayoutMsisdn

        submitMsisdn(ccp, inputMsisdn, inputLayoutMsisdn)
    }


    /**
     * The dialog is only built while an activity is attached. Both dismissing and cancelling it
     * turn btnSubmit back on.
     */
    private fun buildOldVersionDialog(googleStoreURL: String) {
        val alertDialog: AlertDialog? = activity?.let {
            val builder = AlertDialog.Builder(it)
            builder.apply {
                setPositiveButton(R.string.signup_old_version_dialog_download) { di, i ->
                    openStoreUrl(googleStoreURL, di, i)
                }

                setNeutralButton(R.string.cancel) { dialog, id ->
                    cancelOldVersionDialog(dialog, id)
                }
                setTitle(R.string.signup_old_version_dialog_title)
                    .setMessage(R.string.signup_old_version_dialog_message)
            }
            builder.create()
        }
        alertDialog?.setOnDismissListener { it.onDialogDismissed() }
        alertDialog?.setOnCancelListener { it.onDialogCancelled() }

        alertDialog?.show()
    }

    private fun openStoreUrl(
        googleStoreURL: String,
        di: DialogInterface,
        i: Int,
    ) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(googleStoreURL)))
    }

    private fun cancelOldVersionDialog(
        dialogInterface: DialogInterface,
        i: Int,
    ) {
        dialogInterface.cancel()
    }


    /**
     * Re-enables submit after the old-version dialog closes.
     */
    private fun DialogInterface.onDialogDismissed() {
        btnSubmit.isEnabled = true
    }

    private fun DialogInterface.onDialogCancelled() {
        btnSubmit.isEnabled = true
    }

    /**
     * Hides the keyboard first. If validation fails, validateMsisdn has already shown the error
     * and nothing is sent.
     */
    private fun submitMsisdn(
        ccp: CountryCodePicker,
        inputMsisdn: SignupEditText,
        inputLayoutMsisdn: TextInputLayout,
    ) {
        hideKeyboard()

        if(!validateMsisdn(ccp, inputMsisdn, inputLayoutMsisdn)) {
            return
        }

        // Each removePrefix drops at most one match, in this order. With country code 92, the
        // input "00923001234567" loses "0" and then "092", which leaves "3001234567". The input
        // "923001234567" loses "92" and also gives "3001234567".
        val msisdnStr =
            stripCountryPrefix(inputMsisdn.text.toString(), ccp.selectedCountryCode.toString()).trim()

        // Hiding the button while the request runs keeps it from being pressed again. The result
        // collectors show it again on error.
        progressBar.visibility = View.VISIBLE
        btnSubmit.visibility = View.GONE

        // Country code plus local digits, for example "92" + "3001234567" = "923001234567".
        getViewModel().msisdn = ("${ccp.selectedCountryCode}${msisdnStr}").trim()

        activity?.applicationContext?.let { applicationContext ->
            val msisdn = getViewModel().msisdn
            val conf = getViewModel().getRallaTroConfiguration()

            // The integrity flag is null when no configuration is loaded. The callback passes the
            // hash and key, together with the device id, to registerUser. Its result comes back
            // through registrationResponseFlow.
            AdsStorage.generateRequestHash(
                applicationContext, msisdn, conf?.integrityCheckEnabled
            ) { requestHash, handleKey ->
                getViewModel().registerUser(
                    AdsStorage.getDeviceId(applicationContext),
                    requestHash,
                    handleKey
                )
            }
        }
    }

    private fun stripCountryPrefix(msisdn: String, selectedCountry: String): String {
        return msisdn
            .removePrefix("0")
            .removePrefix("00$selectedCountry")
            .removePrefix("0$selectedCountry")
            .removePrefix("$selectedCountry")
            .removePrefix("+$selectedCountry")
    }

    /**
     * When offline, hides the input area and the button and shows the no-internet text. When
     * online, it does the reverse. In both cases the progress bar is hidden.
     */
    private fun updateNetworkViews(
        countryCodeLayout: ConstraintLayout,
        button: Button,
        tvNoInternetStatus: TextView,
        progressBar: ProgressBar,
    ) {
        activity?.let {
            val context = it.applicationContext

            if (NetworkUtils.getConnectivityStatus(context) == NetworkUtils.getNotConnectedStatus()) {
                countryCodeLayout.visibility = View.GONE
                button.visibility = View.GONE
                tvNoInternetStatus.visibility = View.VISIBLE
            } else {
                countryCodeLayout.visibility = View.VISIBLE
                button.visibility = View.VISIBLE
                button.visibility = View.VISIBLE
                tvNoInternetStatus.visibility = View.GONE
            }

            progressBar.visibility = View.GONE
        }
    }

    private fun hideKeyboard() {
        val inputManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

        inputManager?.hideSoftInputFromWindow(
            activity?.currentFocus?.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * Focus is requested before showSoftInput, because the keyboard attaches to the focused view.
     * The window's soft input mode is also set to always visible and stays set for the activity
     * window.
     */
    private fun showKeyboard(view: View?) {
        val inputManager =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        view?.requestFocus()
        inputManager?.showSoftInput(view, 0)

        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
    }

    /**
     * Called from onResume, so a screen that comes back after a success result gets the stored
     * whitelist answer again.
     */
    open fun checkWhiteList() {
        if(isResultReceived) {
            onWhiteListChecked(isUserInWhiteList)
        }
    }

    open fun setupSubmitButton() {
        btnSubmit.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Opening the picker dialog moves the keyboard to its search field. Dismissing or cancelling
     * the dialog moves it back to the number field.
     */
    open fun setupCountryPicker() {
        val typeFace =
            ResourcesCompat.getFont(requireContext(), R.font.primary_font)

        ccp.setTypeFace(typeFace)
        setDefaultCountry()

        ccp.setDialogEventsListener(object :
            CountryCodePicker.DialogEventsListener {
            override fun onCcpDialogDismiss(dialogInterface: DialogInterface?) {
                showKeyboard(inputMsisdn)
            }

            override fun onCcpDialogOpen(dialog: Dialog?) {
                val editText: EditText? = dialog?.findViewById(R.id.editText_search)

                showKeyboard(editText!!)
            }

            override fun onCcpDialogCancel(dialogInterface: DialogInterface?) {
                showKeyboard(inputMsisdn)
            }
        })
    }

    /**
     * The watcher validates on every edit, so the error appears and clears while the user types.
     */
    open fun setupMsisdnInput() {
        inputMsisdn.addTextChangedListener(MsisdnTextWatcher(inputMsisdn))
        showKeyboard(inputMsisdn)
    }

    /**
     * Passes only for a country code that is not blank and a number of 1 to 20 ASCII digits. For
     * example, "3001234567" passes, while "300 1234" and "+923001234567" fail. A null ccp skips
     * the country check because the null chain is not equal to true. A null inputMsisdn gives the
     * text "null", which fails the digit match.
     */
    open fun validateMsisdn(
        ccp: CountryCodePicker?,
        inputMsisdn: SignupEditText?,
        inputLayoutMsisdn: TextInputLayout?,
    ): Boolean {
        val exp = Regex("\\d+")

        if (ccp?.selectedCountryCode?.toString()?.trim()?.isEmpty() != true) {
            val msisdnStr = inputMsisdn?.text.toString()

            if (msisdnStr.trim().isNotEmpty() && msisdnStr.length <= 20 && msisdnStr.matches(exp)) {
                inputLayoutMsisdn?.isErrorEnabled = false

                return true
            }
        }

        // On failure, the error text is shown and the keyboard returns to the number field.
        inputLayoutMsisdn?.error = requireContext().resources.getString(R.string.err_msg_msisdn)
        inputMsisdn?.let { showKeyboard(inputMsisdn) }

        return false
    }

    /**
     * Goes through inflateBinding so subclasses can supply their own layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflateBinding(inflater, container)
    }

    /**
     * cleanBinding lets subclasses release their own bindings after the base binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        cleanBinding()
    }

    /**
     * Both calls read views, so they depend on the view having been created.
     */
    override fun onResume() {
        checkWhiteList()
        updateNetworkState()

        super.onResume()
    }

    /**
     * initViews must run first, because the collectors and the setup methods use the lateinit
     * fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        setupCollectors()
        setupViews()
    }

    open fun cleanBinding() {
    }

    open fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        binding = SignupBaseBinding.inflate(inflater, container, false)

        return bindingBase.root
    }

    open fun initViews() {
        ccp = bindingBase.ccp
        inputMsisdn = bindingBase.inputMsisdn
        btnSubmit = bindingBase.btnSubmit
        progressBar = bindingBase.progressBar
    }

    /**
     * Records an event with the current time, the device id and the given name through the view
     * model.
     */
    open fun sendTransactionEvent(event: String) {
        val deviceId = AdsStorage.getDeviceId(context)
        val date = Date()

        val registrationEvent = RegistrationEvents(
            date,
            deviceId,
            event
        )

        getViewModel().logRegistrationEvent(registrationEvent)
    }

    /**
     * Collection runs only while the view lifecycle is at least STARTED and stops when the view is
     * destroyed.
     */
    open fun setupCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel().registrationResponseFlow.collectLatest { result ->
                when (result) {
                    // Loading...
                    is ApiResult.LoadingResult -> {
                        progressBar.visibility = View.VISIBLE
                        btnSubmit.visibility = View.GONE
                    }
                    // Success Result
                    is ApiResult.SuccessResult -> {
                        // The country code is saved only on success. The success branch leaves the
                        // progress bar and button visibility unchanged.
                        val countryCode = ccp.selectedCountryCode
                        if (countryCode != null) {
                            getViewModel().updateCountryCode(CountryCode(countryCode))
                        }
                        // Missing data counts as not whitelisted. The hook runs before the flags
                        // are stored.
                        val isUserInWhiteList = result.data?.isUserInWhiteList ?: false

                        onWhiteListChecked(isUserInWhiteList)
                        isResultReceived = true
                        this@PhoneSignupFragment.isUserInWhiteList = isUserInWhiteList
                    }
                    // Error Result
                    is ApiResult.ErrorResult -> {
                        progressBar.visibility = View.GONE
                        btnSubmit.visibility = View.VISIBLE

                        showErrorToast(result.errorCode, result.message)
                    }
                }
            }
        }

        // Only an error result that carries a store URL in data shows the update dialog. All other
        // results are ignored.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            getViewModel().versionCheckFlow.collectLatest { result ->
                if (result is ApiResult.ErrorResult) {
                    result.data?.let { storeUrl ->
                        btnSubmit.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE

                        buildOldVersionDialog(storeUrl)
                    }
                }

            }
        }
    }

    open fun setupViews() {
        setupCountryPicker()
        setupMsisdnInput()
        setupSubmitButton()
    }

    /**
     * Codes for service errors with a custom message, max subscriptions and a blacklisted number
     * show the server's message. Forbidden, network error and not found show local strings. Any
     * other code, including null, shows the internal-error string.
     */
    fun showErrorToast(errorCode: Int?, errorMessage: String?) {
        activity?.let {
            val context = it.applicationContext

            when (errorCode) {
                NetworkCodes.FORBIDDEN.code -> {
                    Toast.makeText(
                        context,
                        requireContext().resources.getString(R.string.err_msg_forbidden),
                        Toast.LENGTH_LONG
                    ).show()
                }
                NetworkCodes.NETWORK_ERROR.code -> {
                    Toast.makeText(
                        context, requireContext().resources.getString(R.string.err_msg_no_network),
                        Toast.LENGTH_LONG
                    ).show()
                }
                NetworkCodes.SERVICE_ERROR_WITH_CUSTOM_MESSAGE.code -> {
                    Toast.makeText(
                        context,
                        errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
                NetworkCodes.MAX_SUBSCRIPTIONS_NUMBER.code -> {
                    Toast.makeText(
                        context,
                        errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
                NetworkCodes.NOT_FOUND.code -> {
                    Toast.makeText(
                        context,
                        requireContext().resources.getString(R.string.err_msg_msisdn_not_found),
                        Toast.LENGTH_LONG
                    ).show()
                }
                NetworkCodes.BLACKLISTED_MSISDN.code -> {
                    Toast.makeText(
                        context,
                        errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
                else -> {
                    Toast.makeText(
                        context,
                        requireContext().resources.getString(R.string.err_msg_internal_server_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * The input area, the button and the no-internet text come from the base binding, while the
     * progress bar comes from the overridable field.
     */
    open fun updateNetworkState() {
        val countrycodeLayout = bindingBase.clInput
        val button = bindingBase.btnSubmit
        val tvNoInternetStatus = bindingBase.tvNoInternet

        updateNetworkViews(countrycodeLayout, button, tvNoInternetStatus, progressBar)
    }

    /**
     * Acts only when the watched view has the id input_msisdn, and then validates using the base
     * binding's views rather than the watched view.
     */
    private inner class MsisdnTextWatcher(private val view: View?) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            when (view?.id) {
                R.id.input_msisdn -> {
                    validateMsisdn(
                        bindingBase.ccp,
                        bindingBase.inputMsisdn,
                        bindingBase.inputLayoutMsisdn
                    )
                }
            }
        }
    }
}
