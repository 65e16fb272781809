/*
 * Answers configuration questions through the two configuration repositories and posts
 * registration events. Each event is sent on its own as a one-item list, and on an ErrorResult it
 * is stored through RegistrationEventsRepository instead.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.rallatro.repository.ConfigurationRepository
import app.rallatro.repository.RegistrationEventsRepository as RegistrationEventsLogic
import app.data.repository.RegistrationEventsRepository
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltViewModel
class FinishInfoIntroBaseViewModel @Inject constructor(
    private val registrationEventsLogic: RegistrationEventsLogic,
    private val defaultRegistrationEventsRepository: RegistrationEventsRepository,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val configurationRallaTroLogic: ConfigurationRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    fun getRallaTroConfiguration(): ConfigurationRallaTro?{
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
    }

    fun isUserRegisteredToday(): Boolean{
        return defaultConfigurationRallaTroRepository.isUserRegisteredToday(null)
    }

    fun postRegistrationEvent(registrationEvent: RegistrationEvents) {
        // Launched in GlobalScope on Dispatchers.IO, so the call returns at once with no result
        // and the work is not cancelled when this view model is cleared.
        GlobalScope.launch(Dispatchers.IO) {
            // When isCollectionEnabled is false, this event is neither posted nor stored.
            if (!registrationEventsLogic.isCollectionEnabled()) {
                return@launch
            }
            val events = listOf(registrationEvent)
            // SuccessResult keeps nothing locally; any ApiResult other than success or error drops
            // the event, which is then neither stored nor retried here.
            when (registrationEventsLogic.postEventTransactionKnown(events)) {
                is ApiResult.SuccessResult -> {
                    registrationEvent.event
                }
                is ApiResult.ErrorResult -> {
                    registrationEvent.event
                    // Keep the event locally so it can be sent later
                    defaultRegistrationEventsRepository.insertRegistrationEvents(registrationEvent)
                }
                else -> Unit
            }
        }
    }

    /**
     * True means ConfigurationRepository reports its configuration as loaded; no other setting is
     * checked here.
     */
    fun isRallaTroEnabled(): Boolean {
        return configurationRallaTroLogic.isConfigurationLoaded()
    }
}
