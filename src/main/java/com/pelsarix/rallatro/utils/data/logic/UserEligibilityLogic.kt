/*
 * Exposes the voucher and eligibility calls of VoucherRepository by forwarding each one to
 * VoucherEligibilityService, but only after UserRepository reports an authorized user. Every
 * method shares the same fallback: no remote call is made, handleUnauthorizedAccess receives the
 * UNAUTHORIZED code, and an ErrorResult carrying that code is returned. Only the calendar call
 * adds logic of its own, turning the cache cutoff and today into a date range.
 */
package com.pelsarix.rallatro.utils.data.logic

import app.data.repository.UserRepository
import app.data.repository.VoucherEligibilityService
import app.rallatro.repository.VoucherRepository
import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.Voucher
import com.pelsarix.rallatro.utils.data.models.VoucherCode
import com.pelsarix.rallatro.utils.data.models.VoucherEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.helpers.enums.NetworkCodes
import com.pelsarix.rallatro.utils.data.utils.CacheDates
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

class UserEligibilityLogic @Inject constructor(
    val userEligibilityRepository: VoucherEligibilityService,
    val userRepository: UserRepository
) : VoucherRepository {

    override suspend fun getEligibilityCalendar(): ApiResult<List<EligibilityCalendarInfo>> {
        return if (userRepository.checkIfUserIsAuthorized()) {
            // One formatter gives both bounds the same pattern, a four-digit year, month and day
            // joined by hyphens, in the default locale and time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // The range starts at the cache cutoff date and ends at the current day, and is passed
            // to the service as start then end.
            val startDate = sdf.format(CacheDates.cacheCutoffDate()).toString()
            val currentDate = sdf.format(Date()).toString()
            userEligibilityRepository.getRemoteUserEligibilityCalendarInfoList(
                startDate,
                currentDate
            )!!
        } else {
            // The unauthorized branch makes no remote call and hands the UNAUTHORIZED code to
            // handleUnauthorizedAccess before returning it.
            val code = NetworkCodes.UNAUTHORIZED
            userRepository.handleUnauthorizedAccess(code.code)
            ApiResult.ErrorResult("UNAUTHORIZED", code.code)
        }
    }

    override suspend fun getRemoteUserEligibilityInfo(): ApiResult<UserEligibilityInfo> {
        return if (userRepository.checkIfUserIsAuthorized()) {
            // The eligibility info comes straight from the service result, with nothing added
            // here.
            userEligibilityRepository.getRemoteUserEligibilityInfo()!!
        } else {
            val code = NetworkCodes.UNAUTHORIZED
            userRepository.handleUnauthorizedAccess(code.code)
            ApiResult.ErrorResult("UNAUTHORIZED", code.code)
        }
    }

    override suspend fun getRemoteUserVoucherEligibility(): ApiResult<VoucherEligibilityInfo> {
        return if (userRepository.checkIfUserIsAuthorized()) {
            // Voucher eligibility is likewise passed through from the service without local
            // processing.
            userEligibilityRepository.getRemoteUserVoucherEligibility()!!
        } else {
            val code = NetworkCodes.UNAUTHORIZED
            userRepository.handleUnauthorizedAccess(code.code)
            ApiResult.ErrorResult("UNAUTHORIZED", code.code)
        }
    }

    override suspend fun redeemVoucher(voucher: Voucher): ApiResult<VoucherCode> {
        return if (userRepository.checkIfUserIsAuthorized()) {
            // The voucher is passed on unchanged, and the VoucherCode in the result comes from the
            // service.
            userEligibilityRepository.redeemVoucher(voucher)!!
        } else {
            val code = NetworkCodes.UNAUTHORIZED
            userRepository.handleUnauthorizedAccess(code.code)
            ApiResult.ErrorResult("UNAUTHORIZED", code.code)
        }
    }
}
