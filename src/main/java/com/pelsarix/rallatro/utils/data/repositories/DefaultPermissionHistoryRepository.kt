/*
 * Reads and writes permission-history records and their last-push date through a local DAO, and
 * uploads batches of history to a remote API. Each local method creates a new PermissionHistoryDao
 * and forwards one call to it, so this class holds no database state of its own.
 * updatePermissionsHistory gets authenticated headers from the lazily resolved ApiRequestHelper,
 * maps the records to DTOs and posts them. It then turns the outcome into an ApiResult. A
 * successful upload does not record a push date here; callers store that through
 * insertLastPermissionsHistoryPushDate or updateLastPermissionsHistoryPushDate.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.PermissionHistoryDao
import com.pelsarix.rallatro.utils.data.models.LastPermissionsHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.ErrorResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.SuccessResult
import dagger.Lazy
import javax.inject.Inject
import mapping.toPermissionsHistoryDtoList
import app.data.repository.PermissionsHistoryRepository

class DefaultPermissionHistoryRepository @Inject constructor(
	private val api: SmartAddApi,
	private val apiUtils: Lazy<ApiRequestHelper>
) : PermissionsHistoryRepository {

	override fun getLastPermissionsHistoryPushDate(): LastPermissionsHistoryPushDate? {
		return PermissionHistoryDao().getLastPermissionsHistoryPushDate()
	}

	override fun getLatestPermissionHistory(): PermissionsHistory? {
		return PermissionHistoryDao().getLatestPermissionHistory()
	}

	/**
	 * lastDate goes to the DAO unchanged, so which rows count as pending depends on the DAO query.
	 */
	override fun getPermissionHistoryForPush(lastDate: Long): List<PermissionsHistory> {
		return PermissionHistoryDao().getPermissionHistoryForPush(lastDate)
	}

	override fun insertLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate) {
		PermissionHistoryDao().insertLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate)
	}

	override fun insertPermissionsHistory(permissionsHistory: PermissionsHistory) {
		PermissionHistoryDao().insertPermissionsHistory(permissionsHistory)
	}

	override fun updateLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate) {
		PermissionHistoryDao().updateLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate)
	}

	override suspend fun updatePermissionsHistory(permissionsHistoryList: List<PermissionsHistory>): ApiResult<Unit> {
		return try {
			val headers = apiUtils.get().buildHeaders(true)
			// Mapping to DTOs runs inside the try, so a failure here also ends as an ErrorResult
			// with a null errorCode.
			val dtoList = permissionsHistoryList.toPermissionsHistoryDtoList()
			val response = api.postPermissionHistory(headers, dtoList)
			// Any unsuccessful status takes the else branch, which keeps the HTTP code and the
			// message parsed from the error body.
			if (response.isSuccessful) {
				// The result type is Unit, so the response body is never read and success carries
				// null.
				SuccessResult(null)
			} else {
				val error = apiUtils.get().parseErrorMessage(response.errorBody())
				ErrorResult(error, errorCode = response.code())
			}
		} catch (exception: Exception) {
			// A null errorCode marks failures that produced no HTTP response.
			ErrorResult(exception.message ?: "An unknown error occurred.", errorCode = null)
		}
	}
}
