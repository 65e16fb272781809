/*
 * Passes reads and updates of the ScreenUnlockForegroundService record straight to a newly built
 * ScreenUnlockForegroundServiceDao on each call.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.ScreenUnlockForegroundServiceRepository
import com.pelsarix.rallatro.utils.data.database.ScreenUnlockForegroundServiceDao
import com.pelsarix.rallatro.utils.data.models.ScreenUnlockForegroundService

class DefaultScreenUnlockForegroundServiceRepository :ScreenUnlockForegroundServiceRepository {


    override fun getScreenUnlockForegroundService(): ScreenUnlockForegroundService? {
        val query = ScreenUnlockForegroundServiceDao()
        // Passes on whatever the DAO returns, including null.
        return query.getScreenUnlockForegroundService()


    }



    override fun updateScreenUnlockForegroundService(screenUnlockForegroundService: ScreenUnlockForegroundService) {
        val query = ScreenUnlockForegroundServiceDao()
        query.updateScreenUnlockForegroundService(screenUnlockForegroundService)

    }


}
