package com.pelsarix.rallatro.utils.data.logic

import android.content.Context
import app.data.repository.InternetAndDownloadService
import app.data.repository.RallaTroConfigurationRepository
import app.data.repository.UserRepository
import app.rallatro.repository.ConfigurationRepository
import app.rallatro.repository.TaskScheduler
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.enums.Status
import com.pelsarix.rallatro.utils.data.utils.AdFileStorage
import com.pelsarix.rallatro.utils.data.utils.LastSchedulerTasksRunRecordUtils
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.io.File
import java.util.Date
import javax.inject.Inject

/**
 * Fetches the app configuration from the server, keeps it as the single stored configuration row
 * and downloads its banner cover image.
 */
class RallaTroConfigFetcher @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository,
    val userRepository: UserRepository,
    val lastSchedulerTasksRunRecordLogic: TaskScheduler,
    val genericRepository: InternetAndDownloadService
) : ConfigurationRepository {

    companion object {
        const val CONFIGURATION_TAG = "CONFIGURATION"
    }

    override fun isConfigurationLoaded(): Boolean {
        return configurationRallaTroRepository.getRallaTroConfiguration() != null
    }

    /**
     * Downloads the cover image named by the configuration into folder, through tempFolder. An
     * image already stored, or a temporary copy older than two hours, is not downloaded again
     * (the rule AdsDownloadLogic applies to ad media); a new image replaces the old ones.
     */
    override suspend fun saveConfiguration(appConfig: ConfigurationRallaTro, folder: File, tempFolder: File) {
        val coverImageUrl = appConfig.coverImageUrl ?: return
        val adFileStorage = AdFileStorage()
        adFileStorage.ensureDirectories()
        if (adFileStorage.isCoverImageCached(appConfig) || adFileStorage.isCoverImageTempStale(appConfig)) return

        val fileName = "${appConfig.coverImageName}${coverImageUrl.substring(coverImageUrl.lastIndexOf("."))}"
        val downloadResult = genericRepository.downloadFile(coverImageUrl, 180000)
        if (downloadResult is ApiResult.SuccessResult) {
            adFileStorage.clearCoverImages()
            adFileStorage.saveResponseBody(downloadResult.data, File(tempFolder, fileName), File(folder, fileName))
        }
    }

    /**
     * Unless forced, the stored configuration is returned until the scheduler reports the task as
     * due. Otherwise the configuration is fetched, stored in place of the old one and its cover
     * image saved; on failure the stored configuration stays as it was.
     */
    override suspend fun loadConfiguration(
        context: Context?,
        initActivity: Class<*>?,
        forceDownload: Boolean,
        isInitialCall: Boolean
    ): ApiResult<ConfigurationRallaTro> {
        val storedConfiguration = configurationRallaTroRepository.getRallaTroConfiguration()
        if (!forceDownload && storedConfiguration != null
            && !lastSchedulerTasksRunRecordLogic.isTaskDue(CONFIGURATION_TAG)
        ) {
            return ApiResult.SuccessResult(storedConfiguration)
        }

        lastSchedulerTasksRunRecordLogic.recordTaskRun(CONFIGURATION_TAG, Date(), null, null, null)
        val result = fetchConfiguration(isInitialCall)
        val configuration = result.data
        if (result is ApiResult.SuccessResult && configuration != null) {
            // The table holds one row: an update rewrites it, an insert makes the first.
            if (storedConfiguration != null)
                configurationRallaTroRepository.updateRallaTroConfiguration(configuration)
            else
                configurationRallaTroRepository.insertRallaTroConfiguration(configuration)

            try {
                val coverImageDir = AdFileStorage().getCoverImageDir()
                saveConfiguration(configuration, coverImageDir, File(coverImageDir.parent + File.separator + "Temp"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            lastSchedulerTasksRunRecordLogic.recordTaskRun(CONFIGURATION_TAG, null, Date(), Status.SUCCESS.status, "200")
        } else {
            lastSchedulerTasksRunRecordLogic.recordTaskRun(
                CONFIGURATION_TAG, null, Date(), Status.FAILED.status,
                LastSchedulerTasksRunRecordUtils.truncate("${result.errorCode}: ${result.message}")
            )
        }
        return result
    }

    /**
     * The anonymous configuration serves the first call and a device with no user token, since
     * the full configuration needs the user's token. An error from the full configuration goes to
     * the unauthorized-access handling.
     */
    override suspend fun fetchConfiguration(isInitialCall: Boolean): ApiResult<ConfigurationRallaTro> {
        if (isInitialCall || userRepository.getUser()?.token == null) {
            return configurationRallaTroRepository.getRemoteAnonRallaTroConfiguration()!!
        }
        val result = configurationRallaTroRepository.getRemoteRallaTroConfiguration()!!
        if (result is ApiResult.ErrorResult) {
            userRepository.handleUnauthorizedAccess(result.errorCode)
        }
        return result
    }
}
