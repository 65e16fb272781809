/*
 * A fragment that collects an SMS verification code, either typed by the user or read
 * automatically through the Play services SMS Retriever, and sends it to the view model for
 * verification. onViewCreated binds the views, starts collecting the view model's result flow,
 * attaches listeners and then starts auto-read, which disables the inputs and registers
 * SmsReceiver once the retriever task succeeds. A received code fills the empty field and goes
 * through submit, and results come back through resultFlow to either onRegistrationResult or
 * showError. The shared flag smsAutoRead is null before auto-read starts, true while it is active
 * and false once hideAutoRegister has run, and it decides whether the receiver is unregistered,
 * whether the progress bar appears and whether an incoming code is used. Subclasses can supply
 * their own views through inflateBinding, initViews and cleanBinding, and react through the
 * onResetRegistration and onAccountDeletionCanceled hooks.
 */
package com.pelsarix.rallatro.utils.ui.base_fragments

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import databinding.SmsRegisterBinding

import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.receivers.SmsReceiver
import com.pelsarix.rallatro.utils.ui.viewmodels.SmsRegisterBaseViewModel
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.Task
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
open class SmsRegisterFragment2 : HiltSmsRegisterFragment2() {

    private var binding: SmsRegisterBinding? = null
    /**
     * Only valid between inflateBinding and onDestroyView; at any other time binding is null and
     * the !! throws.
     */
    fun getBinding(): SmsRegisterBinding = binding!!

    /**
     * These are open lateinit fields so a subclass can point them at its own views in initViews;
     * every setup method reads them, so they must be assigned first.
     */
    open lateinit var etSMS: TextInputEditText
    open lateinit var btnSubmit: Button
    open lateinit var btnReRegister: Button
    open lateinit var clAutoRegister: ConstraintLayout
    open lateinit var progressBar: ProgressBar
    open lateinit var etSmsLayout: TextInputLayout

    val viewModel: SmsRegisterBaseViewModel by viewModels()

    private val smsReceiver = SmsReceiver()
    /**
     * Replaced in onCreate when arguments exist; Bundle.getBoolean gives false for a missing key,
     * so a non-null Bundle without "autoReadSMS" turns auto-read off.
     */
    private var autoReadSms: Boolean? = true
    private var smsAutoRead: Boolean? = null
    /**
     * Set by submit and cleared by showError; while true, the 10-second timer in startAutoRead
     * leaves the auto-read state alone.
     */
    private var submitPending: Boolean = false

    private var accountDeletionCanceled : Boolean = false

