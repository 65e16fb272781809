/*
 * Serves active notifications from two sources: local reads and saves go through a new
 * ActiveNotificationsDao made on each call, while getRemoteActiveNotifications fetches them from
 * SmartAddApi and wraps the outcome in ApiResult. The remote call builds its headers with
 * transactionKnown = true through a lazily obtained ApiRequestHelper, which also turns error
 * bodies into messages. Fetched notifications are only returned; this class does not store them,
 * so persisting them goes through saveActiveNotification.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.ActiveNotificationsRepository
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.ActiveNotificationsDao
import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import javax.inject.Inject
import mapping.toActiveNotificationsArray

/**
 * ApiRequestHelper is wrapped in dagger Lazy, so it is created only when a remote call first calls
 * get(), not when the repository is built.
 */
class DefaultActiveNotificationsRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>,
) : ActiveNotificationsRepository {

    override fun getActiveNotifications(): List<ActiveNotifications> =
        ActiveNotificationsDao().getActiveNotifications()

    override fun getActiveNotificationsWithId(notificationId: String?): ActiveNotifications? =
        ActiveNotificationsDao().getActiveNotificationsWithId(notificationId)

    /**
     * Exceptions from header building, the request or the mapping are all returned as ErrorResult
     * rather than propagated to the caller.
     */
    override suspend fun getRemoteActiveNotifications(): ApiResult<Array<ActiveNotifications>> {
        return try {
            val response = api.getRemoteActiveNotifications(
                apiUtils.get().buildHeaders(transactionKnown = true)
            )
            // A success status with a missing body or missing activeNotifications is reported
            // as an error carrying the HTTP code.
            if (response.isSuccessful && response.body()?.activeNotifications != null) {
                val notifications = response.body()?.activeNotifications?.toActiveNotificationsArray()
                return ApiResult.SuccessResult(notifications)
            } else ApiResult.ErrorResult(
                message = apiUtils.get().parseErrorMessage(response.errorBody()),
                errorCode = response.code())
        } catch (e: Exception) {
            // Thrown errors have no HTTP code, so errorCode is null; this separates them from error
            // replies sent by the server.
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred.", null)
        }
    }

    override fun saveActiveNotification(activeNotifications: ActiveNotifications) =
        ActiveNotificationsDao().saveActiveNotification(activeNotifications)
}
