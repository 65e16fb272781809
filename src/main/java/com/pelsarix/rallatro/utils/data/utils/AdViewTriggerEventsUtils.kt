/*
 * Turns the overlay-permission state and the next ad to show into an AdViewResult made of a
 * trigger type and an info string. Without overlay permission the result has the
 * NO_OVERLAY_PERMISSION type. With it, the result carries the ad's own trigger event type and ad
 * id. Any exception becomes an EXCEPTION result that holds the exception text.
 */
package com.pelsarix.rallatro.utils.data.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import com.pelsarix.rallatro.utils.data.models.helpers.AdViewResult
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.AdViewTriggerEventEnum

class AdViewTriggerEventsUtils {
    private fun hasOverlayPermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Settings.canDrawOverlays(context)
        } else {
            // Below Build.VERSION_CODES.P (Pie) the permission is treated as granted.
            true
        }
    }

    fun resolveAdViewResult(
        context: Context,
        adMode: String,
        clickableOnly: Boolean,
        nextAdToBeDisplayed: ProperAd,
    ): AdViewResult {
        try {

            val adViewResult: String
            val adViewResultInfo: String?
            if (!hasOverlayPermission(context)) {
                adViewResult = AdViewTriggerEventEnum.NO_OVERLAY_PERMISSION.type

                adViewResultInfo = null
            } else {
                adViewResult = nextAdToBeDisplayed.triggerEvent.type

                adViewResultInfo = nextAdToBeDisplayed.adId
            }

            // adViewResultInfo.toString() turns the null info from the no-permission branch into
            // the text "null" instead of passing null on.
            return AdViewResult(adViewResult, adViewResultInfo.toString())

        } catch (e: Exception) {
            var excetionIfo = e.toString()
            // Keeps at most 200 characters, so a 350-character exception text keeps only
            // characters 0 to 199.
            if (excetionIfo.length > 200)
                excetionIfo = excetionIfo.substring(0, 200)

            return AdViewResult(AdViewTriggerEventEnum.EXCEPTION.type, excetionIfo)
        }
    }
}