    /**
     * Validates on every edit, but only when the watched view is etSMS; watchers attached to other
     * views do nothing.
     */
    private inner class SmsTextWatcher(private val view: View?) : TextWatcher {
        override fun afterTextChanged(editable: Editable) {
            when (view?.id) {
                etSMS.id -> validateSmsCode(etSMS, etSmsLayout)
            }
        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    /**
     * Called after binding is nulled in onDestroyView, so a subclass can drop its own view
     * references there.
     */
    open fun cleanBinding(){}

    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): View{
        binding = SmsRegisterBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    open fun initViews(){
        val v = getBinding()
        etSMS = v.etSMS
        btnSubmit = v.btnSubmit
        btnReRegister = v.btnReRegister
        clAutoRegister = v.clAutoRegister
        progressBar =  v.progressBar
        etSmsLayout = v.etSmsLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            autoReadSms = it.getBoolean("autoReadSMS")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflateBinding(inflater, container)
    }

    /**
     * The receiver is unregistered while smsAutoRead still reflects the auto-read state, before
     * the views are released.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterSmsReceiver()
        binding = null
        cleanBinding()
    }

    /**
     * Any pause ends auto-read. unregisterSmsReceiver only acts while smsAutoRead is true, so it
     * must run before hideAutoRegister sets the flag to false.
     */
    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
        enableInputs()
        smsAutoRead = hideAutoRegister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are assigned before anything else because the collectors, listeners and auto-read
        // all touch the lateinit fields.
        initViews()
        setupCollectors()
        setupViews()
        startAutoRead()
    }

    open fun setupCollectors() {
        // launchWhenStarted suspends collection while the view is stopped, and collectLatest
        // cancels a still-running handler when a newer result arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.resultFlow.collectLatest { result ->
                when(result) {
                    is ApiResult.LoadingResult -> {
                        // Nothing to do while loading
                    }
                    is ApiResult.SuccessResult -> {
                        // The success payload is a network status code; a null payload is ignored.
                        result.data?.let { onRegistrationResult(it) }
                    }
                    is ApiResult.ErrorResult -> {
                        showError(result.errorCode, result.message)
                    }
                }
            }
        }
    }

    open fun setupViews(){
        setupSmsField()
        setupSubmitClick()
        setupReRegisterClick()
    }

    open fun setupSmsField(){
        etSMS.setText("")
        etSMS.addTextChangedListener(SmsTextWatcher(etSMS))
    }

    open fun setupSubmitClick(){
        btnSubmit.setOnClickListener { onSubmitClicked(it) }
    }

    open fun setupReRegisterClick(){
        btnReRegister.setOnClickListener { onReRegisterClicked(it) }
    }



    open fun onResetRegistration(){

    }

    open fun onAccountDeletionCanceled(canceledAccountDeletion: Boolean){

    }

    /**
     * Each error code is mapped to a long toast. FORBIDDEN also resets the registration. The code
     * then always returns the screen to manual entry, even when the activity is gone and no toast
     * is shown.
     */
    private fun showError(errorCode: Int?, errorMessage: String?) {
        activity?.let { context ->
            when (errorCode) {
                NetworkCodes.UNAUTHORIZED.code -> {
                    Toast.makeText(
                        context.applicationContext,
                        getString(R.string.err_msg_wrong_sms_code),
                        Toast.LENGTH_LONG
                    ).show()
                }
                NetworkCodes.NETWORK_ERROR.code -> {
                    Toast.makeText(
                        context.applicationContext,
                        getString(R.string.err_msg_no_network),
                        Toast.LENGTH_LONG
                    ).show()
                }
                NetworkCodes.SERVICE_ERROR_WITH_CUSTOM_MESSAGE.code -> {
                    Toast.makeText(
                        context.applicationContext,
                        errorMessage,
                        Toast.LENGTH_LONG
                    ).show()
                }
                NetworkCodes.FORBIDDEN.code -> {
                    Toast.makeText(
                        context.applicationContext,
                        getString(R.string.err_msg_wrong_sms_code),
                        Toast.LENGTH_LONG
                    ).show()
                    resetRegistration()
                }
                else -> {
                    Toast.makeText(
                        context.applicationContext,
                        getString(R.string.err_server_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // The same order as in onPause: unregister while smsAutoRead may still be true, then mark
        // auto-read as over. Clearing submitPending lets a later submit start cleanly.
        progressBar.visibility = View.GONE
        unregisterSmsReceiver()
        enableInputs()
        smsAutoRead = hideAutoRegister()
        showKeyboard(etSMS)
        submitPending = false

    }

    /**
     * A status of 201 marks the account deletion as canceled, and any other code, such as 200,
     * does not.
     */
    private fun onRegistrationResult(networkCode: Int) {
        accountDeletionCanceled = networkCode == 201

        // On the auto-read path the auto-register panel is hidden first, and after one second the
        // progress bar appears and the hook runs. When the code was typed by hand, the hook runs
        // at once because submit already showed the progress bar.
        if(smsAutoRead == true) {
            clAutoRegister.visibility = View.INVISIBLE

            Handler(Looper.getMainLooper()).postDelayed({
                progressBar.visibility = View.VISIBLE
                onAccountDeletionCanceled(accountDeletionCanceled)
            }, 1000)

        } else {

            onAccountDeletionCanceled(accountDeletionCanceled)
        }
    }

    /**
     * Whitespace is stripped before sending, so "12 34" becomes "1234"; the number comes from
     * AdsStorage. Nothing is sent while the fragment has no context.
     */
    private fun submitSmsCode(){
        context?.let {
            viewModel.verifySmsCode(
                AdsStorage.getStoredNumber(it),
                etSMS.text.toString().replace("\\s".toRegex(), "")
            )
        }
    }

    // Reset registration
    private fun resetRegistration(){
        // The user is moved back to the WAIT_MSISDN_REGISTRATION status and saved through
        // updateUser2. The subclass hook runs whether or not a user exists.
        val user = viewModel.getUser()
        if(user != null){
            user.registrationStatus = RegistrationStatus.WAIT_MSISDN_REGISTRATION.statusString
            viewModel.updateUser2(user)
        }
        onResetRegistration()
    }


    // Validation

    fun validateSmsCode(inputSMS: EditText, inputLayoutSMS: TextInputLayout): Boolean {

        // trim with it <= ' ' removes spaces and control characters, so a field that holds only
        // whitespace counts as empty. The error is shown and focus and the keyboard go to the
        // field.
        if (inputSMS.text.toString().trim { it <= ' ' }.isEmpty()) {
            inputLayoutSMS.error = context?.resources?.getString(R.string.err_msg_smscode)
            showKeyboard(inputSMS)
            return false
        } else {
            inputLayoutSMS.isErrorEnabled = false
        }
        return true
    }

    private fun showKeyboard(input: View?) {
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        input?.requestFocus()
        imm?.showSoftInput(input, 0)
    }

    /**
     * Always returns false. Callers assign the result to smsAutoRead to record that auto-read has
     * ended.
     */
    private fun hideAutoRegister(): Boolean? {
        clAutoRegister.visibility = View.INVISIBLE
        return false
    }

    private fun onReRegisterClicked (view: View){
        // The user clicked on the re-register button
        resetRegistration()
    }

    private fun onSubmitClicked(view: View){
        submit()
    }

    /**
     * The receiver is only registered after the retriever task succeeds, and only if smsAutoRead
     * is still true by then, because the timer, a pause or an error may have ended auto-read
     * first.
     */
    private fun startSmsRetriever(etSms: EditText) {
        val client: SmsRetrieverClient? = activity?.let { SmsRetriever.getClient(it) }
        val task: Task<Void> = client?.startSmsRetriever()!!

        fun onSuccess(aVoid: Void?){
            if (smsAutoRead != true) return
            val onOtpReceived = object : SmsReceiver.OtpListener {
                override fun onTimeout() {

                }

                override fun onOtpReceived(otp: String) {
                    // An incoming code is used only when the field is empty and auto-read is still
                    // active, so anything the user typed is never overwritten.
                    if (etSms.text?.toString() == "" && smsAutoRead == true) {
                        etSms.setText(otp)
                        submit()
                    }
                }
            }

            smsReceiver.setOtpListener(onOtpReceived)

            // From API 33 on, a runtime receiver must declare its export flag. It is exported
            // because the broadcast comes from Play services, and SEND_PERMISSION limits senders
            // to holders of that permission.
            if (Build.VERSION.SDK_INT >= 33) {
                context?.registerReceiver(
                    smsReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null,
                    Context.RECEIVER_EXPORTED,
                )
            } else {
                context?.registerReceiver(
                    smsReceiver,
                    IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
            }
        }

        // If the retriever cannot start while auto-read is active, the screen falls back to manual
        // entry with the keyboard shown.
        fun onFail(exception: Exception){
            val message = "Failed to start sms retriever: ${exception.message}"
            if (smsAutoRead == true) {
                enableInputs()
                smsAutoRead = hideAutoRegister()
                showKeyboard(etSms)
            }
        }

        task.addOnSuccessListener { aVoid ->
            onSuccess(aVoid)

        }

        task.addOnFailureListener { exception ->

            onFail(exception)

        }

    }

    private fun submit() {
        // The flag is set before validation, so even an attempt that fails validation stops the
        // timer from ending auto-read until showError clears it.
        submitPending = true
        if (validateSmsCode(etSMS, etSmsLayout)) {
            // The progress bar is shown here only for manual entry. With auto-read it appears
            // later in onRegistrationResult, and with smsAutoRead null it does not appear at all.
            if (smsAutoRead == false) progressBar.visibility = View.VISIBLE
            submitSmsCode()
        }

    }

    private fun enableInputs() {
        etSMS.isEnabled = true
        btnSubmit.isEnabled = true
        btnReRegister.isEnabled = true
    }

    private fun disableInputs() {
        etSMS.isEnabled = false
        btnSubmit.isEnabled = false
        btnReRegister.isEnabled = false
    }

    private fun unregisterSmsReceiver() {
        // Only attempted while auto-read is active; an unregister of a receiver that was never
        // registered throws and is swallowed below.
        if (smsAutoRead == true) {
            try {
                context?.unregisterReceiver(smsReceiver)
            } catch (e: java.lang.Exception) {
                /*
                 * Do nothing. The "unregisterSmsReceiver()" method is also called in cases
                 * where the receiver was not registered.
                 */
            }
        }
    }

    private fun isPlayServicesAvailable(): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val googleApiAvailabilityResult = activity?.applicationContext?.let {
            googleApiAvailability.isGooglePlayServicesAvailable(
                it
            )
        }
        // A null result, which happens when there is no activity, is treated the same as SUCCESS,
        // so auto-read may still be attempted.
        return googleApiAvailabilityResult == null || googleApiAvailabilityResult == ConnectionResult.SUCCESS
    }

    /**
     * Auto-read starts only when Play services are available and the fragment was not told to skip
     * it. In every other case the panel is hidden and the keyboard opens for manual entry.
     */
    open fun startAutoRead(){
        if (isPlayServicesAvailable()) {
            if (autoReadSms == true) {
                smsAutoRead = true
                disableInputs()
                startSmsRetriever(etSMS)
                // Stop the smsReceiver after 10 seconds
                Handler(Looper.getMainLooper()).postDelayed({
                    // After 10000 ms with no submit pending, auto-read is abandoned: the receiver
                    // is dropped, the inputs are re-enabled and the keyboard is shown.
                    if (!submitPending) {
                        try {
                            unregisterSmsReceiver()
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                        enableInputs()
                        smsAutoRead = hideAutoRegister()
                        showKeyboard(etSMS)
                    }

                }, 10000)
            } else {
                smsAutoRead = hideAutoRegister()
                showKeyboard(etSMS)
            }
        } else {
            smsAutoRead = hideAutoRegister()
            showKeyboard(etSMS)
        }
    }
}
