/*
 * Helps API calls by reading the message field out of a JSON error body and by building request
 * headers. Headers carry the stored user's bearer token when transactionKnown is true and a fixed
 * apiKey otherwise. They also carry the app version, device language, a JSON content type, the
 * system agent when set, a fixed operatorID and any stored FCM token.
 */
package com.pelsarix.rallatro.utils.data.utils

import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import app.data.repository.FcmTokenRepository
import app.data.repository.UserRepository

class ApiRequestHelper @Inject constructor(
    private val userRepository: UserRepository,
    private val fcmTokenRepository: FcmTokenRepository,
) {
    @Throws(IOException::class)
    fun parseErrorMessage(errorBody: ResponseBody?): String {
        return try {
            // A null body returns the fallback at once. Text that is not JSON, or has no message
            // string, throws JSONException and gets the same fallback.
            val jsonObject = JSONObject(errorBody?.string() ?: return "An unknown error occurred")
            jsonObject.getString("message")
        } catch (e: JSONException) {
            "An unknown error occurred"
        }
    }

    fun buildHeaders(transactionKnown: Boolean): MutableMap<String, String> {
        return hashMapOf<String, String>().apply {
            if (transactionKnown) {
                // If no user is stored, the template yields "Bearer null".
                put("Authorization", "Bearer ${userRepository.getUser()?.token}")
            } else {
                put(
                    "apiKey", "V2l0aG46xRIhAUT3fOTgbIQofSWoCW2tMECcx3fayjxonCXuB0TxvZ1htbsvfOBagHquKSVexXJfWpYbBDEmuecnLqRtoqX5sdCvwmHygTT6gTG0UZp3QGWrdIAO"
                )
            }

            put("Application-Version", AdsStorage.getAppVersion())

            val language = Locale.getDefault().language
            put("User-Language", language)

            put("Content-Type", "application/json")
            System.getProperty("http.agent")?.let { put("User-Agent", it) }
            put("operatorID", "PK_SAMPLETEL")
            fcmTokenRepository.getFCMToken()?.fcmToken?.let { put("FMC-Token", it) }
        }
    }
}
