/*
 * Fetches the app configuration from one of two HTTP endpoints, maps its appdefaultconfig into a
 * ConfigurationRallaTro wrapped in ApiResult, and passes local reads and writes through to
 * ConfigurationRallaTroDao. Fetched results are returned, not stored, so saving one needs a
 * separate insert or update call. isUserRegisteredToday reads the stored configuration when the
 * caller passes no date.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.RallaTroConfigurationRepository
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.database.ConfigurationRallaTroDao
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import java.util.Date
import javax.inject.Inject
import mapping.toConfigurationRallaTro

class DefaultConfigurationRallaTroRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>,
) : RallaTroConfigurationRepository {

    /**
     * Both fetches send the token header. Success needs a 2xx status and a non-null
     * appdefaultconfig.
     */
    override suspend fun getRemoteAnonRallaTroConfiguration(): ApiResult<ConfigurationRallaTro> {
        // Exceptions from header building, the request or toConfigurationRallaTro all become an
        // ErrorResult below instead of reaching the caller.
        return try {
            val response = api.getAnonConfiguration(
                headers = apiUtils.get().buildHeaders(transactionKnown = true)
            )
            // A 2xx response whose body or appdefaultconfig is null still becomes an
            // ErrorResult carrying that 2xx code.
            if (response.isSuccessful && response.body()?.appdefaultconfig != null) {
                // The double non-null asserts rely on the condition just checked; body() is read a
                // second time here.
                val dto = response.body()!!.appdefaultconfig!!
                ApiResult.SuccessResult(data = dto.toConfigurationRallaTro())
            } else {
                // For a 2xx response Retrofit's errorBody() is null, so in the
                // null-appdefaultconfig case parseErrorMessage gets null.
                ApiResult.ErrorResult(
                    message = apiUtils.get().parseErrorMessage(response.errorBody()),
                    errorCode = response.code()
                )
            }
        } catch (e: Exception) {
            // Thrown failures carry no errorCode, and a null exception message gets the fixed
            // fallback text.
            ApiResult.ErrorResult(message = e.message ?: "An unknown error occurred.")
        }
    }

    /**
     * Same flow and result rules as the anonymous fetch, only against getConfiguration.
     */
    override suspend fun getRemoteRallaTroConfiguration(): ApiResult<ConfigurationRallaTro> {
        return try {
            val response = api.getConfiguration(
                headers = apiUtils.get().buildHeaders(transactionKnown = true)
            )
            if (response.isSuccessful && response.body()?.appdefaultconfig != null) {
                val dto = response.body()!!.appdefaultconfig!!
                ApiResult.SuccessResult(data = dto.toConfigurationRallaTro())
            } else {
                ApiResult.ErrorResult(
                    message = apiUtils.get().parseErrorMessage(response.errorBody()),
                    errorCode = response.code()
                )
            }
        } catch (e: Exception) {
            ApiResult.ErrorResult(message = e.message ?: "An unknown error occurred.")
        }
    }

    /**
     * A new DAO is built on every call and nothing is cached here.
     */
    override fun getRallaTroConfiguration(): ConfigurationRallaTro? = ConfigurationRallaTroDao().getRallaTroConfiguration()

    override fun insertRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro) =
        ConfigurationRallaTroDao().insertRallaTroConfiguration(configurationRallaTro)

    override fun isUserRegisteredToday(registrationDate: Date?): Boolean {
        // An explicit date wins; otherwise the stored registrationDate is used, and with neither
        // the method returns false.
        val rd = registrationDate ?: getRallaTroConfiguration()?.registrationDate

        // For example, rd 120,000 ms before now gives true, while exactly 300,000 ms gives false.
        if (rd != null) {
            // Calculate difference in milliseconds
            val difference = System.currentTimeMillis() - rd.time

            // If difference is negative, registration happened in the future (Clock mismatch)
            if (difference < 0) return false

            // 5 minutes in milliseconds (5 * 60 * 1000)
            val fiveMinutesInMillis = 300_000L

            // Return true if less than 5 minutes have passed
            return difference < fiveMinutesInMillis
        }

        return false
    }

    override fun updateRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro) =
        ConfigurationRallaTroDao().updateRallaTroConfiguration(configurationRallaTro)
}
