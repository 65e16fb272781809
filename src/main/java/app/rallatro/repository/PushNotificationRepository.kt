package app.rallatro.repository

import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.utilities.ApiResult

/**
 * Single suspending upload whose success or failure is reported through ApiResult.
 */
interface PushNotificationRepository {

    /**
     * Sends push notification information to the server.
     *
     * @param pushNotificationInfo The push notification information.
     */
    suspend fun sendPushNotificationInfo(
        pushNotificationInfo: PushNotificationInfo
    ): ApiResult<Unit>
}
