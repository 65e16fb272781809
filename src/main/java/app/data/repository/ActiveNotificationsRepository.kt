/*
 * Declares local storage and lookup of ActiveNotifications records, plus a suspending remote fetch
 * that returns them as an array inside a nullable ApiResult.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface ActiveNotificationsRepository {

    fun saveActiveNotification(activeNotifications: ActiveNotifications)

    /**
     * The id and the result can both be null, so callers must handle a missing record.
     */
    fun getActiveNotificationsWithId(notificationId: String?) : ActiveNotifications?

    fun getActiveNotifications(): List<ActiveNotifications>

    suspend fun getRemoteActiveNotifications(): ApiResult<Array<ActiveNotifications>>?

}
