/*
 * Declares a mutable profile: nullable city, gender, birth date, children and marital fields, a
 * non-null interest list and four non-null mode flags.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import java.util.ArrayList
import java.util.Date

interface UserProfile {
    var city: String?

    var cityValue: String?

    var gender: String?

    var dob: Date?

    var userInterests: ArrayList<String>

    var children: Int?

    var maritalStatus: String?

    var modePostcall: Boolean

    var modeUnlock: Boolean

    var modeOutgoingCall: Boolean

    var modeIncomingCall: Boolean
}
