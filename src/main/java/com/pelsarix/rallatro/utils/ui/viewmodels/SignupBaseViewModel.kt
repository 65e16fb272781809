/*
 * Drives the signup step. registerUser loads the configuration and runs the app version check,
 * then registers the user and saves them as the single local user. It reports progress through two
 * StateFlows. A blocked version is published on versionCheckFlow, while config failures and
 * registration outcomes go to registrationResponseFlow. Event logging and country code updates are
 * separate calls that go straight to their repositories.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.CountryCode
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.UserRegistrationResponse
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.ErrorResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.LoadingResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.SuccessResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.rallatro.repository.ConfigurationRepository
import app.rallatro.repository.RegistrationEventsRepository as RegistrationEventsLogic
import app.rallatro.repository.UserRepository as SmartAdUserLogics
import app.data.repository.CountryCodeRepository
import app.data.repository.RegistrationEventsRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository

@HiltViewModel
class SignupBaseViewModel @Inject constructor(
    private val registrationEventsLogic: RegistrationEventsLogic,
    private val defaultRegistrationEventsRepository: RegistrationEventsRepository,
    private val userLogic: SmartAdUserLogics,
    private val defaultUserRepository: UserRepository,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val configurationRallaTroLogic: ConfigurationRepository,
    private val defaultCountryCodeRepository: CountryCodeRepository
) : ViewModel() {

    /**
     * Both flows start as LoadingResult, so collectors see a loading state before any registration
     * attempt has run.
     */
    private val registrationResponseState = MutableStateFlow<ApiResult<UserRegistrationResponse>>(LoadingResult())
    val registrationResponseFlow: StateFlow<ApiResult<UserRegistrationResponse>> = registrationResponseState.asStateFlow()
    private val versionCheckState = MutableStateFlow<ApiResult<String>>(LoadingResult())
    val versionCheckFlow: StateFlow<ApiResult<String>> = versionCheckState.asStateFlow()

    /**
     * This must be assigned before registerUser, because it is sent to the server and stored in
     * the new User.
     */
    var msisdn: String = ""

    // Registration is refused while the installed version code is at or below the configured one.
    private suspend fun checkAppVersion(): ApiResult<String> {
        // versionCheckState is only ever set to LoadingResult here or to an ErrorResult by
        // registerUser, so a passing check leaves it at LoadingResult.
        versionCheckState.value = LoadingResult()
        val configuration = getRallaTroConfiguration()
        val appVersionCode: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // If package info is unavailable, the code falls back to 0, and then any non-negative
            // configured limit blocks registration (when a store URL exists).
            appVersionCode = AdsStorage.getPackageInfo()?.longVersionCode?.toInt() ?: 0
        } else {
            @Suppress("DEPRECATION")
            appVersionCode = AdsStorage.getPackageInfo()?.versionCode ?: 0
        }

        // The check is skipped if there is no stored configuration or no limit. A non-numeric
        // limit is swallowed by the catch below and also allows registration.
        configuration?.noRegistrationsAllowedVersion?.let { allowedVersion ->
            try {
                val intAllowedVersion = allowedVersion.toInt()
                // Example: a limit of "42" blocks app version 42 but allows 43.
                if (intAllowedVersion >= appVersionCode) {
                    // Without a store URL to send the user to, the block is dropped and
                    // registration proceeds.
                    val googleStoreURL = configuration.googleStoreURL ?: return SuccessResult(null)
                    return ErrorResult("Current version is not allowed to register", null, googleStoreURL)
                }
            } catch (_: NumberFormatException) {
            }
        }
        return SuccessResult(null)
    }

    /**
     * The arguments are passed as null, null, true, true. Only the returned result is used, by
     * registerUser, to detect a failed load.
     */
    suspend fun fetchConfiguration(): ApiResult<ConfigurationRallaTro> =
        configurationRallaTroLogic.loadConfiguration(null, null, true, true)

    fun getRallaTroConfiguration(): ConfigurationRallaTro? =
        defaultConfigurationRallaTroRepository.getRallaTroConfiguration()

    fun registerUser(uuid: String, name: String?, email: String?) {
        viewModelScope.launch {
            registrationResponseState.value = LoadingResult()
            // The configuration fetch comes before the version check, and the version error is
            // tested first. So a blocked version wins even when the fetch also failed, and
            // registrationResponseFlow then stays at LoadingResult.
            val configResult = fetchConfiguration()
            val versionCheckResult = checkAppVersion()
            if (versionCheckResult is ErrorResult) {
                versionCheckState.value = versionCheckResult
                return@launch
            }
            if(configResult is ErrorResult) {
                // If the error has no message, the code substitutes a generic text and keeps the
                // original error code.
                registrationResponseState.value = ErrorResult(configResult.message ?: "An Unknown error occurred", configResult.errorCode)
                return@launch
            }

            val result = userLogic.registerUser(msisdn, uuid, name, email)
            if (result is SuccessResult) {
                val token = result.data?.token
                // A null response body or a null flag counts as not whitelisted, which sends the
                // user to SMS verification instead of profile registration.
                val isAdvertiser = result.data?.isUserInWhiteList ?: false
                val regStatus = if (isAdvertiser) RegistrationStatus.WAIT_PROFILE_REGISTRATION else RegistrationStatus.WAIT_SMS_REGISTRATION
                val newUser = User(token, msisdn, null, null, null, null, null, true, regStatus.statusString)

                // Only one local user is kept. An existing record's id is copied onto the new User
                // so that updateUser targets that record instead of adding another.
                val currentUser = defaultUserRepository.getUser()
                if (currentUser == null) {
                    defaultUserRepository.insertUser(newUser)
                } else {
                    newUser.setId(currentUser.getId())
                    defaultUserRepository.updateUser(newUser)
                }
            }
            // Success or failure, the raw registration result is always published, after any local
            // save has finished.
            registrationResponseState.value = result
        }
    }

    fun logRegistrationEvent(registrationEvent: RegistrationEvents) {
        // This runs on the IO dispatcher in GlobalScope, so logging continues even after this
        // ViewModel is cleared. Nothing is sent or stored when collection is disabled.
        GlobalScope.launch(Dispatchers.IO) {
            if (!registrationEventsLogic.isCollectionEnabled()) return@launch
            when(registrationEventsLogic.postEventTransactionUnknown(registrationEvent)) {
                is SuccessResult -> {}
                is ErrorResult -> {
                    // Keep the event locally so it can be sent again later
                    defaultRegistrationEventsRepository.insertRegistrationEvents(registrationEvent)
                }
                is LoadingResult -> {}
            }
        }
    }

    fun updateCountryCode(countryCode: CountryCode) {
        defaultCountryCodeRepository.updateCountryCode(countryCode)
    }
}
