/*
 * Exposes the contact URL from the injected configuration repository, and hands out that same
 * repository instance to callers.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import app.data.repository.RallaTroConfigurationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactUsBaseViewModel @Inject constructor (
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
) : ViewModel() {

    /**
     * Returns null both when the repository holds no configuration and when the configuration's
     * contactUrl is itself null.
     */
    fun getContactUrl(): String? {
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()?.contactUrl
    }

    fun getRepository(): RallaTroConfigurationRepository {
        return defaultConfigurationRallaTroRepository
    }

}
