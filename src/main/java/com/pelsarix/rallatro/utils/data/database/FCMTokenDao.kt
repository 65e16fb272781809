/*
 * Stores and reads the FCM token record through SugarRecord.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.FCMToken
import com.orm.SugarRecord

class FCMTokenDao {
    fun deleteAllFCMToken() {
        return SugarRecord.executeQuery("DELETE FROM FCM_TOKEN")
    }

    fun getFCMToken(): FCMToken? {
        // Reads only the row with id 1 and returns null when that row is absent.
        return SugarRecord.findById(FCMToken::class.java, 1)
    }

    fun insertFCMToken(fmcToken: FCMToken) {
        fmcToken.save()
    }

    fun updateFCMToken (fmcToken: FCMToken) {
        fmcToken.update()
    }
}
