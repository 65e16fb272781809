/*
 * Maps invitation API responses into models. Eligibility keeps invitationsLeft and nextOpenDate
 * unchanged, and a history response becomes an InvitationHistory whose referrals come from
 * toReferralInvitationList.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.InvitationEligibilityDto
import com.pelsarix.rallatro.utils.data.api.dto.InvitationHistoryDto
import com.pelsarix.rallatro.utils.data.api.dto.InvitationHistoryResponseDto
import com.pelsarix.rallatro.utils.data.models.InvitationEligibility
import com.pelsarix.rallatro.utils.data.models.InvitationHistory
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation

fun InvitationEligibilityDto.toInvitationEligibility(): InvitationEligibility {
    return InvitationEligibility(invitationsLeft, nextOpenDate)
}

fun InvitationHistoryDto.toReferralInvitation(): ReferralInvitation {
    return ReferralInvitation(receiver, verified)
}

fun InvitationHistoryResponseDto.toInvitationHistory(): InvitationHistory {
    return InvitationHistory(invitationHistory.toReferralInvitationList())
}

/**
 * Each entry keeps its receiver, its verified flag and its position. An empty history list gives
 * an empty InvitationHistory.
 */
fun List<InvitationHistoryDto>.toReferralInvitationList(): List<ReferralInvitation> {
    return map { it.toReferralInvitation() }
}
