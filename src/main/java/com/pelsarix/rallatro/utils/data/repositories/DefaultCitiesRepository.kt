package com.pelsarix.rallatro.utils.data.repositories

import com.pelsarix.rallatro.utils.data.api.SmartAddApi
import com.pelsarix.rallatro.utils.data.models.Cities
import com.pelsarix.rallatro.utils.data.utils.ApiRequestHelper
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.Lazy
import javax.inject.Inject
import mapping.toCities
import app.data.repository.CitiesService

class DefaultCitiesRepository @Inject constructor(
    private val api: SmartAddApi,
    private val apiUtils: Lazy<ApiRequestHelper>
) : CitiesService {
    /**
     * Success needs both a 2xx status and a non-null citiesArray. A 2xx response without the list
     * is returned as an ErrorResult carrying that 2xx code. Exceptions, including those from
     * header building, become an ErrorResult with a null code.
     */
    override suspend fun getCities(): ApiResult<Cities> {
        return try {
            val headers = apiUtils.get().buildHeaders(transactionKnown = true)
            val response = api.getCities(headers)
            if (response.isSuccessful && response.body()?.citiesArray != null) {
                val cities = response.body()!!.toCities()
                ApiResult.SuccessResult(cities)
            } else {
                val errorMessage = apiUtils.get().parseErrorMessage(response.errorBody())
                ApiResult.ErrorResult(errorMessage, response.code())
            }
        } catch (e: Exception) {
            ApiResult.ErrorResult(e.message ?: "An unknown error occurred.", null)
        }
    }
}
