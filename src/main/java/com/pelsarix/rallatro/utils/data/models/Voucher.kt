/*
 * Describes one voucher offer with its display text, image address, code, validity in days and
 * eligibility details.
 */
package com.pelsarix.rallatro.utils.data.models

class Voucher {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var voucherCode: String? = null
    /**
     * Nullable day count, and nothing here checks its range.
     */
    var validityPeriodDays: Int? = null
    var eligible: Boolean? = null
    var ineligibilityReason: String? = null

    /**
     * Leaves all eight fields null for filling one at a time.
     */
    constructor() : super()

    /**
     * Assigns the eight arguments to the fields in the order they are declared.
     */
    constructor(id: String?, title: String?, description: String?, imageUrl: String?, voucherCode: String? , validityPeriodDays: Int?, eligible: Boolean?, ineligibilityReason: String?) : super() {
        this.id = id
        this.title = title
        this.description = description
        this.imageUrl = imageUrl
        this.voucherCode = voucherCode
        this.validityPeriodDays = validityPeriodDays
        this.eligible = eligible
        this.ineligibilityReason = ineligibilityReason
    }
}
