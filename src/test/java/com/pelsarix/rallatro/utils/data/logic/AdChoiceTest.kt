/*
 * Checks how ads are chosen for a registered user whose configuration is loaded and whose ads were
 * downloaded before each test. selectProperAd is asked for an ad in a mode, and the trigger event
 * it returns tells whether an ad was chosen or why none was. changeConfiguration rewrites the
 * stored configuration row, so a test can lower the daily cap or move the slot shares and then
 * choose again. The user row is changed the same way to turn postcall off.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdContentType
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdViewTriggerEventEnum
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdChoiceTest : StandInTest() {
    /**
     * The four ad ids the test server offers, with suffixes 101 through 104; any chosen ad must be
     * one of them.
     */
    private val downloaded = (101..104).map { "5f1a00000000000000000$it" }

    @Before
    fun downloadAds() {
        registerUser()
        loadConfiguration()
        // Downloads the ads and writes them to disk, so every test chooses among files that exist.
        runBlocking { graph.adsLogic().prepareAdsFiles(true, true) }
    }

    /**
     * Every choice passes the same five flags, so the tests differ only by mode and by what is
     * stored.
     */
    private fun choose(mode: String) = graph.adSelector().selectProperAd(mode, false, false, false, true, true)

    private fun changeConfiguration(change: com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro.() -> Unit) {
        val repository = graph.configurationRepository()
        // The non-null assertion means this works only after loadConfiguration; the changed row is
        // written back whole.
        repository.updateRallaTroConfiguration(repository.getRallaTroConfiguration()!!.apply(change))
    }

    @Test
    fun unlockAndPostcallChooseAnAdOnDisk() {
        for (mode in listOf("unlock", "postcall")) {
            val ad = choose(mode)

            assertEquals(AdViewTriggerEventEnum.SMARTADD_ADS_DISPLAYED, ad.triggerEvent)
            assertTrue(ad.adId in downloaded)
            assertTrue(ad.adFile!!.exists())
        }
    }

    @Test
    fun noAdOnceTheDailyCapIsReached() {
        changeConfiguration { maxAdsPerDay = 1 }
        // Records one watched unlock ad, so today's count already equals the cap of one set above.
        graph.adsHistoryLogic().recordAdWatch(3000, 2000, "unlock", InternetStatus.CONNECTED, choose("unlock"), false, null, null, "SMARTADD", null)

        // The next unlock choice is refused because the cap is reached.
        assertEquals(AdViewTriggerEventEnum.MAX_LIMIT_REACHED, choose("unlock").triggerEvent)
    }

    @Test
    fun noPostcallAdWhenTheUserTurnedPostcallOff() {
        val users = graph.userRepository()
        users.updateUser(users.getUser()!!.apply { modePostcall = false })

        assertEquals(AdViewTriggerEventEnum.USER_MODE_NO_ELIGIBILITY, choose("postcall").triggerEvent)
    }

    @Test
    fun ownAndGoogleShareFollowTheConfigurationSlots() {
        val selector = graph.adSelector()
        // Under the downloaded configuration, position 0 of 10 falls in the SMARTADD share.
        assertEquals(AdContentType.SMARTADD, selector.getAdContentType(0, 10, "postcall", true))

        // With the own and banner slots set to zero and all ten slots given to non-banner ads,
        // position 0 can only land in the non-banner share.
        changeConfiguration { smartAddSlot = 0; googleBannerAdSlot = 0; googleNonBannerAdSlot = 10 }

        assertEquals(AdContentType.GOOGLE_NON_BANNER, selector.getAdContentType(0, 10, "postcall", true))
    }
}
