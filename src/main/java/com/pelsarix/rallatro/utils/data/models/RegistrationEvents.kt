/*
 * Sugar ORM record logging one registration event string together with its timestamp and uuid.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

class RegistrationEvents : SugarRecord {
    var uuid: String? = null
    var eventTimestamp: Date? = null
    var event: String? = null

    //this empty constructor is required by sugarRecord
    constructor() : super()

    /**
     * Takes the timestamp first, then the uuid, then the event; the two String arguments can be
     * swapped without a compile error.
     */
    constructor(eventTimestamp: Date?, uuid: String?, event: String?) : super() {
        this.uuid = uuid
        this.eventTimestamp = eventTimestamp
        this.event = event
    }
}
