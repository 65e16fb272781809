/*
 * Declares local insert, update and lookup of Ads, filtered lists of viewable or on-disk ads, and
 * a suspending fetch of a user's ads from a URL the caller supplies.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.AdsResponse
import com.pelsarix.rallatro.utils.utilities.ApiResult

interface AdsRepository {
    fun insertAd(ads: Ads)
    fun updateAd(ads: Ads)
    fun getAdById(id: String): Ads?
    fun getDownloadedViewableAds(): List<Ads>
    fun getDownloadedInAppViewableAds(): List<Ads>
    fun getInDiskAds(): List<Ads>
    /**
     * params may be null, and the whole result may be null too.
     */
    suspend fun getRemoteUserAds(activeAdsForUserUrl: String, params: Map<String, String>?): ApiResult<AdsResponse>?
}
