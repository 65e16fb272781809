/*
 * Serves user data from two sources: a local store reached through a new UserDao or
 * UserInterestDao built on each call, and the remote SmartAddApi. Locally, a user's interest
 * strings are kept apart from the user record. Writes first replace the whole interest table with
 * the user's list, and reads rebuild that list from the table before returning the user. The
 * registration and authorization checks all read the stored user and answer false when there is
 * none. Remote calls wrap each Retrofit response in an ApiResult, and any thrown exception becomes
 * an error result carrying the exception message.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.UserRepository
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.UserDao
import com.pelsarix.rallatro.utils.data.database.UserInterestDao
import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.UserInterest
import com.pelsarix.rallatro.utils.data.models.UserRegistrationResponse
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.models.helpers.enums.RegistrationStatus
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import javax.inject.Inject
import mapping.UserMapper

/**
 * ApiRequestHelper comes through Dagger Lazy, so it is created on the first get() call and later
 * calls return that same instance.
 */
class DefaultUserRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils:Lazy<ApiRequestHelper>
) :  UserRepository {
    override fun deleteAllUserInterest() {
        val userInterestDao = UserInterestDao()
        userInterestDao.deleteAllUserInterest()
    }

    override fun getAllUserInterest(): List<UserInterest> {
        val userInterestDao = UserInterestDao()
        return userInterestDao.getAllUserInterest()
    }

    override fun insertUserInterest(userInterest: UserInterest) {
        val userInterestDao = UserInterestDao()
        userInterestDao.insertUserInterest(userInterest)
    }

    override fun getUser(): User? {
        val userDao = UserDao()
        val user = userDao.getUser()
        // Interests live in their own table, so the user loaded from UserDao gets its list filled
        // from there; when no user is stored, this step is skipped.
        user?.userInterests = getInterestsArrayList()
        return user
    }

    override fun insertUser(user: User) {
        // Interests are replaced before the user row is written, so afterwards the interest table
        // matches user.userInterests exactly.
        syncUserInterests(user)
        user.let {
            val userDao = UserDao()
            userDao.insertUser(user)
        }
    }

    override fun updateUser(user: User) {
        syncUserInterests(user)
        user.let {
            val userDao = UserDao()
            userDao.updateUser(user)
        }
    }

    override fun isUserRegistered(): Boolean {
        val user = getUser()
        if (user != null) {
            // Any status other than waiting for the SMS code counts as registered here, including
            // statuses short of REGISTERED, unlike hasUserCompletedRegistrationFlow.
            return user.registrationStatus != RegistrationStatus.WAIT_SMS_REGISTRATION.statusString
        }
        return false
    }

    override fun checkIfUserIsAuthorized(): Boolean {
        val user = getUser()
        if (user != null) {
            return user.authorized
        }
        return false
    }

    override fun hasUserCompletedRegistrationFlow(): Boolean {
        val user = getUser()
        if (user != null) {
            return user.registrationStatus == RegistrationStatus.REGISTERED.statusString
        }
        return false
    }

    override fun handleUnauthorizedAccess(errorCode: Int?) {
        // Only the unauthorized network code triggers anything; a null code or any other code
        // leaves the stored user unchanged.
        if (errorCode != null && errorCode == NetworkCodes.UNAUTHORIZED.code) {
            val user = getUser()
            // The flag is cleared only for fully registered users who hold a token, and it is
            // saved through updateUser, which also rewrites the interest table.
            if (user != null && user.token != null && user.registrationStatus == RegistrationStatus.REGISTERED.statusString) {
                user.authorized = false
                updateUser(user)
            }
        }
    }

    override fun getInterestsArrayList(): ArrayList<String> {
        val interests = getAllUserInterest()
        val userInterests = ArrayList<String>()
        for (interest in interests) {
            // Null interest entries are dropped, so three stored rows with one null give a list of
            // two.
            if (interest.userInterest != null) {
                userInterests.add(interest.userInterest!!)
            }
        }
        return userInterests
    }

    override fun syncUserInterests(user: User) {
        // Because deletion comes first, duplicates in user.userInterests are each inserted again,
        // and an empty list leaves the table empty.
        deleteAllUserInterest()
        val interests = user.userInterests
        for (interest in interests) {
            insertUserInterest(UserInterest(interest))
        }
    }

    override suspend fun getRemoteUser(): ApiResult<User> {
        return try {
            val res = api.getUser(apiUtils.get().buildHeaders(true))
            when {
                // A successful status with an empty body falls into the error branch, which parses
                // errorBody and keeps the HTTP code alongside the message.
                res.isSuccessful && res.body() != null -> {
                    ApiResult.SuccessResult(
                        UserMapper.fromUserDto(res.body()!!.user)
                    )
                }
                else -> {
                    val errorMsg = apiUtils.get().parseErrorMessage(res.errorBody())
                    ApiResult.ErrorResult(errorMsg, res.code())
                }
            }
        } catch (e: Exception) {
            // Exceptions such as network failures become an ErrorResult without an HTTP code, with
            // a fallback text when the exception has no message.
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred.")
        }
    }

    override suspend fun registerMsisdn(
        msisdn: String,
        uuid: String,
        token: String?,
        integrityStatus: String?,
        appLanguage: String,
        applicationVersion: String
    ): ApiResult<UserRegistrationResponse> {
        return try {
            val headers = hashMapOf<String, String>()
            // The JVM "http.agent" property is forwarded as User-Agent only when it is set; these
            // registration calls build their headers here rather than through buildHeaders.
            val agent = System.getProperty("http.agent")

            agent?.let { headers["User-Agent"] = it }
            val res = api.registerUser(
                headers,
                msisdn,
                uuid,
                token,
                integrityStatus,
                appLanguage,
                applicationVersion
            )
            when {
                res.isSuccessful && res.body() != null -> {
                    ApiResult.SuccessResult(data = UserMapper.fromUserRegistrationResponseDto(res.body()!!))
                }
                else -> {
                    val errorMsg = apiUtils.get().parseErrorMessage(res.errorBody())
                    ApiResult.ErrorResult(errorMsg, res.code())
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun validateSMSRegistrationCode(
        msisdn: String,
        uuid: String,
        smsCode: String,
        appLanguage: String
    ) : ApiResult<Int> {
        return try {
            val headers = hashMapOf<String, String>()
            val agent = System.getProperty("http.agent")

            agent?.let { headers["User-Agent"] = it }
            val res = api.validateRegistration(
                headers,
               msisdn,
                smsCode,
                appLanguage,
                uuid
            )
            when {
                // Any successful status counts, whatever the body holds, and the HTTP status code
                // itself is returned as the result value.
                res.isSuccessful -> {
                    ApiResult.SuccessResult(res.code())
                }
                else -> {
                    val errorMsg = apiUtils.get().parseErrorMessage(res.errorBody())
                    ApiResult.ErrorResult(errorMsg, res.code())
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred")
        }
    }

    override suspend fun updateRemoteUser(
        user: User,
        params: Map<String, String>
    ): ApiResult<Unit> {
        return try {
            // The user is mapped to its DTO and sent together with params and the authenticated
            // headers from the helper.
            val res = api.putUser(
                apiUtils.get().buildHeaders(true),
                params,
                UserMapper.toUserDto(user)
            )
            when {
                res.isSuccessful -> {
                    // Success carries no data, so callers learn only that the update was accepted.
                    ApiResult.SuccessResult(null)
                }
                else -> {
                    val errorMsg = apiUtils.get().parseErrorMessage(res.errorBody())
                    ApiResult.ErrorResult(errorMsg, res.code())
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred")
        }
    }

}
