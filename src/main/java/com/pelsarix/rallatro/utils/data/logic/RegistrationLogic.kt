/*
 * Implements the registration-side repository contract by combining the injected UserRepository
 * with the event repository and the download service. Calls that need a session first ask
 * checkIfUserIsAuthorized, and failed authorization or returned error codes go to
 * handleUnauthorizedAccess so the user repository can react to the code. Account deletion and
 * logout share one flow: post a single event, and only once the server accepts it, wipe the movies
 * directory and all stored data.
 */
package com.pelsarix.rallatro.utils.data.logic

import app.data.repository.InternetAndDownloadService
import app.rallatro.repository.RegistrationEventsRepository
import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.data.models.RegistrationEvents
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.UserRegistrationResponse
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.AdsStorage
import com.pelsarix.rallatro.utils.data.utils.MovieStorageUtils
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class RegistrationLogic @Inject constructor(
    val genericRepository: InternetAndDownloadService,
    val userRepository: UserRepository,
    val registrationEventsLogic: RegistrationEventsRepository
)  : app.rallatro.repository.UserRepository{

    override suspend fun verifySmsCode(msisdn: String, uuid: String, smsCode: String): ApiResult<Int> {
        // The language is the ISO code of the default locale, for example "en" on an English
        // device, and is sent with the SMS code.
        val language = Locale.getDefault().language

        val response = userRepository.validateSMSRegistrationCode(msisdn,uuid,smsCode,language)

        // Errors are reported to handleUnauthorizedAccess, yet the same result is still returned,
        // so the caller sees the failure too.
        if (response is ApiResult.ErrorResult) {
            userRepository.handleUnauthorizedAccess(response.errorCode)
        }

        return response!!
    }

    override suspend fun updateUserInfo(
        user: User,
        uuid: String,
        type: String
    ): ApiResult<Unit> {
        return if (userRepository.checkIfUserIsAuthorized()) {
            // Builds three string fields: registeredStatus is "true" only when the local status
            // equals REGISTERED's string, so a user still waiting on settings gets "false"; uuid
            // and Type pass through unchanged.
            val map = listOf("registeredStatus" to (user.registrationStatus == RegistrationStatus.REGISTERED.statusString).toString(), "uuid" to uuid, "Type" to type).toMap()
            // A profile missing dob, marital status, sex or city is never sent; the caller gets an
            // ErrorResult with code 401 instead.
            if(isUserValid(user))
            userRepository.updateRemoteUser(user, map)!!
            else ApiResult.ErrorResult("NON VALID USER", 401)
        } else {
            // Without authorization no request is made; the UNAUTHORIZED code is both handed to
            // handleUnauthorizedAccess and returned in the error.
            val code = NetworkCodes.UNAUTHORIZED
            userRepository.handleUnauthorizedAccess(code.code)
            ApiResult.ErrorResult("UNAUTHORIZED", code.code)
        }
    }

    override fun isUserRegistered(): Boolean {
        val user = userRepository.getUser()
        // Returns false in one case only: the stored status is REGISTERED,
        // WAIT_SETTINGS_REGISTRATION or WAIT_INTERESTS_REGISTRATION while dob is null, and then
        // the status is stepped back to WAIT_PROFILE_REGISTRATION and saved. Any other status, or
        // no stored user, yields true.
        if(user?.registrationStatus == RegistrationStatus.REGISTERED.statusString ||
            user?.registrationStatus == RegistrationStatus.WAIT_SETTINGS_REGISTRATION.statusString ||
            user?.registrationStatus == RegistrationStatus.WAIT_INTERESTS_REGISTRATION.statusString){
            if(user.dob == null) {
                user.registrationStatus = RegistrationStatus.WAIT_PROFILE_REGISTRATION.statusString
                userRepository.updateUser(user)
                return false
            }
        }
        else return true
        return true
    }

    override fun isUserValid(user: User?): Boolean {
        // A null user counts as invalid; only these four fields are checked.
        return if(user == null || user.dob == null || user.maritalStatus == null || user.sex == null || user.city == null) false
        else true
    }

    override suspend fun registerUser(msisdn: String, uuid: String, token: String?,integrityStatus: String?): ApiResult<UserRegistrationResponse> {
        val language = Locale.getDefault().language
        // The stored app version goes along with the language; token and integrityStatus may be
        // null and are forwarded as they are.
        val registeredVersion = AdsStorage.getAppVersion()

        return userRepository.registerMsisdn(msisdn, uuid,token,integrityStatus, language, registeredVersion)!!
    }

    override suspend fun deleteUser(uuid: String): ApiResult<Unit> {
        // One ACCOUNT_DELETED event, stamped with the current time, identifies the account by
        // uuid.
        val eventEntities = listOf(
            RegistrationEvents(
                eventTimestamp = Date(),
                uuid = uuid,
                event = "ACCOUNT_DELETED"
            )
        )

        return try {
            val response = registrationEventsLogic.postEventTransactionKnown(eventEntities)

            // Local data is cleared only after the server accepts the event, so a failed post
            // leaves movies and stored data in place.
            if (response is ApiResult.SuccessResult) {
                val movieStorageUtils = MovieStorageUtils()
                movieStorageUtils.clearMoviesDir()
                genericRepository.deleteAllData()
            } else userRepository.handleUnauthorizedAccess(response.errorCode)
            response
        } catch (e: Exception) {
            ApiResult.ErrorResult("An unknown error occurred", null)
        }
    }

    override suspend fun logoutUser(uuid: String): ApiResult<Unit> {
        // Same flow as deleteUser except for the LOGOUT event name; on success both clear the same
        // local data.
        val eventEntities = listOf(
            RegistrationEvents(
                eventTimestamp = Date(),
                uuid = uuid,
                event = "LOGOUT"
            )
        )

        return try {
            val response = registrationEventsLogic.postEventTransactionKnown(eventEntities)

            if (response is ApiResult.SuccessResult) {
                val movieStorageUtils = MovieStorageUtils()
                movieStorageUtils.clearMoviesDir()
                genericRepository.deleteAllData()
            } else userRepository.handleUnauthorizedAccess(response.errorCode)
            response
        } catch (e: Exception) {
            ApiResult.ErrorResult("An unknown error occurred", null)
        }
    }

    override suspend fun getRemoteUser(): ApiResult<User> {
        // The remote user is fetched only for an authorized session; otherwise the same
        // UNAUTHORIZED path as updateUserInfo runs.
        return if (userRepository.checkIfUserIsAuthorized()) {
            userRepository.getRemoteUser()!!
        } else {
            val code = NetworkCodes.UNAUTHORIZED
            userRepository.handleUnauthorizedAccess(code.code)
            ApiResult.ErrorResult("UNAUTHORIZED", code.code)
        }
    }

}
