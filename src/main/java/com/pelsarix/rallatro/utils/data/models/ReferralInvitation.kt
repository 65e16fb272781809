/*
 * One invitation: a nullable receiver string and a verified flag that defaults to false.
 */
package com.pelsarix.rallatro.utils.data.models

class ReferralInvitation {
    var receiver: String? = null
    var verified: Boolean = false

    constructor()

    constructor(receiver: String?, verified: Boolean) {
        this.receiver = receiver
        this.verified = verified
    }
}
