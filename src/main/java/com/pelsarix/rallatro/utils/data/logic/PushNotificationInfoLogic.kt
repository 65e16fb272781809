/*
 * Sends push notification info through the injected service and returns that service's result
 * unchanged. When the result is an error, its error code is first handed to
 * userRepository.handleUnauthorizedAccess; this happens for every error code, not only
 * unauthorized ones, and successful results skip it.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.utilities.ApiResult
import app.rallatro.repository.PushNotificationRepository
import app.data.repository.PushNotificationService
import app.data.repository.UserRepository
import javax.inject.Inject

class PushNotificationInfoLogic @Inject constructor(
    val pushNotificationInfoRepository: PushNotificationService,
    val userRepository: UserRepository
) : PushNotificationRepository {

    override suspend fun sendPushNotificationInfo(pushNotificationInfo: PushNotificationInfo): ApiResult<Unit> {
        val result = pushNotificationInfoRepository.sendPushNotificationInfo(pushNotificationInfo)
        if (result is ApiResult.ErrorResult) {
            userRepository.handleUnauthorizedAccess(result.errorCode)
        }

        return result!!
    }
}
