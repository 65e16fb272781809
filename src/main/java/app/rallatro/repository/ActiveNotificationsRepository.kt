package app.rallatro.repository

import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.pelsarix.rallatro.utils.utilities.ApiResult

/**
 * Contract for active notifications. Syncing returns nothing, while the remote fetch reports its
 * outcome through ApiResult.
 */
interface ActiveNotificationsRepository {

    /**
     * Syncs the active notifications.
     */
    suspend fun syncActiveNotifications()

    /**
     * Gets the remote active notifications.
     *
     * @return The remote active notifications.
     */
    suspend fun getRemoteActiveNotifications(): ApiResult<Array<ActiveNotifications>>
}
