/*
 * Holds one eligibility check window for a phone number: its start and end dates, the overall
 * verdict, per-day results, a day count and a bonus status string.
 */
package com.pelsarix.rallatro.utils.data.models

import java.util.Date

class UserEligibilityHistory {
    var msisdn: String? = null
    var startEligibilityCheckDate: Date? = null
    var endEligibilityCheckDate: Date? = null
    var isUserEligible: Boolean? = null
    var perDayEligibility: Array<Map<String, Boolean>>? = null
    var noImpressionDayCount: Int? = null
    var currentBonusStatus: String? = null

    /**
     * Leaves every field null, so readers must null-check each one before use.
     */
    constructor() : super()

    /**
     * Assigns all seven values as given; the per-day array is kept by reference, so later changes
     * to the caller's array show here.
     */
    constructor(msisdn: String?, startEligibilityCheckDate: Date?, endEligibilityCheckDate: Date?, isUserEligible: Boolean?, perDayEligibility: Array<Map<String, Boolean>>?, noImpressionDayCount: Int?, currentBonusStatus: String?) : super() {
        this.msisdn = msisdn
        this.startEligibilityCheckDate = startEligibilityCheckDate
        this.endEligibilityCheckDate = endEligibilityCheckDate
        this.isUserEligible = isUserEligible
        this.perDayEligibility = perDayEligibility
        this.noImpressionDayCount = noImpressionDayCount
        this.currentBonusStatus = currentBonusStatus
    }
}
