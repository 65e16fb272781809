/*
 * Declares a local permissions history, a last-push-date marker, and a suspending upload of
 * history batches. Unlike the ads history, the push cutoff here is a Long and not a string.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.LastPermissionsHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface PermissionsHistoryRepository {

    fun insertPermissionsHistory(permissionsHistory: PermissionsHistory)

    /**
     * This is nullable, so a missing marker must be handled before the update method applies.
     */
    fun getLastPermissionsHistoryPushDate(): LastPermissionsHistoryPushDate?

    fun insertLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate)

    fun updateLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate)

    fun getPermissionHistoryForPush(lastDate: Long): List<PermissionsHistory>

    /**
     * This is nullable, so callers must cope with an empty history.
     */
    fun getLatestPermissionHistory(): PermissionsHistory?

    suspend fun updatePermissionsHistory(permissionsHistoryList: List<PermissionsHistory>): ApiResult<Unit>?
}
