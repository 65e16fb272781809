/*
 * Records permission steps as registration events for a device and keeps a one-time registration
 * trigger. Callers set the current step with setCurrentPermissionEvent and then call
 * recordCurrentPermission, which posts each distinct step at most once per ViewModel instance.
 * Posting runs on a background coroutine, and a failed post is stored through the local repository
 * instead.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.rallatro.repository.AdViewTriggerRepository
import app.rallatro.repository.RegistrationEventsRepository as RegistrationEventsLogic
import app.data.repository.RegistrationEventsRepository
import app.data.repository.PermissionsHistoryRepository
import model.PermissionEvent
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdViewTriggerEvent
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltViewModel
class PermissionsBaseViewModel @Inject constructor(
    private val registrationEventsLogic: RegistrationEventsLogic,
    private val defaultRegistrationEventsRepository: RegistrationEventsRepository,
    private val adViewTriggerEventsLogic: AdViewTriggerRepository,
    private val defaultPermissionHistoryRepository: PermissionsHistoryRepository
) : ViewModel() {

    /**
     * This list is held only in memory, so the once-per-step rule resets whenever a new ViewModel
     * instance is created.
     */
    private val permissionEventsHistory = arrayListOf<PermissionEvent>()

    private var currentPermissionEvent: PermissionEvent = PermissionEvent.DEFAULT_PHONE_APP

    /*permission state saving*/
    fun recordCurrentPermission(deviceUUID: String){
        // For example, setting a step and calling this twice posts one event; a later step posts
        // again, but returning to an earlier step does not.
        if (!permissionEventsHistory.contains(currentPermissionEvent)) {
            permissionEventsHistory.add(currentPermissionEvent)
            postPermissionEvent(
                deviceUUID,
                currentPermissionEvent
            )
        }
    }

    fun saveRegistrationEvent(registrationEvent: RegistrationEvents){
        defaultRegistrationEventsRepository.insertRegistrationEvents(registrationEvent)
    }

    fun saveRegistrationTrigger(defaultDialer:String){
        val event = AdViewTriggerEvent.REGISTRATION
        // The REGISTRATION trigger is logged only if none is stored yet, so repeated calls add at
        // most one entry.
        if (adViewTriggerEventsLogic.getAdViewTriggerEvents(event.toString()).isEmpty())
            adViewTriggerEventsLogic.logAdViewResult(
                event.toString(), defaultDialer, null, null
            )
    }

    //tracking permissions item
    fun postPermissionEvent(
        deviceUUID: String,
        permissionEvent: PermissionEvent
    ) {
        // The timestamp is taken when this method is called, not when the post runs.
        val events =
            RegistrationEvents(
                Date(),
                deviceUUID,
                permissionEvent.toString()
            )
        // GlobalScope is not tied to the ViewModel, so the post continues after the ViewModel is
        // cleared.
        GlobalScope.launch(Dispatchers.IO) {
            // The post is attempted only when isCollectionEnabled() is true; otherwise this event is
            // neither posted nor stored locally.
            if (registrationEventsLogic.isCollectionEnabled())
                // Any result type other than these two falls to the empty else, so nothing is
                // stored locally.
                when (registrationEventsLogic.postEventTransactionUnknown(events)) {
                    is ApiResult.SuccessResult -> {
                        // posted, nothing to keep locally
                    }
                    is ApiResult.ErrorResult -> {
                        // keep the event locally when posting fails
                        defaultRegistrationEventsRepository.insertRegistrationEvents(events)
                    }
                    else -> {}
                }
        }
    }



    //Setters
    fun setCurrentPermissionEvent(permissionEvents: PermissionEvent){
        // This only replaces the step; nothing is recorded until recordCurrentPermission is
        // called.
        currentPermissionEvent = permissionEvents
    }
}
