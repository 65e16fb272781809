/*
 * Unpersisted counterpart of UserActionEvents, without the last-request usage count.
 */
package com.pelsarix.rallatro.utils.data.models

import java.util.Date

class UserActionEventsBackend {
    var msisdn: String? = null
    var date: Date? = null
    var phoneAppUsed: Int = 0
}
