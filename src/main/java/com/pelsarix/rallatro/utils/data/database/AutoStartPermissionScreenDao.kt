/*
 * Keeps AutoStartPermissionScreen records through SugarRecord. save() writes a row, the getter
 * returns only the row with the highest id (null when empty), and one raw SQL statement empties
 * the table.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.AutoStartPermissionScreen
import com.orm.SugarRecord

/**
 * SugarRecord DAO for AutoStartPermissionScreen.
 */
class AutoStartPermissionScreenDao {

    fun insertAutoStartPermissionScreen(autoStartPermissionScreen: AutoStartPermissionScreen) {
        autoStartPermissionScreen.save()
    }

    fun getAutoStartPermissionScreen(): AutoStartPermissionScreen? {
        return SugarRecord.last(AutoStartPermissionScreen::class.java)
    }

    fun deleteAllAutoStartPermissionScreen() {
        SugarRecord.executeQuery("DELETE FROM AUTO_START_PERMISSION_SCREEN")
    }
}
