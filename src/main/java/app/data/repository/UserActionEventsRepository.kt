/*
 * Declares local storage of UserActionEvents, a suspending batch upload, removal of outdated rows,
 * and a nullable read of today's entry.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.UserActionEvents
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface UserActionEventsRepository {
    fun saveUserActionEvent(userActionEvent: UserActionEvents)
    fun getUserActionEvents(): List<UserActionEvents>
    suspend fun updateRemoteUserActionEvents(userActionEvent: List<UserActionEvents>): ApiResult<Unit>?
    fun deleteOutdatedUserActionEvents()
    fun getTodayUserActionEvents(): UserActionEvents?
    fun updateUserLastPhoneAppEvent()
}
