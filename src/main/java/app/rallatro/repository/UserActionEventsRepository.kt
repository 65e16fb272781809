package app.rallatro.repository

import com.pelsarix.rallatro.utils.data.models.UserActionEvents
import com.pelsarix.rallatro.utils.data.models.UserActionEventsBackend
import com.pelsarix.rallatro.utils.utilities.ApiResult

/**
 * Contract for user action events. toBackendEvents takes and returns mutable lists.
 * updateRemoteUserActionEvents may return null as well as an ApiResult. clearUserActionEvents is a
 * plain call, while flushUserActionEvents suspends.
 */
interface UserActionEventsRepository {

    /**
     * Checks if user action events are collected (the configuration's setting).
     *
     * @return A boolean value indicating whether events are collected.
     */
    fun isCollectionEnabled(): Boolean

    /**
     * Sets the in-phone app state.
     *
     * @param inPhoneAppEvent The in-phone app state.
     */
    fun setInPhoneAppState(inPhoneAppEvent: Boolean)

    /**
     * Clears all user action events.
     */
    fun clearUserActionEvents()

    /**
     * Converts user action events to their backend form.
     *
     * @param userActionEvents The user action events to convert.
     */
    fun toBackendEvents(
        userActionEvents: MutableList<UserActionEvents>
    ): MutableList<UserActionEventsBackend>

    /**
     * Updates the remote user action events.
     *
     * @param userActionEvents The user action events.
     * @return An ApiResult object containing the result of the operation.
     */
    suspend fun updateRemoteUserActionEvents(
        userActionEvents: List<UserActionEvents>
    ): ApiResult<Unit>?

    /**
     * Flushes all user action events.
     */
    suspend fun flushUserActionEvents()
}
