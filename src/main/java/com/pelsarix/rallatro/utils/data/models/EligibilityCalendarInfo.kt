/*
 * Plain pair of a nullable day and an eligibility flag; the no-argument form gives null and false.
 */
package com.pelsarix.rallatro.utils.data.models

import java.util.Date

class EligibilityCalendarInfo() {
    var day: Date? = null
    var isEligible = false

    constructor(day: Date?, isEligible: Boolean) : this() {
        this.day = day
        this.isEligible = isEligible
    }
}
