/*
 * Keeps per-day user action records with Sugar ORM. getTodayUserActionEvents and
 * deleteOutdatedUserActionEvents use the same day test, so after the cleanup only rows for the
 * current day remain.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.UserActionEvents
import com.orm.SugarRecord

class UserActionEventsDao {

    fun getUserActionEvents(): List<UserActionEvents> {
        return SugarRecord.findWithQuery(UserActionEvents::class.java, "SELECT * FROM USER_ACTION_EVENTS").ifEmpty { listOf() }
    }

    fun getTodayUserActionEvents(): UserActionEvents? {
        // DATE holds milliseconds; both sides compare as UTC calendar days, so "today" follows
        // UTC, not the device time zone.
        return SugarRecord.findWithQuery(UserActionEvents::class.java, "SELECT * FROM USER_ACTION_EVENTS WHERE date(DATE/1000,'unixepoch') == date('now')").firstOrNull()
    }

    fun deleteAllUserActionEvents() {
        SugarRecord.executeQuery("DELETE FROM USER_ACTION_EVENTS")
    }

    fun deleteOutdatedUserActionEvents() {
        SugarRecord.executeQuery("DELETE FROM USER_ACTION_EVENTS WHERE date(DATE/1000,'unixepoch') != date('now')")
    }

    fun saveUserActionEvent(userActionEvent: UserActionEvents) {
        userActionEvent.save()
    }
}
