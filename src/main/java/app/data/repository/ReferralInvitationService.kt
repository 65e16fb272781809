/*
 * Declares suspending calls that send invitations to a list of msisdn strings, read invitation
 * history and eligibility, and send a sender list for verification.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.InvitationEligibility
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface ReferralInvitationService {

    /**
     * Returns a list of strings inside a nullable result, not Unit.
     */
    suspend fun sendReferralInvitations(referralInvitationMsisdn: List<String>): ApiResult<List<String>>?
    suspend fun getInvitationHistory(): ApiResult<List<ReferralInvitation>>?
    suspend fun getInvitationEligibility(): ApiResult<InvitationEligibility>?
    suspend fun sendReferralInvitationForVerification(sender: List<String>): ApiResult<Unit>?
}
