/*
 * Wraps a single nullable voucher code string in a mutable property.
 */
package com.pelsarix.rallatro.utils.data.models

class VoucherCode (
    var code : String?
)
