/*
 * Sugar ORM record with one nullable Int counter for each of the 24 hours, hour0 through hour23,
 * beside a nullable date and event type.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

//table to store per-hour event counters for a date and event type
class EventsHistory(
        var eventDate: Date?,
        var eventType: String?,
        var hour0: Int?,
        var hour1: Int?,
        var hour2: Int?,
        var hour3: Int?,
        var hour4: Int?,
        var hour5: Int?,
        var hour6: Int?,
        var hour7: Int?,
        var hour8: Int?,
        var hour9: Int?,
        var hour10: Int?,
        var hour11: Int?,
        var hour12: Int?,
        var hour13: Int?,
        var hour14: Int?,
        var hour15: Int?,
        var hour16: Int?,
        var hour17: Int?,
        var hour18: Int?,
        var hour19: Int?,
        var hour20: Int?,
        var hour21: Int?,
        var hour22: Int?,
        var hour23: Int?
) : SugarRecord() {
    /**
     * Both secondary constructors set every hour counter to 0 rather than null, so a new row
     * starts from zero counts; this one also leaves date and type null.
     */
    constructor() : this(null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
    /**
     * Use this form to start a fresh row for a given date and type.
     */
    constructor(eventDate: Date?, eventType: String?) : this(eventDate, eventType, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)
}
