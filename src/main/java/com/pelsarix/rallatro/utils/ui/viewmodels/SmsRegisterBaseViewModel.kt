/*
 * Handles SMS code verification for the user saved during signup. verifySmsCode reads that stored
 * user, sends its msisdn with the code, and on success moves the user to profile registration
 * before publishing the result on resultFlow. getUser and updateUser2 pass straight through to the
 * user repository.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.LoadingResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.SuccessResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.rallatro.repository.UserRepository as SmartAdUserLogics
import app.data.repository.UserRepository

@HiltViewModel
class SmsRegisterBaseViewModel @Inject constructor(
    private val defaultUserRepository: UserRepository,
    private val userLogic: SmartAdUserLogics) :
    ViewModel() {
    /**
     * This starts as LoadingResult and stays there until a verification actually runs.
     */
    private val stateMutable = MutableStateFlow<ApiResult<Int>>(LoadingResult())

    val resultFlow = stateMutable.asStateFlow()

    fun getUser(): User? {
        return defaultUserRepository.getUser()
    }


    fun updateUser2(user: User) {
        defaultUserRepository.updateUser(user)
    }


    fun verifySmsCode(uuid: String, smsCode: String) {
        viewModelScope.launch {
            val user = getUser()
            // With no stored user, the call returns without touching the flow, so observers keep
            // the previous value.
            if(user == null) return@launch
            stateMutable.value =  LoadingResult()
            // msisdn is force-unwrapped, so a stored user without one throws here.
            val result = userLogic.verifySmsCode(user.msisdn!!, uuid, smsCode)
            if(result is SuccessResult) {
                // The status only advances on success, and it is persisted before the result is
                // emitted.
                user.registrationStatus = RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString
                defaultUserRepository.updateUser(user)
            }
            stateMutable.value = result
        }
    }
}
