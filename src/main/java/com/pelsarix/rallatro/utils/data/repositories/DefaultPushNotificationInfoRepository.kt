/*
 * Sends one PushNotificationInfo to the remote API and reports the outcome as an ApiResult.
 * Headers come from the lazily injected ApiRequestHelper. An unsuccessful status returns the
 * parsed error body together with the HTTP code.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.ErrorResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.SuccessResult
import dagger.Lazy
import javax.inject.Inject
import mapping.toPushNotificationInfoDto
import app.data.repository.PushNotificationService

class DefaultPushNotificationInfoRepository @Inject constructor(
	private val api: SmartAddApi,
	private val apiUtils: Lazy<ApiRequestHelper>
) : PushNotificationService {

	override suspend fun sendPushNotificationInfo(pushNotificationInfo: PushNotificationInfo): ApiResult<Unit> {
		return try {
			val headers = apiUtils.get().buildHeaders(true)
			// The endpoint takes a list, so the single mapped DTO is wrapped and the list always
			// holds exactly one element.
			val dtoList = listOf(pushNotificationInfo.toPushNotificationInfoDto())
			val response = api.postPushNotificationInfo(headers, dtoList)
			if (response.isSuccessful) {
				SuccessResult(null)
			} else {
				val error = apiUtils.get().parseErrorMessage(response.errorBody())
				ErrorResult(error, errorCode = response.code())
			}
		} catch (exception: Exception) {
			// A null errorCode means no HTTP response was received, and the fixed text stands in
			// when the exception has no message.
			ErrorResult(exception.message ?: "An unknown error occurred.", errorCode = null)
		}
	}
}
