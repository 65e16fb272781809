/*
 * Empties every table in a fixed list of application tables by issuing one DELETE per table
 * through SugarRecord.
 */
package com.pelsarix.rallatro.utils.data.database

import com.orm.SugarRecord

class GenericDao {
    fun deleteAllData() {
        val tableNames = listOf(
            "ACTIVE_NOTIFICATIONS",
            "ADS",
            "ADS_HISTORY",
            "AD_VIEW_TRIGGER_EVENTS",
            "ALLOWED_TYPES",
            "AUTO_START_PERMISSION_SCREEN",
            "CONFIGURATION_SMART_AD",
            "DEMO_ADS_PARAMS",
            "EVENTS_HISTORY",
            "FCM_TOKEN",
            "LAST_INTERSTITIAL_DOWNLOAD_DATE",
            "IMPRESSION_TAGS",
            "LAST_AD_HISTORY_PUSH_DATE",
            "LAST_PERMISSIONS_HISTORY_PUSH_DATE",
            "LAST_SCHEDULER_TASKS_RUN_RECORD",
            "PERMISSIONS_HISTORY",
            "REGISTRATION_EVENTS",
            "USER",
            "USER_ACTION_EVENTS",
            "USER_INTEREST"
        )

        // Rows are removed but the tables themselves stay. Deletions run in list order, and a
        // table left out of the list keeps its data.
        tableNames.forEach {
                tableName -> SugarRecord.executeQuery("DELETE FROM $tableName")
        }
    }
}
