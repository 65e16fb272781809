/*
 * Pairs a redeemed flag with an array of Voucher offers, and both may be null.
 */
package com.pelsarix.rallatro.utils.data.models

class VoucherEligibilityInfo {
    var redeemed: Boolean? = null
    var vouchers: Array<Voucher>? = null

    constructor() : super()

    constructor(redeemed: Boolean?, vouchers: Array<Voucher>?) : super() {
        this.redeemed = redeemed
        this.vouchers = vouchers
    }
}
