/*
 * Groups a user's bonus flag and billing-period settings with two UserEligibilityHistory
 * snapshots, the current and the previous, so both windows travel together.
 */
package com.pelsarix.rallatro.utils.data.models

class UserEligibilityInfo {
    var activeBonus: Boolean = false
    var billingPeriodCalculationType: String? = null
    var billingPeriodCounter: Int = 0
    var userEligibilityDaysWithoutImpressionsThreshold: Int = 0
    var currentUserEligibility: UserEligibilityHistory? = null
    var previousUserEligibility: UserEligibilityHistory? = null

    /**
     * Leaves activeBonus false, both counters zero and the remaining fields null.
     */
    constructor() : super()

    /**
     * Stores both snapshot objects by reference without copying them, and either may be null.
     */
    constructor(activeBonus: Boolean, billingPeriodCalculationType: String?, billingPeriodCounter: Int,
                             userEligibilityDaysWithoutImpressionsThreshold: Int,
                             currentUserEligibility: UserEligibilityHistory?,
                             previousUserEligibility: UserEligibilityHistory?) : super() {
        this.activeBonus = activeBonus
        this.billingPeriodCalculationType = billingPeriodCalculationType
        this.billingPeriodCounter = billingPeriodCounter
        this.userEligibilityDaysWithoutImpressionsThreshold = userEligibilityDaysWithoutImpressionsThreshold
        this.currentUserEligibility = currentUserEligibility
        this.previousUserEligibility = previousUserEligibility
    }
}
