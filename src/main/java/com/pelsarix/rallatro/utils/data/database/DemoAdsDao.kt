/*
 * Picks demo ads from ADS joined with ALLOWED_TYPES in three ways: stepping through the stored ad
 * group by ad_order_number, matching the stored group password, or taking any on-disk ad. All
 * state lives in one DemoAdsParams row. retrieveDemoAdByAdGroup only reads the order counter,
 * except to reset it, so calculateNextUnlimitedAdInOrder must run between picks to move to the
 * next ad.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.models.AdGroupName
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.DemoAdsParams
import com.pelsarix.rallatro.utils.data.models.helpers.DemoAds
import com.orm.SugarRecord
import java.util.Date

/**
 * SugarRecord DAO for DemoAds functionality.
 * Manages ad group state, sorting, and demo ad retrieval by ad group and password.
 */
class DemoAdsDao {

    /**
     * Creates and saves a default row when the table is empty, then reads it back, so every getter
     * and setter shares the same single row.
     */
    private fun getDemoAdsParams(): DemoAdsParams? {
        val first = SugarRecord.first(DemoAdsParams::class.java)
        return first ?: DemoAdsParams().also { it.save(); }.let { SugarRecord.first(DemoAdsParams::class.java) }
    }

    /**
     * Doubles inner quotes before wrapping, so a'b becomes 'a''b'; a null value becomes the quoted
     * text null.
     */
    private fun sqlStringLiteral(value: String?): String {
        return "'" + value.toString().replace("'", "''") + "'"
    }

    /**
     * modeQueryPart is spliced in raw after in_disk = 1, so it must be empty or begin with AND.
     * Only ads at or past the counter match, lowest order first.
     */
    fun getDemoAdsQueryByAdGroup(modeQueryPart: String): String {
        return "Select * from ADS inner join ALLOWED_TYPES on ALLOWED_TYPES = ALLOWED_TYPES.ID where in_disk = 1 $modeQueryPart AND ad_group_name = ${sqlStringLiteral(getAdGroup())} AND ad_order_number >= ${getAdGroupOrderCounter()} order by ad_order_number ASC"
    }

    fun getDemoAdsQueryByPassword(modeQueryPart: String): String {
        return "Select * from ADS inner join ALLOWED_TYPES on ALLOWED_TYPES = ALLOWED_TYPES.ID where in_disk = 1 $modeQueryPart AND ad_group_password = ${sqlStringLiteral(getAdGroupPassword())}"
    }

    fun getDemoAdsQueryRandom(modeQueryPart: String): String {
        return "Select * from ADS inner join ALLOWED_TYPES on ALLOWED_TYPES = ALLOWED_TYPES.ID where in_disk = 1 $modeQueryPart"
    }

    /**
     * A counter past the group's last ad gives an empty result, so the counter is reset to 1 and
     * the query rerun to wrap around. Example: counter 5 with orders 1 to 4 returns order 1.
     */
    fun retrieveDemoAdByAdGroup(modeQueryPart: String): DemoAds {
        val demoAd = DemoAds(null, null)
        demoAd.adsArray = SugarRecord.findWithQuery(Ads::class.java, getDemoAdsQueryByAdGroup(modeQueryPart))
        if (demoAd.adsArray!!.isEmpty()) {
            setAdGroupOrderCounter(1)
            demoAd.adsArray = SugarRecord.findWithQuery(Ads::class.java, getDemoAdsQueryByAdGroup(modeQueryPart))
        }
        if (demoAd.adsArray!!.isNotEmpty()) {
            demoAd.adId = demoAd.adsArray?.let { it.firstOrNull() }?.let { it._id }
        }
        return demoAd
    }

    /**
     * The list is ordered by the in-memory sort map before its first ad becomes adId; no match
     * gives a null adId.
     */
    fun retrieveDemoAdByPassword(modeQueryPart: String): DemoAds {
        val list = SugarRecord.findWithQuery(Ads::class.java, getDemoAdsQueryByPassword(modeQueryPart))
        sortDemoAdsArray(list)
        val adId = if (list.isNotEmpty()) list.first()._id else null
        return DemoAds(adId, list)
    }

