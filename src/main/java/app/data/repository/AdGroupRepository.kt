/*
 * Declares the contract for an ad group and its password, impression timing, an order counter over
 * unlimited ads, and three ways to pick a DemoAds entry from a mode query fragment.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.helpers.DemoAds
import java.util.Date

interface AdGroupRepository {

    fun getAdGroup(): String?
    fun setAdGroup(adGroup: String)
    fun getAdGroupPassword(): String?
    fun setAdGroupPassword(password: String)
    fun updateLastImpressionTimestamp(date: Date)
    fun shouldDisplayAdPeriod(): Boolean
    fun getAllAdGroupsList(): ArrayList<String>?
    fun calculateNextUnlimitedAdInOrder()
    fun setAdGroupOrderCounter(nextAd: Int)
    fun calculateSizeOfUnlimitedAds()
    fun retrieveDemoAdByAdGroup(modeQueryPart: String): DemoAds
    fun retrieveDemoAdByPassword(modeQueryPart: String): DemoAds
    fun retrieveRandomDemoAd(modeQueryPart: String): DemoAds
}
