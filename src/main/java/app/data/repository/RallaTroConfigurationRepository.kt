/*
 * Declares the stored ConfigurationRallaTro record and two suspending remote fetches of it, one
 * anonymous and one not. It also declares a check on the registration date.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.util.Date

interface RallaTroConfigurationRepository {
    fun getRallaTroConfiguration(): ConfigurationRallaTro?
    fun updateRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro)
    fun insertRallaTroConfiguration(configurationRallaTro: ConfigurationRallaTro)
    suspend fun getRemoteAnonRallaTroConfiguration(): ApiResult<ConfigurationRallaTro>?
    suspend fun getRemoteRallaTroConfiguration(): ApiResult<ConfigurationRallaTro>?

    fun isUserRegisteredToday(registrationDate: Date?) : Boolean
}
