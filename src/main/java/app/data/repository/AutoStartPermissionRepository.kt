/*
 * Declares one AutoStartPermissionScreen record that can be inserted and read, and the read may
 * return null.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.AutoStartPermissionScreen

interface AutoStartPermissionRepository {
    fun getAutoStartPermissionScreen(): AutoStartPermissionScreen?
    fun insertAutoStartPermissionScreen(autoStartPermissionScreen: AutoStartPermissionScreen)
}
