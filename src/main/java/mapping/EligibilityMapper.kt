package mapping

import com.pelsarix.rallatro.utils.data.api.dto.UserEligibilityHistoryDateLimitDto
import com.pelsarix.rallatro.utils.data.api.dto.UserEligibilityHistoryDto
import com.pelsarix.rallatro.utils.data.api.dto.UserEligibilityHistoryResponseDto
import com.pelsarix.rallatro.utils.data.api.dto.VoucherCodeDto
import com.pelsarix.rallatro.utils.data.api.dto.VoucherDto
import com.pelsarix.rallatro.utils.data.api.dto.VouchersForUserResponseDto
import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityHistory
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.Voucher
import com.pelsarix.rallatro.utils.data.models.VoucherCode
import com.pelsarix.rallatro.utils.data.models.VoucherEligibilityInfo
import java.util.Date

/**
 * Check dates become Dates from epoch milliseconds. In perDayEligibility a null day stays in
 * place as an empty map, so the days keep their positions, and null values are left out.
 */
fun UserEligibilityHistoryDto.toUserEligibilityHistory(): UserEligibilityHistory {
    return UserEligibilityHistory(msisdn, startEligibilityCheckDate?.let { Date(it) }, endEligibilityCheckDate?.let { Date(it) }, userEligible,
        perDayEligibility?.map { day -> day.orEmpty().mapNotNull { (key, value) -> value?.let { key to it } }.toMap() }?.toTypedArray(),
        noImpressionDayCount, currentBonusStatus)
}

fun VoucherDto.toVoucher(): Voucher {
    return Voucher(id, title, description, imageUrl, voucherCode, validityPeriodDays, eligible, ineligibilityReason)
}

object EligibilityMapper {
    /**
     * A response without "usereligibilityinfo" gives null.
     */
    fun toUserEligibilityInfo(response: UserEligibilityHistoryResponseDto): UserEligibilityInfo? {
        return response.userEligibilityInfoDto?.run {
            UserEligibilityInfo(activeBonus, billingPeriodCalculationType, billingPeriodCounter, userEligibilityDaysWithoutImpressionsThreshold,
                userEligibilityHistoryDto?.toUserEligibilityHistory(), previousUserEligibility?.toUserEligibilityHistory())
        }
    }

    /**
     * Keeps the order of the response list; isRemaining has no place in the calendar model.
     */
    fun toEligibilityCalendarInfoList(list: List<UserEligibilityHistoryDateLimitDto>): List<EligibilityCalendarInfo> {
        return list.map { EligibilityCalendarInfo(it.day, it.isEligible) }
    }

    fun toVoucherCode(voucherCodeDto: VoucherCodeDto): VoucherCode {
        return VoucherCode(voucherCodeDto.code)
    }

    fun toVoucherEligibilityInfo(response: VouchersForUserResponseDto): VoucherEligibilityInfo {
        return VoucherEligibilityInfo(response.voucherInfo.redeemed, response.voucherInfo.vouchers.map { it.toVoucher() }.toTypedArray())
    }
}
