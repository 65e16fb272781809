/*
 * Wraps a list of referral invitations; the no-argument constructor leaves it empty, not null.
 */
package com.pelsarix.rallatro.utils.data.models

class InvitationHistory {
    var referralInvitations: List<ReferralInvitation> = listOf()

    constructor()

    constructor(referralInvitations: List<ReferralInvitation>) {
        this.referralInvitations = referralInvitations
    }
}
