/*
 * Tests the bonus page, the menu's first tab, against what the server sends back. One test saves a
 * single ad watch, moves it to yesterday and pushes the history before launch. It then checks the
 * progress text, the 15-row calendar and the current and last period icons. The other test loads
 * configuration so that two vouchers are listed, redeems the first in its popup and copies the
 * code to the clipboard.
 */
package com.pelsarix.rallatro.menu

import android.content.ClipboardManager
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.orm.SugarRecord
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.models.AdsHistory
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BonusTest : MenuHost() {
    /**
     * Compares drawables by the resource they were loaded from, which Robolectric records as
     * createdFromResId, rather than by their pixels.
     */
    private fun icon(view: View): Int = shadowOf(view.background).createdFromResId

    @Test
    fun daysToBonusCalendarAndPeriodIconsComeFromTheServer() {
        // An ad seen yesterday, sent to the server as the app's history.
        val history = component.getAdsHistoryLogic()
        history.saveAdWatch("unlock", "000000000000000000000000", 2500, 1, 2000, false, InternetStatus.CONNECTED, null, "Google", "GOOGLE_BANNER", null)
        // Moves every stored watch back by 86_400_000 ms, one day, and saves it, so the history
        // sent next holds a watch for yesterday only.
        SugarRecord.listAll(AdsHistory::class.java).forEach { it.displayDateTime = Date(System.currentTimeMillis() - 86_400_000); it.save() }
        runBlocking { history.refreshAdsHistory() }

        val activity = launch()
        val bonus = page(activity).requireView()
        val calendar = bonus.findViewById<ListView>(R.id.oneDayListView)
        val periods = bonus.findViewById<View>(R.id.eligibility_tablelayout)
        // takeIf yields null until the calendar has an adapter, the periods table is visible and
        // the progress text is set. That keeps waitFor polling while the page loads.
        waitFor { calendar.adapter?.takeIf { periods.visibility == View.VISIBLE && bonus.findViewById<TextView>(R.id.txtProgress).text.isNotEmpty() } }
        screenshot(activity, "bonus")

        assertEquals("30", bonus.findViewById<TextView>(R.id.txtProgress).text.toString())
        assertEquals(15, calendar.adapter.count)
        // Of the 15 rows, the test takes row 13 as yesterday, which the backdated watch marks ok,
        // and row 12 as the day before, which has no watch.
        val yesterday = calendar.adapter.getView(13, null, calendar).findViewById<ImageView>(R.id.statusIcon)
        val dayBefore = calendar.adapter.getView(12, null, calendar).findViewById<ImageView>(R.id.statusIcon)
        assertEquals(R.drawable.bonus_ok, icon(yesterday))
        assertEquals(R.drawable.bonus_missing, icon(dayBefore))
        assertEquals(R.drawable.bonus_ok, icon(bonus.findViewById(R.id.currentStatusIcon)))
        assertEquals(R.drawable.bonus_missing, icon(bonus.findViewById(R.id.lastStatusIcon)))
    }

    @Test
    fun aRedeemedVoucherShowsItsCodeToCopy() {
        runBlocking { component.getConfigurationRallaTroLogic().loadConfiguration(null, null, true, false) }
        val activity = launch()
        val vouchers = page(activity).requireView().findViewById<RecyclerView>(R.id.rvVouchers)
        waitFor { vouchers.adapter?.takeIf { it.itemCount == 2 } }
        val voucherArea = page(activity).requireView().findViewById<View>(R.id.clVoucherEligibility)
        page(activity).requireView().findViewById<ScrollView>(R.id.svBonusEligibility).scrollTo(0, voucherArea.top)
        idle()
        screenshot(activity, "bonus-vouchers")

        vouchers.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.btnRedeem).performClick()
        // ifEmpty turns an empty code into null, so waiting goes on until the redeem reply fills
        // it in. Exactly one redeem request must have been sent.
        val code = waitFor { popup.findViewById<TextView>(R.id.tvVoucherCode).text.toString().ifEmpty { null } }
        assertEquals(1, server.received("users/redeemVoucher").size)
        assertEquals(View.VISIBLE, popup.findViewById<View>(R.id.voucherCodeLayout).visibility)

        popup.findViewById<View>(R.id.iBtnCopy).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals(code, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
