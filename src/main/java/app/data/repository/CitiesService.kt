package app.data.repository

import com.pelsarix.rallatro.utils.data.models.Cities
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface CitiesService {
    /**
     * Suspends; a null return is distinct from a failed ApiResult.
     */
    suspend fun getCities(): ApiResult<Cities>?
}
