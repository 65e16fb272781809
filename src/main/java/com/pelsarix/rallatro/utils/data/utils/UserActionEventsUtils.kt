package com.pelsarix.rallatro.utils.data.utils

import java.util.Calendar
import java.util.Date

class UserActionEventsUtils {
    /**
     * Today's date at 12:00:00 local time. Milliseconds keep the value they had in the current
     * time.
     */
    fun getNoonDate(): Date {
        val now = Date()
        val calendar = Calendar.getInstance()
        calendar.time = now
        calendar[Calendar.HOUR_OF_DAY] = 12 // Set the hour to 12 (noon)
        calendar[Calendar.MINUTE] = 0 // Set minutes to 0
        calendar[Calendar.SECOND] = 0 // Set seconds to 0
        "".plus(calendar.time)

        return calendar.time
    }
}
