/*
 * Mutable holder pairing a nullable count of invitations left with a nullable next open date.
 */
package com.pelsarix.rallatro.utils.data.models

import java.util.Date

class InvitationEligibility {
	var invitationsLeft: Int? = null
	var nextOpenDate: Date? = null
	
	constructor()
	
	constructor(invitationsLeft: Int?, nextOpenDate: Date?) {
		this.invitationsLeft = invitationsLeft
		this.nextOpenDate = nextOpenDate
	}
}
