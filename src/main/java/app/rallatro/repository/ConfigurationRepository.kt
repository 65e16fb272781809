package app.rallatro.repository

import android.content.Context
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.io.File

/**
 * Contract for the configuration. saveConfiguration takes a target folder and a temporary folder,
 * like ad files. loadConfiguration accepts a null context and a null initial activity and can
 * force a download. fetchConfiguration only reaches the remote server. Only isConfigurationLoaded
 * does not suspend.
 */
interface ConfigurationRepository {

    /**
     * Checks if the configuration is loaded.
     *
     * @return A boolean value indicating whether the configuration is loaded.
     */
    fun isConfigurationLoaded(): Boolean

    /**
     * Saves the configuration.
     *
     * @param appConfig The configuration to save.
     * @param folder The target folder.
     * @param tempFolder The temporary folder.
     */
    suspend fun saveConfiguration(
        appConfig: ConfigurationRallaTro,
        folder: File,
        tempFolder: File
    )

    /**
     * Loads the configuration.
     *
     * @param context The context.
     * @param initActivity The initial activity.
     * @param forceDownload Whether to force the download.
     * @param isInitialCall Whether this is the initial call.
     * @return An ApiResult object containing the result of the operation.
     */
    suspend fun loadConfiguration(
        context: Context?,
        initActivity: Class<*>?,
        forceDownload: Boolean,
        isInitialCall: Boolean
    ): ApiResult<ConfigurationRallaTro>

    /**
     * Fetches the configuration from the remote server.
     *
     * @param isInitialCall Whether this is the initial call.
     * @return An ApiResult object containing the result of the operation.
     */
    suspend fun fetchConfiguration(
        isInitialCall: Boolean
    ): ApiResult<ConfigurationRallaTro>
}
