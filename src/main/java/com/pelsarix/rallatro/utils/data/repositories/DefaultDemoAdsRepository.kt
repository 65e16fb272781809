/*
 * Hands ad group, password, ordering and demo ad lookups to a freshly built DemoAdsDao on each
 * call, so all state lives behind that DAO. Only shouldDisplayAdPeriod has its own logic, deciding
 * from the device clock whether now falls inside a fixed daytime window.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.AdGroupRepository
import com.pelsarix.rallatro.utils.data.database.DemoAdsDao
import com.pelsarix.rallatro.utils.data.models.helpers.DemoAds
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class DefaultDemoAdsRepository : AdGroupRepository {

    override fun calculateNextUnlimitedAdInOrder() = DemoAdsDao().calculateNextUnlimitedAdInOrder()

    /**
     * Unlike the other delegates, the braces discard whatever the DAO call returns, so this always
     * yields Unit.
     */
    override fun calculateSizeOfUnlimitedAds() { DemoAdsDao().calculateSizeOfUnlimitedAds() }

    override fun getAdGroup(): String? = DemoAdsDao().getAdGroup()

    override fun getAdGroupPassword(): String? = DemoAdsDao().getAdGroupPassword()

    override fun getAllAdGroupsList(): ArrayList<String>? = DemoAdsDao().getAllAdGroupsList()

    override fun retrieveDemoAdByAdGroup(modeQueryPart: String): DemoAds = DemoAdsDao().retrieveDemoAdByAdGroup(modeQueryPart)

    override fun retrieveDemoAdByPassword(modeQueryPart: String): DemoAds = DemoAdsDao().retrieveDemoAdByPassword(modeQueryPart)

    override fun retrieveRandomDemoAd(modeQueryPart: String): DemoAds = DemoAdsDao().retrieveRandomDemoAd(modeQueryPart)

    override fun setAdGroup(adGroup: String) = DemoAdsDao().setAdGroup(adGroup)

    override fun setAdGroupOrderCounter(nextAd: Int) = DemoAdsDao().setAdGroupOrderCounter(nextAd)

    override fun setAdGroupPassword(password: String) = DemoAdsDao().setAdGroupPassword(password)

    override fun shouldDisplayAdPeriod(): Boolean {
        val from = Calendar.getInstance()
        from.time = Date()
        // Only hour and minute are replaced, so from and to keep the current seconds and
        // milliseconds; the window is 07:00 to 22:00 local time on today's date.
        from[Calendar.HOUR_OF_DAY] = 7
        from[Calendar.MINUTE] = 0

        val to = Calendar.getInstance()
        to.time = Date()
        to[Calendar.HOUR_OF_DAY] = 22
        to[Calendar.MINUTE] = 0

        val now = Calendar.getInstance()
        now.time = Date()

        return now.time.after(from.time) && now.time.before(to.time)
    }

    override fun updateLastImpressionTimestamp(date: Date) = DemoAdsDao().updateLastImpressionTimestamp(date)

}
