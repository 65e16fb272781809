package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logic.RegistrationEventsRepository

@HiltViewModel
class TermsBaseViewModel @Inject constructor(
    private val registrationEventsLogic: RegistrationEventsRepository,
    private val defaultRegistrationEventsRepository: app.data.repository.RegistrationEventsRepository
): ViewModel() {

    fun postRegistrationEvent(registrationEvent: RegistrationEvents) {
        GlobalScope.launch(Dispatchers.IO) {

            // Runs on the IO dispatcher in GlobalScope rather than viewModelScope, so the post and
            // the local save keep running after this ViewModel is cleared.
            when (val response = registrationEventsLogic.postEventTransactionUnknown(registrationEvent)) {
                is ApiResult.SuccessResult -> {
                    registrationEvent.event

                }
                is ApiResult.ErrorResult -> {
                    registrationEvent.event

                    // Keep the event locally so it can be sent later
                    defaultRegistrationEventsRepository.insertRegistrationEvents(registrationEvent)

                }
                else -> {}

            }
        }
    }


}
