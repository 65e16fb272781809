/*
 * Fetches referral eligibility and invitation history, and submits referral numbers, with each
 * call returning an ApiResult. Every method builds authenticated headers through the lazily
 * resolved ApiRequestHelper and calls one SmartAddApi endpoint. The outcome is success data, a
 * parsed error body with the HTTP status, or, when an exception is thrown, its message with a null
 * errorCode. The two getters test the body before the status, while the two senders test both
 * together.
 */
package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.models.InvitationEligibility
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.ErrorResult
import com.pelsarix.rallatro.utils.utilities.ApiResult.SuccessResult
import dagger.Lazy
import javax.inject.Inject
import mapping.toInvitationEligibility
import mapping.toReferralInvitationList
import app.data.repository.ReferralInvitationService

class DefaultReferralRepository @Inject constructor(
	private val api: SmartAddApi,
	private val apiUtils: Lazy<ApiRequestHelper>
) : ReferralInvitationService {

	override suspend fun getInvitationEligibility(): ApiResult<InvitationEligibility> {
		return try {
			val headers = apiUtils.get().buildHeaders(true)
			val response = api.getInvitationEligibility(headers)
			// A null body goes to the run branch even when the status is successful, so a 2xx
			// response with no body becomes an ErrorResult carrying that 2xx code.
			response.body()?.let { body ->
				if (response.isSuccessful) {
					SuccessResult(body.invitationEligibility.toInvitationEligibility())
				} else {
					// Reached only for a non-null body with an unsuccessful status, and gives the
					// same result as the run branch below.
					val error = apiUtils.get().parseErrorMessage(response.errorBody())
					ErrorResult(error, errorCode = response.code())
				}

			} ?: run {
				val error = apiUtils.get().parseErrorMessage(response.errorBody())
				ErrorResult(error, errorCode = response.code())
			}
		} catch (exception: Exception) {
			// Mapping the body also runs inside the try, so a mapping failure ends here with a
			// null errorCode.
			ErrorResult(exception.message ?: "An unknown error occurred.", errorCode = null)
		}
	}

	override suspend fun getInvitationHistory(): ApiResult<List<ReferralInvitation>> {
		return try {
			val headers = apiUtils.get().buildHeaders(true)
			val response = api.getInvitationHistory(headers)
			// Same ordering as getInvitationEligibility: a missing body or an unsuccessful status
			// both end as an ErrorResult with the response code.
			response.body()?.let { body ->
				if (response.isSuccessful) {
					SuccessResult(body.invitationHistory.toReferralInvitationList())
				} else {
					val error = apiUtils.get().parseErrorMessage(response.errorBody())
					ErrorResult(error, errorCode = response.code())
				}
			} ?: run {
				val error = apiUtils.get().parseErrorMessage(response.errorBody())
				ErrorResult(error, errorCode = response.code())
			}
		} catch (exception: Exception) {
			ErrorResult(exception.message ?: "An unknown error occurred.", errorCode = null)
		}
	}

	override suspend fun sendReferralInvitationForVerification(sender: List<String>): ApiResult<Unit> {
		return try {
			val headers = apiUtils.get().buildHeaders(true)

			val response = api.verifyReferralInvitation(headers, sender)

			// The body is only checked for presence and its contents are discarded; a successful
			// status with no body is still reported as an error.
			if (response.isSuccessful && response.body() != null) {
				SuccessResult(null)
			} else {
				val error = apiUtils.get().parseErrorMessage(response.errorBody())
				ErrorResult(error, errorCode = response.code())
			}
		} catch (exception: Exception) {
			ErrorResult(exception.message ?: "An unknown error occurred.", errorCode = null)
		}
	}

	/**
	 * On success the result is the ineligibleInvitees list from the response, not the numbers
	 * that were sent.
	 */
	override suspend fun sendReferralInvitations(referralInvitationMsisdn: List<String>): ApiResult<List<String>> {
		return try {
			val headers = apiUtils.get().buildHeaders(true)

			val response = api.sendReferralInvitations(headers, referralInvitationMsisdn)

			if (response.isSuccessful && response.body() != null) {
				// The !! relies on the non-null check in the condition above, and body() is read a
				// second time here.
				SuccessResult(response.body()!!.ineligibleInvitees)
			} else {
				val error = apiUtils.get().parseErrorMessage(response.errorBody())
				ErrorResult(error, errorCode = response.code())
			}
		} catch (exception: Exception) {
			ErrorResult(exception.message ?: "An unknown error occurred.", errorCode = null)
		}
	}
}
