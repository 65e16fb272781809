package com.pelsarix.rallatro.utils.data.utils

import java.util.Calendar
import java.util.Date

class DateHelper {
    /**
     * A registration date counts as valid once it lies on an earlier day than today, so a user
     * registered today (or with a date in the future) gets false.
     */
    fun isValidRegistrationDate(registrationDate: Date): Boolean {
        val startOfToday = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return registrationDate.before(startOfToday.time)
    }
}
