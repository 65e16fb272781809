/*
 * Checks the voucher and eligibility calls for a registered user with configuration loaded. After
 * one ad watch is saved and the history is sent, the server reports an active bonus and a 15-day
 * calendar in which only the last day is eligible. Redeeming the same voucher twice returns a code
 * the first time and an error the second, and eligibility then shows the voucher as redeemed.
 */
package com.pelsarix.rallatro.utils.data.logic

import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.utilities.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EligibilityTest : StandInTest() {

    @Before
    fun register() {
        registerUser()
        loadConfiguration()
    }

    @Test
    fun todayCountsInTheHistoryAndCalendarOnceAnImpressionIsSent() {
        // A single banner watch is saved; it counts on the server only after refreshAdsHistory
        // sends it below.
        graph.adsHistoryLogic().saveAdWatch(
            "unlock", "000000000000000000000000", 2500, 1, 2000, false, InternetStatus.CONNECTED, null, "Google", "GOOGLE_BANNER", null
        )
        runBlocking { graph.adsHistoryLogic().refreshAdsHistory() }
        val vouchers = graph.voucherLogic()

        val info = runBlocking { vouchers.getRemoteUserEligibilityInfo() }.data!!
        val calendar = runBlocking { vouchers.getEligibilityCalendar() }.data!!

        assertTrue(info.activeBonus)
        assertEquals(0, info.billingPeriodCounter)
        // The calendar holds 15 days with today last, and only today has a sent watch.
        assertEquals(15, calendar.size)
        assertTrue(calendar.last().isEligible)
        assertTrue(calendar.dropLast(1).none { it.isEligible })
    }

    @Test
    fun oneVoucherCanBeRedeemedPerPeriod() {
        val logic = graph.voucherLogic()
        val voucher = runBlocking { logic.getRemoteUserVoucherEligibility() }.data!!.vouchers!!.first()

        val code = runBlocking { logic.redeemVoucher(voucher) }
        val again = runBlocking { logic.redeemVoucher(voucher) }

        // Voucher codes from the test server are 12 characters long.
        assertEquals(12, code.data!!.code!!.length)
        assertTrue(again is ApiResult.ErrorResult)
        assertEquals(true, runBlocking { logic.getRemoteUserVoucherEligibility() }.data!!.redeemed)
    }
}
