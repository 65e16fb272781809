/*
 * Declares suspending remote calls for voucher eligibility, redeeming a Voucher for a VoucherCode,
 * user eligibility info, and eligibility calendar entries within a range.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.Voucher
import com.pelsarix.rallatro.utils.data.models.VoucherCode
import com.pelsarix.rallatro.utils.data.models.VoucherEligibilityInfo
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface VoucherEligibilityService {
    suspend fun getRemoteUserVoucherEligibility(): ApiResult<VoucherEligibilityInfo>?

    suspend fun redeemVoucher(voucher: Voucher): ApiResult<VoucherCode>?

    suspend fun getRemoteUserEligibilityInfo(): ApiResult<UserEligibilityInfo>?

    suspend fun getRemoteUserEligibilityCalendarInfoList(start: String, end: String): ApiResult<List<EligibilityCalendarInfo>>?
}
