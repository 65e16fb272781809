/*
 * Declares a suspending fetch of Cities, wrapped in a non-null ApiResult.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.Cities
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface CitiesService {
    /**
     * Suspends.
     */
    suspend fun getCities(): ApiResult<Cities>
}
