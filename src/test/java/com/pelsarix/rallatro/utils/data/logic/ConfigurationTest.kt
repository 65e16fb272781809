/*
 * Covers loading the app configuration. The first fetch works before any user exists and stores
 * one configuration row with its cover image. A later load after registration replaces that row
 * instead of adding another, and the registration date then counts the user as registered today. A
 * load without the force flag sends no request while a row is stored, and a forced fetch that
 * fails returns the error code and leaves the stored values unchanged.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.orm.SugarRecord
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.utils.AdFileStorage
import com.pelsarix.rallatro.utils.utilities.ApiResult
import java.io.File
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigurationTest : StandInTest() {

    @Test
    fun firstConfigurationIsFetchedAnonymouslyStoredWithItsCoverImage() {
        val logic = graph.configurationLogic()

        // Runs before registerUser, so no user row exists yet.
        val result = runBlocking { logic.loadConfiguration(null, null, true, true) }

        assertTrue(result is ApiResult.SuccessResult)
        assertTrue(logic.isConfigurationLoaded())
        // 20 is the daily cap in the test server's configuration.
        assertEquals(20, graph.configurationRepository().getRallaTroConfiguration()!!.maxAdsPerDay)
        assertTrue(File(AdFileStorage().getCoverImageDir(), "cover.png.png").exists())
    }

    @Test
    fun reloadKeepsOneRowAndTheRegistrationDateMakesTheUserRegisteredToday() {
        graph.configurationLogic().let { runBlocking { it.loadConfiguration(null, null, true, true) } }
        registerUser()

        loadConfiguration()

        val repository = graph.configurationRepository()
        // Two loads ran, yet exactly one row must exist.
        assertEquals(1, SugarRecord.count<ConfigurationRallaTro>(ConfigurationRallaTro::class.java))
        assertTrue(repository.isUserRegisteredToday(null))
        // The argument decides the answer: null gives true here, and a time ten minutes earlier
        // (600_000 ms) gives false.
        assertFalse(repository.isUserRegisteredToday(Date(System.currentTimeMillis() - 600_000)))
    }

    @Test
    fun storedConfigurationServesUntilDueAndSurvivesAFailedFetch() {
        registerUser()
        loadConfiguration()
        val logic = graph.configurationLogic()
        // Counts the config requests so far, so the next assertion can show the unforced load
        // added none.
        val fetches = server.received("appConfig/config").size

        // With the force flag false and a row already stored, no request is made.
        runBlocking { logic.loadConfiguration(null, null, false, false) }
        assertEquals(fetches, server.received("appConfig/config").size)

        // Only the next config request fails with 500; the row stored earlier still has to answer
        // with its cap of 20.
        server.failNext("appConfig/config", 500)
        val failed = runBlocking { logic.loadConfiguration(null, null, true, false) }
        assertEquals(500, failed.errorCode)
        assertEquals(20, graph.configurationRepository().getRallaTroConfiguration()!!.maxAdsPerDay)
    }
}
