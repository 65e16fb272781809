/*
 * Reads and saves the auto-start permission screen record through a new
 * AutoStartPermissionScreenDao per call. The getter takes no key and may return null, so callers
 * must handle a missing record.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.database.AutoStartPermissionScreenDao
import com.pelsarix.rallatro.utils.data.models.AutoStartPermissionScreen
import app.data.repository.AutoStartPermissionRepository

class DefaultAutoStartPermissionScreenRepository : AutoStartPermissionRepository {
    override fun getAutoStartPermissionScreen(): AutoStartPermissionScreen? {
        return AutoStartPermissionScreenDao().getAutoStartPermissionScreen()
    }

    override fun insertAutoStartPermissionScreen(autoStartPermissionScreen: AutoStartPermissionScreen) {
        AutoStartPermissionScreenDao().insertAutoStartPermissionScreen(autoStartPermissionScreen)
    }
}
