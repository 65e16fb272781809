package app.rallatro.repository

import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.util.Date

/**
 * Contract for permissions history. The date check and the query are plain calls, while the remote
 * update and clearing suspend. updatePermissionsHistory reports success or failure through
 * ApiResult.
 */
interface PermissionsHistoryRepository {

    /**
     * Checks if there are permissions history entries since a given date.
     *
     * @param date The date to check from.
     * @return True if there are permissions history entries since the given date, false otherwise.
     */
    fun hasPermissionsSince(date: Date): Boolean

    /**
     * Gets the permissions history.
     *
     * @return The permissions history.
     */
    fun getPermissionsHistory(): List<PermissionsHistory>

    /**
     * Updates the permissions history.
     *
     * @param permissionsHistoryList The permissions history to update.
     * @return An [ApiResult] object containing the result of the operation.
     */
    suspend fun updatePermissionsHistory(
        permissionsHistoryList: List<PermissionsHistory>
    ): ApiResult<Unit>

    /**
     * Clears the permissions history.
     */
    suspend fun clearPermissionsHistory()
}