    fun retrieveRandomDemoAd(modeQueryPart: String): DemoAds {
        val list = SugarRecord.findWithQuery(Ads::class.java, getDemoAdsQueryRandom(modeQueryPart))
        sortDemoAdsArray(list)
        val adId = if (list.isNotEmpty()) list.first()._id else null
        return DemoAds(adId, list)
    }

    /**
     * A missing row or a stored null group both yield All.
     */
    fun getAdGroup(): String? {
        return getDemoAdsParams()?.adGroup ?: "All"
    }

    fun setAdGroup(adGroup: String) {
        val params = getDemoAdsParams()
        params?.adGroup = adGroup
        params?.save()
    }

    /**
     * Returns 1 only when no row exists; a stored null is returned as null.
     */
    fun getAdGroupOrderCounter(): Int? {
        val params = getDemoAdsParams()
        return if (params != null) params.adGroupOrderCounter else 1
    }

    fun setAdGroupOrderCounter(nextAd: Int) {
        val params = getDemoAdsParams()
        params?.adGroupOrderCounter = nextAd
        params?.save()
    }

    fun getAdGroupAdsSize(): Int {
        return getDemoAdsParams()?.adGroupAdsSize ?: 0
    }

    fun setAdGroupAdsSize(adGroupAdsSize: Int) {
        val params = getDemoAdsParams()
        params?.adGroupAdsSize = adGroupAdsSize
        params?.save()
    }

    fun getAdGroupPassword(): String? {
        return getDemoAdsParams()?.adGroupPassword
    }

    fun setAdGroupPassword(password: String) {
        val params = getDemoAdsParams()
        params?.adGroupPassword = password
        params?.save()
    }

    /**
     * All comes first, then each distinct non-null group name in query order.
     */
    fun getAllAdGroupsList(): ArrayList<String>? {
        val adGroupsList = ArrayList<String>()
        adGroupsList.add("All")
        val adGroupNameArray = SugarRecord.findWithQuery(AdGroupName::class.java, "SELECT AD_GROUP_NAME FROM ADS")
        for (adGroupName in adGroupNameArray) {
            if (!adGroupsList.contains(adGroupName.adGroupName)) {
                adGroupName.adGroupName?.let { adGroupsList.add(it) }
            }
        }
        return adGroupsList
    }

    /**
     * The count is also saved as adGroupAdsSize; a failing query saves 0.
     */
    fun calculateSizeOfUnlimitedAds(): Int {
        var count = 0
        try {
            val adGroupName = getAdGroup()
            count = SugarRecord.count<Ads>(Ads::class.java, " AD_GROUP_NAME = ?", arrayOf(adGroupName)).toInt()
        } catch (e: Exception) {
            // The count stays 0 when the query fails
        }
        setAdGroupAdsSize(count)
        return count
    }

    /**
     * Example: counter 3 with 3 ads gives 4 > 3, so 1; counter 2 gives 3. A size of 0 always sets
     * 1.
     */
    fun calculateNextUnlimitedAdInOrder() {
        val lastAdGroupOrder = getAdGroupOrderCounter() ?: 1
        val adGroupAdsSize = calculateSizeOfUnlimitedAds()
        val nextAdGroupOrder = lastAdGroupOrder + 1
        if (nextAdGroupOrder > adGroupAdsSize) {
            setAdGroupOrderCounter(1)
        } else {
            setAdGroupOrderCounter(nextAdGroupOrder)
        }
    }

    fun updateLastImpressionTimestamp(date: Date) {
        val params = getDemoAdsParams()
        params?.lastImpressionTimestamp = date
        params?.save()
    }

    fun getLastImpressionTimestamp(): Date? {
        return getDemoAdsParams()?.lastImpressionTimestamp
    }

    /**
     * Sorts in place, ascending by AppContextHolder.adSortOrder keyed by _id; equal positions keep
     * query order, and a null list is left as is.
     */
    fun sortDemoAdsArray(adsArray: MutableList<Ads>?) {
        // Ads without a known sort position count as 0
        adsArray?.sortWith { ad1, ad2 ->
            (AppContextHolder.adSortOrder[ad1._id] ?: 0) - (AppContextHolder.adSortOrder[ad2._id] ?: 0)
        }
    }
}
