/*
 * Declares a suspending fetch of Interests, wrapped in a non-null ApiResult.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.Interests
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface InterestsService {
    /**
     * Suspends.
     */
    suspend fun getInterests(): ApiResult<Interests>
}
