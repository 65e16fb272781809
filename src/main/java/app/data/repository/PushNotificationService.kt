/*
 * Declares a suspending upload of one PushNotificationInfo whose result may be null.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.PushNotificationInfo
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface PushNotificationService {
    suspend fun sendPushNotificationInfo(pushNotificationInfo: PushNotificationInfo): ApiResult<Unit>?
}
