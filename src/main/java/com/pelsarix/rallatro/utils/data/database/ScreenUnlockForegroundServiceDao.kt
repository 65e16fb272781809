/*
 * Keeps a single screen-unlock foreground service record through Sugar ORM: reads fetch only the
 * row with id 1, save and update write the given entity, and delete empties the whole table.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.ScreenUnlockForegroundService
import com.orm.SugarRecord

class ScreenUnlockForegroundServiceDao {

    fun getScreenUnlockForegroundService(): ScreenUnlockForegroundService? {
        // Returns null when no row has id 1, for example before the first save.
        return SugarRecord.findById(ScreenUnlockForegroundService::class.java, 1)
    }

    fun saveScreenUnlockForegroundService(screenUnlockForegroundService: ScreenUnlockForegroundService) {
        screenUnlockForegroundService.save()
    }

    fun updateScreenUnlockForegroundService(screenUnlockForegroundService: ScreenUnlockForegroundService) {
        screenUnlockForegroundService.update()
    }

    fun deleteScreenUnlockForegroundService() {
        SugarRecord.executeQuery("DELETE FROM SCREEN_UNLOCK_FOREGROUND_SERVICE ")
    }
}
