/*
 * Stores ads built from AdsDto through the toAds mapping into the Sugar ORM database and reads
 * them back through AdsDao. A fresh SugarContext is opened before each test and terminated after
 * it, and the ads' dates are derived from one timestamp taken per test instance.
 */
package com.pelsarix.rallatro.utils.data.database

import androidx.test.core.app.ApplicationProvider
import com.orm.SugarContext
import com.pelsarix.rallatro.utils.data.api.dto.AdsDto
import com.pelsarix.rallatro.utils.data.api.dto.MediaInfoDto
import com.pelsarix.rallatro.utils.data.api.dto.SurveyOptionDto
import mapping.toAds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsDaoTest {
    private val dao = AdsDao()
    /**
     * Taken once per test instance; the start and end dates below are offsets from it.
     */
    private val now = System.currentTimeMillis()

    @Before fun setUp() = SugarContext.init(ApplicationProvider.getApplicationContext())

    @After fun tearDown() = SugarContext.terminate()

    /**
     * All fields are the same except the id and end date: the start is one day (86,400,000 ms)
     * before now, the media is 640 by 480, and the survey has the options Yes and No.
     */
    private fun dto(id: String, endDate: Long) = AdsDto(
        id, "g1", 30, 10, 3, 5, 2, "22:00", "08:00", false, now - 86_400_000L, endDate, "active", "survey",
        "brand", "product", "https://cdn/v.mp4", "https://cdn/t.png", "https://ad", "Which one?", null, true,
        now, false, true, false, "Open", "Campaign", true, "smartadd", null, 1, null, null, 1, null, false,
        MediaInfoDto(640, 480, 5000L), listOf(SurveyOptionDto(1, "Yes"), SurveyOptionDto(2, "No")), null
    )

    @Test
    fun mappedAdIsStoredAndReadBackWithItsDatesMediaAndSurvey() {
        val end = now + 86_400_000L
        dao.insertAd(dto("ad1", end).toAds())

        val ad = dao.getAdById("ad1")!!
        // The end date comes back as a Date whose time equals the millisecond value given.
        assertEquals(end, ad.endDate!!.time)
        assertEquals(640, ad.mediaInfoWidth)
        // The survey options keep their order through mapping, storage and
        // getProperSurveyAnswersArray.
        assertEquals(listOf("Yes", "No"), ad.getProperSurveyAnswersArray()!!.map { it.optionValue })
    }

    @Test
    fun onlyOnDiskAdsBeforeTheirEndDateAreViewable() {
        // "live" ends one day from now; "ended" ended one hour (3,600,000 ms) ago; "notOnDisk" is
        // still live but has inDisk set to false.
        dao.insertAd(dto("live", now + 86_400_000L).toAds())
        dao.insertAd(dto("ended", now - 3_600_000L).toAds())
        dao.insertAd(dto("notOnDisk", now + 86_400_000L).toAds().apply { inDisk = false })

        // Only "live" is both on disk and before its end date.
        assertEquals(listOf("live"), dao.getDownloadedViewableAds().map { it._id })
    }
}
