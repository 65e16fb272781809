/*
 * Tracks whether the menu should treat the user as still registered, through a boolean flow that
 * starts true. refreshRegistrationState first checks local registration. Only when that is true
 * does it fetch the remote user on the IO dispatcher. An unauthorized error sets the flow to
 * false, and any non-error result sets it back to true. Other errors leave it unchanged, and when
 * the user is not registered locally nothing changes.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.rallatro.repository.UserRepository as UserInterface
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository

/**
 * View model for the menu, tracking whether the registered user is still authorized
 *
 */
@HiltViewModel
class MenuBaseViewModel @Inject constructor(
    private val userLogic: UserInterface,
    private val userRepository: UserRepository,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository
) : ViewModel() {

  /**
   * Starts true, so the menu assumes registration until a remote check answers unauthorized.
   */
  private val mutableRegisteredState = MutableStateFlow(true)

  val configuration: ConfigurationRallaTro?
    get() = defaultConfigurationRallaTroRepository.getRallaTroConfiguration()

  val registeredState: StateFlow<Boolean> = mutableRegisteredState.asStateFlow()

  fun refreshRegistrationState() {
    // Checked synchronously on the caller's thread before any coroutine starts.
    val isUserRegistered = userRepository.isUserRegistered()
    if (isUserRegistered) {
      // The flow is updated from the IO dispatcher, since StateFlow accepts value updates from any
      // thread.
      viewModelScope.launch(Dispatchers.IO) {
        val result = userLogic.getRemoteUser()
        if (result is ApiResult.ErrorResult) {
          // Only an unauthorized response marks the user as no longer registered
          if (result.errorCode == NetworkCodes.UNAUTHORIZED.code) {
            mutableRegisteredState.value = false
          }
        } else {
          // Any non-error result sets true, so a later success undoes an earlier false.
          mutableRegisteredState.value = true
        }
      }
    }
  }
}
