/*
 * Loads the interests list and saves the user's interests-step registration, publishing each
 * outcome through its own state flow. loadInterests checks connectivity, then reads the stored
 * configuration to choose between an empty success and a fetch from the interests service.
 * updateUserRegistration sends the user update. On success it marks the user authorized and stores
 * a registration status chosen by isSettingsRegistrationRequired, then publishes the raw response.
 * Both flows start as loading, so collectors see loading until the first call finishes.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.Interests
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.rallatro.repository.ConfigurationRepository
import app.rallatro.repository.UserRepository as UserInterface
import app.data.repository.InternetAndDownloadService
import app.data.repository.InterestsService
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository

@HiltViewModel
class InterestsBaseViewModel @Inject constructor(
    private val defaultUserRepository: UserRepository,
    private val userLogic: UserInterface,
    private val configurationRallaTroLogic: ConfigurationRepository,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val defaultInterestsRepository: InterestsService,
    private val defaultGenericRepository: InternetAndDownloadService
) : ViewModel() {
  /**
   * Holds the outcome of the last user update. Only updateUserRegistration writes it, even though
   * it is named for the internet.
   */
  private val internetStateFlow: MutableStateFlow<ApiResult<Unit>> =
      MutableStateFlow(ApiResult.LoadingResult<Unit>())
  private val internetState: StateFlow<ApiResult<Unit>> = internetStateFlow.asStateFlow()

  /**
   * Reset to loading at the start of every loadInterests call, so a repeated call shows progress
   * again.
   */
  private val interestsStateFlow: MutableStateFlow<ApiResult<Interests>> =
      MutableStateFlow(ApiResult.LoadingResult<Interests>())
  private val interestsState: StateFlow<ApiResult<Interests>> = interestsStateFlow.asStateFlow()

  val isRegistered
    get() = userLogic.isUserRegistered()

  /**
   * Re-read from the repository on every access; loadInterests copies it once into a local, so the
   * null check and the flag check use the same snapshot.
   */
  val configuration: ConfigurationRallaTro?
    get() = defaultConfigurationRallaTroRepository.getRallaTroConfiguration()

  fun loadInterests() {
    this.viewModelScope.launch {
      interestsStateFlow.value = ApiResult.LoadingResult()
      val internetResult = defaultGenericRepository.checkInternetAvailability()
      // Any result other than success, including loading, counts as offline: a NETWORK_ERROR error
      // is published and no fetch happens.
      if (internetResult !is ApiResult.SuccessResult) {
        interestsStateFlow.value =
            ApiResult.ErrorResult("NETWORK_ERROR", NetworkCodes.NETWORK_ERROR.code)
        return@launch
      }
      val configurationRallaTro = configuration
      // Interests come from the backend only when the configuration enables it
      if (configurationRallaTro == null || configurationRallaTro.backendCitiesAndInterestsEnabled != true) {
        // A success with a null payload stands for "no backend interests", so collectors must
        // handle a null Interests. A null enable flag counts as disabled, the same as false.
        interestsStateFlow.value = ApiResult.SuccessResult(null)
      } else {
        // The service's ApiResult is published unchanged, including its errors.
        interestsStateFlow.value = defaultInterestsRepository.getInterests()
      }
    }
  }

  fun getInterestsState(): StateFlow<ApiResult<Interests>> = interestsState

  fun getInternetState(): StateFlow<ApiResult<Unit>> = internetState

  val user: User?
    get() = defaultUserRepository.getUser()

  /**
   * Method that checks if the settings registration step is still required.
   *
   * @return true if the settings registration is required, false otherwise
   */
  fun isSettingsRegistrationRequired() = configurationRallaTroLogic.isConfigurationLoaded()

  /**
   * Sends the updated user information to the API and stores the new registration status
   * @param uuid the uuid sent along with the update
   * @param user the updated user information
   */
  fun updateUserRegistration(user: User, uuid: String) {
    viewModelScope.launch {
      internetStateFlow.value = ApiResult.LoadingResult()
      // The update is sent with the user, the uuid and the fixed string "Interests".
      val response = userLogic.updateUserInfo(user, uuid, "Interests")
      if (response is ApiResult.SuccessResult) {
        try {
          // The passed User object is changed in place, so callers holding it see the new
          // authorized flag and status.
          user.authorized = true
          // When isSettingsRegistrationRequired returns false the user is stored as REGISTERED;
          // when it returns true, as WAIT_SETTINGS_REGISTRATION.
          if (!isSettingsRegistrationRequired()) {
            user.registrationStatus = RegistrationStatus.REGISTERED.statusString
            defaultUserRepository.updateUser(user)
          } else {
            user.registrationStatus = RegistrationStatus.WAIT_SETTINGS_REGISTRATION.statusString
            defaultUserRepository.updateUser(user)
          }
        } catch (e: IllegalArgumentException) {
          e.printStackTrace()
        }
      }
      // Set after the local save, so a success reaches collectors only once the user is stored. An
      // error skips the save and passes straight through.
      internetStateFlow.value = response
    }
  }
}
