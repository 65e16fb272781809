/*
 * Fetches interests from the backend with headers built for a known transaction and converts the
 * response body to Interests. Every outcome, including thrown exceptions, is returned as an
 * ApiResult rather than thrown.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.InterestsService
import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.models.Interests
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import javax.inject.Inject
import mapping.toInterests

class DefaultInterestsRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>
) : InterestsService {
    override suspend fun getInterests(): ApiResult<Interests> {
        try {
            val response = api.getInterests(headers = apiUtils.get().buildHeaders(transactionKnown = true))

            // Any non-2xx status becomes an error carrying the parsed error body and the status
            // code.
            if (!response.isSuccessful){
                return ApiResult.ErrorResult(
                    message = apiUtils.get().parseErrorMessage(response.errorBody()),
                    errorCode = response.code()
                )
            }

            // A successful response without interestsArray is still returned as an error,
            // carrying the successful status code.
            if (response.body()?.interestsArray != null) {
                return ApiResult.SuccessResult(
                    data = response.body()!!.toInterests()
                )
            }

            return ApiResult.ErrorResult(
                message = apiUtils.get().parseErrorMessage(response.errorBody()),
                errorCode = response.code()
            )
        } catch (e: Exception) {
            // An exception from building headers, the call or the mapping becomes an error with a
            // null code, using a fallback text when the exception has no message.
            return ApiResult.ErrorResult(
                message = e.message ?: "An unknown error occurred.",
                errorCode = null
            )
        }
    }
}
