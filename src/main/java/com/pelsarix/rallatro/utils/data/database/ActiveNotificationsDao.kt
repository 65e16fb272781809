/*
 * Reads and writes ActiveNotifications rows through Sugar ORM. It uses raw SQL for bulk deletion
 * and for lookups that filter on the active flag, the publish window or the _id.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.ActiveNotifications
import com.orm.SugarRecord

class ActiveNotificationsDao {
    fun deleteAllActiveNotifications() {
        SugarRecord.executeQuery("DELETE FROM ACTIVE_NOTIFICATIONS")
    }

    fun getActiveNotifications(): List<ActiveNotifications> {
        // Publish dates are stored in milliseconds, so dividing by 1000 gives the seconds that
        // 'unixepoch' expects (1,700,000,000,000 becomes 1,700,000,000). Both ends compare as
        // whole UTC days and are inclusive.
        return SugarRecord.findWithQuery(ActiveNotifications::class.java, "SELECT * FROM ACTIVE_NOTIFICATIONS WHERE ACTIVE = 1 AND (date('now') BETWEEN date(START_PUBLISH_DATE/1000, 'unixepoch') AND date(END_PUBLISH_DATE/1000, 'unixepoch'))")
    }

    fun saveActiveNotification(activeNotifications: ActiveNotifications) {
        activeNotifications.save()
    }

    fun getActiveNotificationsWithId(notificationId: String?): ActiveNotifications? {
        // A null id is bound as the text "null", as it would appear when inlined into the query
        return SugarRecord.findWithQuery(
            ActiveNotifications::class.java,
            "Select * from ACTIVE_NOTIFICATIONS where _id = ?",
            notificationId.toString()
        ).firstOrNull()
    }
}
