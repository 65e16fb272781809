/*
 * Sugar ORM record storing one phone number's dated phone-app usage counts locally.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

class UserActionEvents : SugarRecord() {
    var msisdn: String? = null
    var date: Date? = null
    var phoneAppUsed: Int = 0
    var phoneAppUsedLastRequest: Int = 0
}
