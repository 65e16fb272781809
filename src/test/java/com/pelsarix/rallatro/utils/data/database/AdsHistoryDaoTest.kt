/*
 * Checks AdsHistoryDao over the Sugar ORM database on two things. The first is today's count of
 * seen ads and the per-ad seen-today check. The second is choosing rows to push after the last
 * push date, capped at a bulk size. A fresh SugarContext is opened and terminated around each
 * test.
 */
package com.pelsarix.rallatro.utils.data.database

import androidx.test.core.app.ApplicationProvider
import com.orm.SugarContext
import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.LastAdHistoryPushDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class AdsHistoryDaoTest {
    private val dao = AdsHistoryDao()
    private val now = System.currentTimeMillis()

    @Before fun setUp() = SugarContext.init(ApplicationProvider.getApplicationContext())

    @After fun tearDown() = SugarContext.terminate()

    /**
     * Inserts a history row with the given id, display time and ad type.
     */
    private fun seen(id: String, at: Long, type: String) =
        dao.insertAdHistory(AdsHistory().apply { _id = id; displayDateTime = Date(at); adType = type })

    @Test
    fun inAppAdsAreLeftOutOfTodaysCount() {
        seen("a", now, "unlock")
        seen("b", now, "inapp")
        // Three days before now, so it falls outside today.
        seen("c", now - 3 * 86_400_000L, "postcall")
        // Only "a" counts: "b" is an in-app ad and "c" is from days ago.
        assertEquals(1, dao.countAdsSeenToday())
        assertTrue(dao.isAdSeenToday("a"))
        assertFalse(dao.isAdSeenToday("c"))
    }

    @Test
    fun pushTakesRowsAfterTheLastPushDateUpToTheBulkSize() {
        // The last push was ten minutes ago; "old" is one minute before it, and new1 to new4 are
        // one to four minutes after it.
        val last = now - 10 * 60_000L
        seen("old", last - 60_000L, "unlock")
        for (i in 1..4) seen("new$i", last + i * 60_000L, "unlock")
        dao.insertLastAdHistoryPushDate(LastAdHistoryPushDate(Date(last)))

        // The last push date goes in as a millisecond string with a bulk size of "3": "old" is
        // dropped by date, new4 by the limit, and the rest are expected in time order.
        val rows = dao.getAdsForPush(dao.getLastAdHistoryPushDate()!!.pushDate!!.time.toString(), "3")
        assertEquals(listOf("new1", "new2", "new3"), rows.map { it._id })
    }
}
