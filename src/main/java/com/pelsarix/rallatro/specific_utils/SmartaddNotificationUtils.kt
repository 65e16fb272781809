/*
 * Injectable notification helper that passes its permission and configuration dependencies
 * straight to the shared base and only adds InitActivity. Hilt supplies it to the screen-unlock
 * service and the unlock-receiver worker, whose notification calls end here.
 */
package com.pelsarix.rallatro.specific_utils

import com.pelsarix.rallatro.app_blocks.menu.InitActivity
import com.pelsarix.rallatro.utils.specific_utils.BaseSmartaddNotificationUtils
import com.pelsarix.rallatro.utils.utilities.PermissionsUtils
import app.data.repository.RallaTroConfigurationRepository
import javax.inject.Inject

class SmartaddNotificationUtils @Inject constructor(
    permissionsUtils: PermissionsUtils,
    configurationRallaTroRepository: RallaTroConfigurationRepository,
): BaseSmartaddNotificationUtils(permissionsUtils, configurationRallaTroRepository) {

    /*~~~ Returns ~~~*/
    override fun getInitActivityClass(): Class<*>? = InitActivity::class.java

}
