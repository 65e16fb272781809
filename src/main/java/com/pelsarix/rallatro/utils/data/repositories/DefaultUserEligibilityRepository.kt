/*
 * Fetches a user's eligibility history, calendar entries and available vouchers from the remote
 * API, and redeems vouchers, turning each HTTP exchange into an ApiResult. Every method follows
 * the same path: build headers through the lazily obtained ApiRequestHelper, call SmartAddApi, and
 * map a successful non-null body with EligibilityMapper. Otherwise the error body is parsed into
 * an ErrorResult that carries the HTTP code. Exceptions thrown during the call or the mapping are
 * returned as an ErrorResult with only a message, not rethrown. No state is kept between calls, so
 * the methods can be called in any order.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.Voucher
import com.pelsarix.rallatro.utils.data.models.VoucherCode
import com.pelsarix.rallatro.utils.data.models.VoucherEligibilityInfo
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import javax.inject.Inject
import mapping.EligibilityMapper
import app.data.repository.VoucherEligibilityService

/**
 * The helper is wrapped in dagger Lazy, so it is created only on the first get() call, which
 * happens inside each method's try block, and later calls reuse the same instance.
 */
class DefaultUserEligibilityRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>
) : VoucherEligibilityService {

    override suspend fun getRemoteUserEligibilityCalendarInfoList(
        start: String,
        end: String
    ): ApiResult<List<EligibilityCalendarInfo>> {
        return try {
            // start and end are forwarded unchanged as the date limits, with no check here on
            // their format or order.
            val response = api.getUserEligibilityHistoryDateLimit(
                headers = apiUtils.get().buildHeaders(true),
                start,
                end
            )

            // A successful status with an empty body goes to the error branch, so a 204 reply
            // becomes an ErrorResult carrying code 204.
            if (response.isSuccessful && response.body() != null) {
                ApiResult.SuccessResult(
                    data =response.body()?.list?.let {
                        EligibilityMapper.toEligibilityCalendarInfoList(
                            it
                        )
                    }
                )

            } else {
                val errorMessage =
                    apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(
                    message = errorMessage,
                    errorCode = response.code()
                )
            }

        } catch (e: Exception) {
            // Network or mapping exceptions end here with no error code, and a null exception
            // message falls back to the fixed text.
            ApiResult.ErrorResult(
                message = e.message ?: "An unknown error occurred."
            )
        }
    }

    /**
     * Same flow as the calendar call, except that the whole body is mapped rather than a nested
     * list.
     */
    override suspend fun getRemoteUserEligibilityInfo(): ApiResult<UserEligibilityInfo> {
        return try {
            val response = api.getUserEligibilityHistory(
                headers = apiUtils.get().buildHeaders(true)
            )

            // body() is read again with !! after this check, so this null test is what keeps that
            // assertion from throwing.
            if (response.isSuccessful && response.body() != null) {
                ApiResult.SuccessResult(
                    data =  EligibilityMapper.toUserEligibilityInfo(response.body()!!)
                )

            } else {
                val errorMessage =
                    apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(
                    message = errorMessage,
                    errorCode = response.code()
                )
            }

        } catch (e: Exception) {
            ApiResult.ErrorResult(
                message = e.message ?: "An unknown error occurred."
            )
        }
    }

    override suspend fun getRemoteUserVoucherEligibility(): ApiResult<VoucherEligibilityInfo> {
        return try {
            val response = api.getVouchersForUser(
                headers = apiUtils.get().buildHeaders(true)
            )

            if (response.isSuccessful && response.body() != null) {
                ApiResult.SuccessResult(
                    data = EligibilityMapper.toVoucherEligibilityInfo(response.body()!!)
                )
            } else {
                val errorMessage =
                    apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(
                    message = errorMessage,
                    errorCode = response.code()
                )
            }

        } catch (e: Exception) {
            ApiResult.ErrorResult(
                message = e.message ?: "An unknown error occurred."
            )
        }
    }

    /**
     * Only the voucher's id is sent, and the returned body is mapped to the VoucherCode handed
     * back to the caller.
     */
    override suspend fun redeemVoucher(voucher: Voucher): ApiResult<VoucherCode> {
        return try {
            val response = api.redeemVoucher(
                headers = apiUtils.get().buildHeaders(true),
                voucherId = voucher.id
            )

            // A redemption the server rejects carries the parsed message and the HTTP code, so
            // callers can tell it apart from a thrown failure, which has no code.
            if (response.isSuccessful && response.body() != null) {
                ApiResult.SuccessResult(
                    data = EligibilityMapper.toVoucherCode(response.body()!!)
                )
            } else {
                val errorMessage =
                    apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(
                    message = errorMessage,
                    errorCode = response.code()
                )
            }

        } catch (e: Exception) {
            ApiResult.ErrorResult(
                message = e.message ?: "An unknown error occurred."
            )
        }
    }


}
