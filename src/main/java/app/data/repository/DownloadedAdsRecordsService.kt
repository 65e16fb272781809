/*
 * Declares a suspending upload of downloaded ad ids whose result may be null.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.utilities.ApiResult

interface DownloadedAdsRecordsService {
    suspend fun sendDownloadedAdsRecords(ids: List<String>): ApiResult<Unit>?
}
