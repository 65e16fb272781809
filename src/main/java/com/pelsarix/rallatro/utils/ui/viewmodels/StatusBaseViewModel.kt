/*
 * Supplies the status screen with text taken from the cached configuration and exposes that
 * configuration repository. The permissions history repository is injected but not used here.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.data.repository.PermissionsHistoryRepository
import app.data.repository.RallaTroConfigurationRepository

@HiltViewModel
class StatusBaseViewModel @Inject constructor(private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
                                              private val defaultPermissionHistoryRepository: PermissionsHistoryRepository) :
    ViewModel() {

    /**
     * Returns a fixed two-element list: index 0 is the permissions page text, which may be null;
     * index 1 is the recurrent reward, which falls back to "100 MBs" when the configuration or
     * field is missing. Callers depend on this order.
     */
    fun getPermissionTexts(): List<String?> {
        var recurrentReward = "100 MBs"
        var permissionsText: String? = null
        val configuration = defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
        if(configuration?.recurrentReward != null) {
            recurrentReward = configuration.recurrentReward!!
        }
        if(configuration?.permissionsPageText != null) {
            permissionsText = configuration.permissionsPageText!!
        }
        return listOf(permissionsText, recurrentReward)
    }

    fun getConfigurationRepository(): RallaTroConfigurationRepository {
        return defaultConfigurationRallaTroRepository
    }
}
