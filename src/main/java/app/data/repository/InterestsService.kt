package app.data.repository

import com.pelsarix.rallatro.utils.data.models.Interests
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface InterestsService {
    /**
     * Suspends; callers must handle a null return as well as errors.
     */
    suspend fun getInterests(): ApiResult<Interests>?
}
