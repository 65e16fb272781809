/*
 * Passes reads, inserts and updates of the FCM token record to a new FCMTokenDao per call;
 * choosing between insert and update is left to the caller.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.FcmTokenRepository
import com.pelsarix.rallatro.utils.data.database.FCMTokenDao
import com.pelsarix.rallatro.utils.data.models.FCMToken

class DefaultFCMTokenRepository : FcmTokenRepository {

    override fun getFCMToken(): FCMToken? = FCMTokenDao().getFCMToken()

    override fun insertFCMToken(fmcToken: FCMToken) = FCMTokenDao().insertFCMToken(fmcToken)

    override fun updateFCMToken(fmcToken: FCMToken) = FCMTokenDao().updateFCMToken(fmcToken)

}
