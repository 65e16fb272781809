package com.pelsarix.rallatro.utils.data.logic

import app.data.repository.RallaTroConfigurationRepository
import app.rallatro.repository.DemoAdsLogic
import javax.inject.Inject

/**
 * The DemoAdsLogic that AdSelector is built with. It holds the configuration repository (whose
 * configuration carries demoAdsIdleTime); nothing calls a member of DemoAdsLogic yet.
 */
class DemoAdsIdleLogic @Inject constructor(
    val configurationRallaTroRepository: RallaTroConfigurationRepository
) : DemoAdsLogic
