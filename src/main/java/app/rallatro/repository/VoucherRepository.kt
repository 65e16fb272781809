package app.rallatro.repository

import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.Voucher
import com.pelsarix.rallatro.utils.data.models.VoucherCode
import com.pelsarix.rallatro.utils.data.models.VoucherEligibilityInfo
import com.pelsarix.rallatro.utils.utilities.ApiResult

/**
 * Contract for vouchers. Every call suspends and returns an ApiResult. User eligibility and
 * voucher eligibility come back as separate models, and redeeming a Voucher yields a VoucherCode.
 */
interface VoucherRepository {

    /**
     * Fetches the calendar of eligibility dates for the user.
     *
     * @return An ApiResult object containing a list of EligibilityCalendarInfo.
     */
    suspend fun getEligibilityCalendar(): ApiResult<List<EligibilityCalendarInfo>>

    /**
     * Fetches the user's remote eligibility info.
     *
     * @return An ApiResult object containing the user's eligibility info.
     */
    suspend fun getRemoteUserEligibilityInfo(): ApiResult<UserEligibilityInfo>

    /**
     * Fetches the user's voucher eligibility.
     *
     * @return An ApiResult object containing the user's voucher eligibility info.
     */
    suspend fun getRemoteUserVoucherEligibility(): ApiResult<VoucherEligibilityInfo>

    /**
     * Redeems a voucher.
     *
     * @param voucher The Voucher object representing the voucher to be redeemed.
     * @return An ApiResult object containing the redeemed voucher code.
     */
    suspend fun redeemVoucher(
        voucher: Voucher
    ): ApiResult<VoucherCode>
}
