/*
 * Backs a settings screen: it builds a User from a ProfileModel, sends it to the server, and on
 * success updates the locally stored user. Two StateFlows report progress: one for fetching the
 * remote user and one for the save. In saveProfile, the save state goes to loading, then the
 * server update runs. Only a successful update leads to recording a registration event or
 * preparing ad files again, then the local write. Registration events are posted on GlobalScope,
 * so they are not cancelled with this view model.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.ProfileModel
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.rallatro.repository.AdsFileManager
import app.data.repository.RegistrationEventsRepository
import app.data.repository.UserRepository

@HiltViewModel
class SettingsBaseViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userLogic: app.rallatro.repository.UserRepository,
    private val registrationEventsLogic: app.rallatro.repository.RegistrationEventsRepository,
    private val registrationEventsRepository: RegistrationEventsRepository,
    private val adsLogic: AdsFileManager
) : ViewModel() {
    /**
     * Holds LoadingResult until loadRemoteUser replaces it with whatever getRemoteUser returns.
     */
    private val mutableUserState = MutableStateFlow<ApiResult<User>>(ApiResult.LoadingResult())
    private val userState = mutableUserState.asStateFlow()

    /**
     * saveProfile sets this to LoadingResult at the start and to the server update result at the
     * end.
     */
    private val mutableUnitState = MutableStateFlow<ApiResult<Unit>>(ApiResult.LoadingResult())
    private val unitState = mutableUnitState.asStateFlow()

    val unitStateFlow: StateFlow<ApiResult<Unit>> get() = unitState

    val currentUser: User? get() = userRepository.getUser()

    val userStateFlow: StateFlow<ApiResult<User>> get() = userState

    val isLoggedIn: Boolean get() = userLogic.isUserRegistered()

    /**
     * Posts only when collection is enabled. An ErrorResult stores the event locally for a later
     * send, and a SuccessResult stores nothing. Any other result type is dropped without storing.
     */
    private fun sendRegistrationEvents(registrationEvents: RegistrationEvents) {
        GlobalScope.launch(Dispatchers.IO) {
            if (registrationEventsLogic.isCollectionEnabled()) {
                val registerResultEvent =
                    registrationEventsLogic.postEventTransactionKnown(listOf(registrationEvents))
                if (registerResultEvent is ApiResult.SuccessResult<*>) {
                    // sent to the server, nothing to store
                } else if (registerResultEvent is ApiResult.ErrorResult<*>) {
                    // keep the event locally so it can be sent later
                    registrationEventsRepository.insertRegistrationEvents(registrationEvents)
                }
            }
        }
    }

    /**
     * Starts from the stored user, or a new User when none is stored, and overwrites only the
     * profile fields plus modeUnlock. Other fields of the stored user carry over.
     */
    fun buildUserFromProfile(profileModel: ProfileModel): User {
        val user = currentUser ?: User()
        user.maritalStatus = profileModel.maritalStatus
        user.sex = profileModel.gender
        user.dob = profileModel.dob
        user.modeIncomingCall = profileModel.modeIncomingCall
        user.modeOutgoingCall = profileModel.modeOutgoingCall
        user.modePostcall = profileModel.modePostcall
        user.modeUnlock = true // unlock mode is always enabled
        return user
    }

    fun loadRemoteUser() {
        viewModelScope.launch(Dispatchers.IO) {
            mutableUserState.value = ApiResult.LoadingResult()
            val result = userLogic.getRemoteUser()
            mutableUserState.value = result
        }
    }

    fun saveProfile(
        uuid: String,
        isRecordEvent: Boolean,
        profileModel: ProfileModel,
        isShowLoading: Boolean
    ) {
        viewModelScope.launch {
            mutableUnitState.value = ApiResult.LoadingResult()
            val user = buildUserFromProfile(profileModel)
            val result = userLogic.updateUserInfo(user, uuid, "Settings")

            // On a non-success result, that result is published as is, and no event, ad
            // preparation or local write happens.
            if (result !is ApiResult.SuccessResult) {
                mutableUnitState.value = result
                return@launch
            }

            try {
                if (isRecordEvent) {
                    val registrationEvents = RegistrationEvents(
                        Date(), uuid,
                        "VIEW_MODES_SET"
                    )
                    sendRegistrationEvents(registrationEvents)
                    // A failure while printing ad files is swallowed so it cannot stop the local
                    // user update below.
                    try {
                        AdsStorage.printAdFiles()
                    } catch (e: Exception) {
                    }
                } else {
                    // Compares the four call modes of the stored user with those from the profile.
                    // With no stored user, modeUnlock compares null with true, so isSame is false
                    // and ad files are prepared.
                    val localUser = currentUser
                    val remoteUser = buildUserFromProfile(profileModel)
                    val isSame = localUser?.modeIncomingCall == remoteUser.modeIncomingCall &&
                            localUser?.modeOutgoingCall == remoteUser.modeOutgoingCall &&
                            localUser?.modePostcall == remoteUser.modePostcall &&
                            (localUser?.modeUnlock == remoteUser.modeUnlock)

                    if (!isSame) {
                        // modes changed, so the ad files are prepared again
                        adsLogic.prepareAdsFiles(true, isShowLoading)
                    }
                }

                // Marks the rebuilt user as registered and authorized before the local write. An
                // IllegalArgumentException in this try block skips the write, but the successful
                // server result is still published below.
                val u = buildUserFromProfile(profileModel)
                u.registrationStatus = RegistrationStatus.REGISTERED.statusString
                u.authorized = true
                updateUser(u)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }

            mutableUnitState.value = result
        }
    }

    /**
     * Writes only to the local repository; nothing is sent to the server here.
     */
    fun updateUser(user: User) {
        userRepository.updateUser(user)
    }
}
