/*
 * Declares a storage contract that reads a possibly absent ScreenUnlockForegroundService and
 * writes a replacement.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.ScreenUnlockForegroundService

interface ScreenUnlockForegroundServiceRepository {
    fun getScreenUnlockForegroundService(): ScreenUnlockForegroundService?
    fun updateScreenUnlockForegroundService(screenUnlockForegroundService: ScreenUnlockForegroundService)
}
