/*
 * Declares insert, update and nullable read of the stored FCMToken record.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.FCMToken

interface FcmTokenRepository {
    fun insertFCMToken(fmcToken: FCMToken)
    fun updateFCMToken(fmcToken: FCMToken)
    fun getFCMToken(): FCMToken?
}
