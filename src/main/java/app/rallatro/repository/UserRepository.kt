package app.rallatro.repository

import com.pelsarix.rallatro.utils.data.models.User
import com.pelsarix.rallatro.utils.data.models.UserRegistrationResponse
import com.pelsarix.rallatro.utils.utilities.ApiResult

/**
 * Contract for the user account. Registration needs an MSISDN and a UUID, while the token and
 * integrity status may be null. verifySmsCode returns an Int result rather than Unit. Update,
 * logout and delete are keyed by UUID, but getRemoteUser takes no argument. isUserValid accepts
 * null. Only isUserRegistered and isUserValid do not suspend.
 */
interface UserRepository {
    /**
     * Checks if the user is registered.
     *
     * @return A boolean value indicating whether the user is registered.
     */
    fun isUserRegistered(): Boolean

    /**
     * Registers a new user.
     *
     * @param msisdn The user's MSISDN.
     * @param uuid The UUID of the user.
     * @param token The token.
     * @param integrityStatus The integrity status.
     * @return An ApiResult object containing the registration response.
     */
    suspend fun registerUser(
        msisdn: String,
        uuid: String,
        token: String?,
        integrityStatus: String?
    ): ApiResult<UserRegistrationResponse>

    /**
     * Updates the user information.
     *
     * @param user The updated user information.
     * @param uuid The UUID of the user.
     * @param type The type of the update.
     * @return An ApiResult object containing the result of the operation.
     */
    suspend fun updateUserInfo(
        user: User,
        uuid: String,
        type: String
    ): ApiResult<Unit>

    /**
     * Verifies the SMS code sent to the user's MSISDN.
     *
     * @param msisdn The MSISDN used for registration.
     * @param uuid The UUID of the user.
     * @param smsCode The SMS code of the user.
     * @return An ApiResult object containing the result of the operation.
     */
    suspend fun verifySmsCode(
        msisdn: String,
        uuid: String,
        smsCode: String
    ): ApiResult<Int>

    /**
     * Logs out the user.
     *
     * @param uuid The UUID of the user.
     * @return An ApiResult object containing the result of the operation.
     */
    suspend fun logoutUser(
        uuid: String
    ): ApiResult<Unit>

    /**
     * Deletes the user.
     *
     * @param uuid The UUID of the user.
     * @return An ApiResult object containing the result of the operation.
     */
    suspend fun deleteUser(uuid: String): ApiResult<Unit>

    /**
     * Checks if the user is valid.
     *
     * @param user The user to check.
     * @return A boolean value indicating whether the user is valid.
     */
    fun isUserValid(user: User?): Boolean

    /**
     * Fetches user data from the remote API.
     *
     * @return An ApiResult object containing the result of the fetch.
     */
    suspend fun getRemoteUser(): ApiResult<User>
}
