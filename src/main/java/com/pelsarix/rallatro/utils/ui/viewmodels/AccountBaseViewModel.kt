/*
 * Backs account screens by exposing user, login, registration, profile, configuration, cities and
 * interests results as read-only StateFlows, each written from coroutines that call injected
 * repositories. The usual path starts at loadConfigurationAndData, which checks connectivity and,
 * when the stored configuration enables it, fetches cities and interests before handing off to
 * checkRegistrationStatus. checkRegistrationStatus either publishes the locally stored user or
 * starts a remote fetch, and it sets isProfileIncomplete. updateProfile reads that flag, so
 * checkRegistrationStatus must run first for the flag to match the stored user. updateProfile
 * sends the user remotely, may regenerate ads files, then rebuilds and saves the local user from a
 * ProfileModel.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.pelsarix.rallatro.utils.data.models.Cities
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.Interests
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.ProfileModel
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.rallatro.repository.AdViewTriggerRepository
import app.rallatro.repository.AdsFileManager
import app.rallatro.repository.ConfigurationRepository
import app.rallatro.repository.UserActionEventsRepository
import app.rallatro.repository.UserRepository as UserLogic
import app.data.repository.AdGroupRepository
import app.data.repository.CitiesService
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.InternetAndDownloadService
import app.data.repository.InterestsService
import app.data.repository.ReferralInvitationService
import app.data.repository.UserRepository

@HiltViewModel
class AccountBaseViewModel @Inject constructor(
    private val defaultUserRepository: UserRepository,
    private val userLogic: UserLogic,
    private val adsLogic: AdsFileManager,
    private val configurationRallaTroLogic: ConfigurationRepository,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val defaultDemoAdsRepository: AdGroupRepository,
    private val userActionEventsLogic: UserActionEventsRepository,
    private val adViewTriggerEventsLogic: AdViewTriggerRepository,
    private val defaultCitiesRepository: CitiesService,
    private val defaultInterestsRepository: InterestsService,
    private val defaultGenericRepository: InternetAndDownloadService,
    private val defaultReferralRepository: ReferralInvitationService
) : ViewModel() {


    /**
     * Starts as LoadingResult until checkRegistrationStatus or loadRemoteUser publishes a user.
     * loadConfigurationAndData also reports its connectivity, cities and interests failures here.
     */
    private val mutableUserState = MutableStateFlow<ApiResult<User>>(ApiResult.LoadingResult())
    val userState: StateFlow<ApiResult<User>> = mutableUserState.asStateFlow()

    private val mutableProfileUpdateState = MutableStateFlow<ApiResult<Unit>>(ApiResult.LoadingResult())
    val profileUpdateState: StateFlow<ApiResult<Unit>> = mutableProfileUpdateState.asStateFlow()

    private val mutableLoginState = MutableStateFlow<ApiResult<Unit>>(ApiResult.LoadingResult())
    val loginState: StateFlow<ApiResult<Unit>> = mutableLoginState.asStateFlow()

    private val mutableRegistrationState = MutableStateFlow<ApiResult<Unit>>(ApiResult.LoadingResult())
    val registrationState: StateFlow<ApiResult<Unit>> = mutableRegistrationState.asStateFlow()

    /**
     * Unlike the other flows, this one starts as a SuccessResult holding null, so observers see no
     * loading state until refreshConfiguration runs.
     */
    private val mutableConfigurationState = MutableStateFlow<ApiResult<ConfigurationRallaTro>>(ApiResult.SuccessResult(null))
    val configurationState: StateFlow<ApiResult<ConfigurationRallaTro>> = mutableConfigurationState.asStateFlow()

    private val mutableCitiesState = MutableStateFlow<ApiResult<Cities>>(ApiResult.LoadingResult())
    val citiesState: StateFlow<ApiResult<Cities>> = mutableCitiesState.asStateFlow()

    private val mutableInterestsState = MutableStateFlow<ApiResult<Interests>>(ApiResult.LoadingResult())
    val interestsState: StateFlow<ApiResult<Interests>> = mutableInterestsState.asStateFlow()


    /**
     * Set by checkRegistrationStatus to true only when the stored user's status equals
     * WAIT_PROFILE_REGISTRATION. updateProfile uses it to skip the ads check and to save
     * WAIT_INTERESTS_REGISTRATION instead of REGISTERED.
     */
    var isProfileIncomplete = false


    private fun refreshConfiguration() {
        viewModelScope.launch {
            mutableConfigurationState.value = ApiResult.LoadingResult()
            // The positional arguments are passed as they stand. The returned result, success or
            // error, replaces the loading value.
            val result = configurationRallaTroLogic.loadConfiguration(null, null, true, false)
            mutableConfigurationState.value = result
        }
    }

    /**
     * Forwards the flag to the events repository. Only updateProfile calls this, always with
     * false, and only for an incomplete profile.
     */
    private fun logUserAction(inPhoneAppEvent: Boolean) {
        userActionEventsLogic.setInPhoneAppState(inPhoneAppEvent)
    }


    fun loadRemoteUser() {
        // Runs on the IO dispatcher. Assigning MutableStateFlow.value is thread-safe, so both
        // writes can happen off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            mutableUserState.value = ApiResult.LoadingResult()
            mutableUserState.value = userLogic.getRemoteUser()
        }
    }

    fun getUser(): User? = defaultUserRepository.getUser()

    fun isUserRegisteredToday(registrationDate: Date?): Boolean {
        return defaultConfigurationRallaTroRepository.isUserRegisteredToday(registrationDate)
    }

    /**
     * Publishes the outcome of userLogic.logoutUser for the given uuid on loginState, preceded by
     * a loading value.
     */
    fun loadUserByUuid(uuid: String) {
        viewModelScope.launch {
            mutableLoginState.value = ApiResult.LoadingResult()
            val result = userLogic.logoutUser(uuid)
            mutableLoginState.value = result
        }
    }

    fun checkRegistrationStatus() {
        val user = getUser()
        // Computed from the stored user before any remote fetch, so a null user yields false.
        isProfileIncomplete = user?.registrationStatus == RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString

        // A locally stored, fully registered user with a city is used as is; otherwise it is fetched remotely
        if (user == null || user.registrationStatus != RegistrationStatus.REGISTERED.statusString || user.city == null) {
            loadRemoteUser()
        } else {
            mutableUserState.value = ApiResult.SuccessResult(user)
        }

        // Runs after the branch above, so the remote load may still be in flight while the user is
        // saved again and a configuration refresh starts.
        if (isProfileIncomplete) {
            user?.registrationStatus = RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString
            user?.let { saveUser(it) }
            refreshConfiguration()
        }
    }

    /**
     * Stops at the first failure and writes that error to userState. Example: with the flag
     * enabled, cities succeeding and loadInterests false, interests are skipped and
     * checkRegistrationStatus runs. With no stored configuration, both lists are skipped.
     */
    fun loadConfigurationAndData(loadInterests: Boolean) {
        viewModelScope.launch {
            val internetResult = defaultGenericRepository.checkInternetAvailability()
            // Any non-success result counts as failure, including a LoadingResult. A null message
            // falls back to the generic text.
            if (internetResult !is ApiResult.SuccessResult) {
                mutableUserState.value = ApiResult.ErrorResult(internetResult.message ?: "An unknown error occurred", errorCode = internetResult.errorCode)
                return@launch
            }

            // Read synchronously from the repository rather than from configurationState, so a
            // refresh that is still running is not awaited.
            val config = getRallaTroConfiguration()
            if (config?.backendCitiesAndInterestsEnabled == true) {
                val citiesResult = defaultCitiesRepository.getCities()
                mutableCitiesState.value = citiesResult
                // The cities flow receives the raw result before this check, so an error shows up
                // both there and on userState.
                if (citiesResult !is ApiResult.SuccessResult) {
                    mutableUserState.value = ApiResult.ErrorResult(citiesResult.message ?: "An unknown error occurred", errorCode = citiesResult.errorCode)
                    return@launch
                }


                if (loadInterests) {
                    val interestResult = defaultInterestsRepository.getInterests()
                    mutableInterestsState.value = interestResult
                    if (interestResult is ApiResult.SuccessResult) {
                        checkRegistrationStatus()
                    } else {
                        mutableUserState.value = ApiResult.ErrorResult(interestResult.message ?: "An unknown error occurred", errorCode = interestResult.errorCode)
                    }

                } else {
                    checkRegistrationStatus()
                }

            } else {
                checkRegistrationStatus()
            }
        }
    }

    fun sendReferralCode(sender: List<String>) {
        // Launched in GlobalScope, so the send is not cancelled when the ViewModel is cleared. Its
        // result is discarded.
        GlobalScope.launch {
            defaultReferralRepository.sendReferralInvitationForVerification(sender)
        }
    }

    fun getAdGroupPassword(): String? {
        return defaultDemoAdsRepository.getAdGroupPassword()
    }

    fun setAdGroupPassword(password: String) {
        defaultDemoAdsRepository.setAdGroupPassword(password)
    }

    fun getRallaTroConfiguration(): ConfigurationRallaTro? {
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
    }

    fun updateAdViewTriggerEvent(event: String, currentDialer: String) {
        adViewTriggerEventsLogic.updateAdViewTriggerEvent(event, currentDialer)
    }


    /**
     * Publishes on registrationState, not profileUpdateState. An IllegalArgumentException from
     * either local step is printed and swallowed, so a remote success is still published.
     */
    fun updateProfile(newUser: User, uuid: String, profileModel: ProfileModel, forceUpdate: Boolean) {
        viewModelScope.launch {
            mutableRegistrationState.value = ApiResult.LoadingResult()
            val result = userLogic.updateUserInfo(newUser, uuid, "Profile")
            // On remote failure the error is published and neither the ads files nor the local
            // user are touched.
            if (result !is ApiResult.SuccessResult) {
                mutableRegistrationState.value = result
                return@launch
            }
            try {
                if (!isProfileIncomplete) {
                    // Ads files are prepared again only when a targeting-relevant profile field changed
                    val currentUser = getUser()
                    // Compared before saveUser, so currentUser still holds the previous values.
                    // Example: a city changing from A to B triggers prepareAdsFiles(true,
                    // forceUpdate). With no stored user, any non-null new field counts as a
                    // change.
                    if (currentUser?.city != newUser.city ||
                            currentUser?.maritalStatus != newUser.maritalStatus ||
                            currentUser?.sex != newUser.sex ||
                            currentUser?.dob != newUser.dob ||
                            currentUser?.modeIncomingCall != newUser.modeIncomingCall ||
                            currentUser?.modeOutgoingCall != newUser.modeOutgoingCall ||
                            currentUser?.modePostcall != newUser.modePostcall ||
                            currentUser?.modeUnlock != newUser.modeUnlock ||
                            currentUser?.userInterests != newUser.userInterests
                    ) {
                        adsLogic.prepareAdsFiles(true, forceUpdate)
                    }
                } else {
                    logUserAction(false)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

            try {
                // Built from profileModel rather than from newUser. It starts from the stored
                // user, so fields that are not copied keep their stored values.
                val user = buildUserFromProfile(profileModel)
                user.registrationStatus = RegistrationStatus.REGISTERED.statusString
                // Example: with the flag true the saved status is WAIT_INTERESTS_REGISTRATION,
                // otherwise REGISTERED.
                if (isProfileIncomplete) {
                    user.registrationStatus = RegistrationStatus.WAIT_INTERESTS_REGISTRATION.statusString
                }
                user.authorized = true
                saveUser(user)
            } catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
            // Published last, so observers see completion only after the local save has been
            // attempted.
            mutableRegistrationState.value = result
        }
    }

    fun saveUser(user: User) {
        defaultUserRepository.updateUser(user)
    }

    /**
     * Only an OK response reads the referrer. endConnection runs after every setup response, but
     * not on service disconnection.
     */
    fun trackInstallReferrer(referrerClient: InstallReferrerClient) {
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        val response = referrerClient.installReferrer
                        val referrerUrl: String = response.installReferrer
                        // The referral sender is the value after the last '='
                        val sender = referrerUrl.split("=").lastOrNull()
                        // Example: "utm_source=abc" splits into ["utm_source", "abc"] and sends
                        // "abc". A string with no '=' is sent whole, and the literal "organic" is
                        // never sent.
                        if (sender != null && sender != "organic") {
                            sendReferralCode(listOf(sender))
                        }
                    }
                }
                referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {}
        })
    }


    fun buildUserFromProfile(profileModel: ProfileModel): User {
        // Mutates whatever getUser returns, or a new User when none is stored. The caller then
        // saves it through saveUser.
        val user = getUser() ?: User()
        user.maritalStatus = profileModel.maritalStatus
        user.sex = profileModel.gender
        user.dob = profileModel.dob
        user.modeIncomingCall = profileModel.modeIncomingCall
        user.modeOutgoingCall = profileModel.modeOutgoingCall
        user.modePostcall = profileModel.modePostcall
        // Always set to true, whatever the profile holds.
        user.modeUnlock = true
        user.city = profileModel.cityValue
        user.userInterests = profileModel.userInterests
        return user
    }

    /**
     * Publishes the outcome of userLogic.deleteUser for the given uuid on profileUpdateState,
     * preceded by a loading value.
     */
    fun loadUser(uuid: String) {
        viewModelScope.launch {
            mutableProfileUpdateState.value = ApiResult.LoadingResult()
            val result = userLogic.deleteUser(uuid)
            mutableProfileUpdateState.value = result
        }
    }

}
