/*
 * Reads and writes permission-change history rows and a separate push-date record through Sugar
 * ORM static queries and entity save/update. getPermissionHistoryForPush takes a millisecond date
 * as its lower bound and returns only history rows after it. deleteAllPermissionsHistory empties
 * the history table without touching the push-date record.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.LastPermissionsHistoryPushDate
import com.pelsarix.rallatro.utils.data.models.PermissionsHistory
import com.orm.SugarRecord

class PermissionHistoryDao {

    fun getAllPermissionHistory(): MutableList<PermissionsHistory> {
        return SugarRecord.findWithQuery(PermissionsHistory::class.java, "SELECT * FROM PERMISSIONS_HISTORY")
    }

    fun getLatestPermissionHistory(): PermissionsHistory? {
        return SugarRecord.last(PermissionsHistory::class.java)
    }

    fun getPermissionHistoryForPush(lastDate: Long): List<PermissionsHistory> {
        // Both sides are divided by 1000 and turned into whole-second datetimes before comparing,
        // so a row in the same second as lastDate is left out: ACTION_DATE 1500 and lastDate 1999
        // both become second 1. Rows come back oldest first.
        return SugarRecord.findWithQuery(PermissionsHistory::class.java, "SELECT * FROM PERMISSIONS_HISTORY WHERE DATETIME(ACTION_DATE/1000, 'unixepoch') > DATETIME(?/1000, 'unixepoch') ORDER BY ACTION_DATE", lastDate.toString())
    }

    fun insertPermissionsHistory(permissionsHistory: PermissionsHistory) {
        permissionsHistory.save()
    }

    fun deleteAllPermissionsHistory() {
        SugarRecord.executeQuery("DELETE FROM PERMISSIONS_HISTORY")
    }

    fun getLastPermissionsHistoryPushDate(): LastPermissionsHistoryPushDate? {
        // Only the first row is used; null means no push-date row exists yet.
        return SugarRecord.findWithQuery(LastPermissionsHistoryPushDate::class.java, "Select * from LAST_PERMISSIONS_HISTORY_PUSH_DATE").firstOrNull()
    }

    fun updateLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate) {
        lastPermissionsHistoryPushDate.update()
    }

    fun insertLastPermissionsHistoryPushDate(lastPermissionsHistoryPushDate: LastPermissionsHistoryPushDate) {
        lastPermissionsHistoryPushDate.save()
    }
}
