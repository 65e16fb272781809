/*
 * Declares the local User record and its interests, suspending remote fetch and update of the
 * user, and the msisdn registration flow with SMS code validation. registerMsisdn accepts a null
 * token and a null integrity status. validateSMSRegistrationCode returns an Int inside a nullable
 * result. Authorization is checked by one method, and a nullable error code is handed to another
 * for handling.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.UserInterest
import com.pelsarix.rallatro.utils.data.models.UserRegistrationResponse
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface UserRepository {
    fun getUser(): User?
    fun deleteAllUserInterest()
    fun insertUser(user: User)
    fun updateUser(user: User)
    suspend fun getRemoteUser(): ApiResult<User>?
    fun insertUserInterest(userInterest: UserInterest)
    fun getAllUserInterest(): List<UserInterest>
    fun isUserRegistered(): Boolean
    suspend fun registerMsisdn(
        msisdn: String,
        uuid: String,
        token: String?,
        integrityStatus: String?,
        appLanguage: String,
        applicationVersion: String
    ): ApiResult<UserRegistrationResponse>?
    suspend fun validateSMSRegistrationCode(
        msisdn: String,
        uuid: String,
        smsCode: String,
        appLanguage: String
    ): ApiResult<Int>?
    fun hasUserCompletedRegistrationFlow(): Boolean
    fun checkIfUserIsAuthorized(): Boolean
    /**
     * errorCode may be null, so the implementation must handle a missing code.
     */
    fun handleUnauthorizedAccess(errorCode: Int?)
    fun syncUserInterests(user: User)
    /**
     * Returns a non-null ArrayList of interest strings.
     */
    fun getInterestsArrayList(): ArrayList<String>
    /**
     * Both user and params are required here, unlike getRemoteUserAds, which allows null params.
     */
    suspend fun updateRemoteUser(user: User, params: Map<String, String>): ApiResult<Unit>?
}
