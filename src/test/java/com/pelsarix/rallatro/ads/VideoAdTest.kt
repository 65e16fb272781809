/*
 * Plays a video ad and checks that it starts muted, that its countdown runs and that the dismiss
 * button is held back. A tap on the info text at 1500 ms starts a dial intent for tel:1234. It
 * also stores one history row whose durationBeforeAnswer is that position, and the overlay
 * finishes.
 */
package com.pelsarix.rallatro.ads

import android.content.Intent
import android.view.View
import com.pelsarix.rallatro.app_blocks.fragments.SmartAddVideoAdFragment
import com.pelsarix.rallatro.utils.data.database.AdsHistoryDao
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoAdTest : AdsHost() {
    @Test
    fun videoPlaysMutedWithCountdownAndAClickOpensTheDialer() {
        downloadAds()
        val overlay = openOverlay(video)!!
        val fragment = adFragment(overlay) as SmartAddVideoAdFragment
        // A 2000 ms clip: the countdown shows "02", and the dismiss button turns visible once
        // those two seconds have passed.
        val player = prepareClip(fragment.videoContainer, 2000)

        screenshot(overlay, "ad_video")
        // A left volume of zero is how the muted start shows on the player.
        assertEquals(0f, shadowOf(player).leftVolume)
        assertEquals("02", fragment.countDownText.text.toString())
        assertEquals(View.INVISIBLE, fragment.dismissButton.visibility)
        idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, fragment.dismissButton.visibility)

        // Seeking to 1500 sets the position the click records, so durationBeforeAnswer comes out
        // as 1500L.
        fragment.videoContainer.seekTo(1500)
        fragment.tapForInfoTextView.performClick()
        idle()

        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial intent names the dialer's MainActivity directly, not just any ACTION_DIAL
        // handler.
        assertEquals("com.android.dialer.main.impl.MainActivity", dial.component!!.className)
        assertEquals("tel:1234", dial.dataString)
        val history = waitFor { AdsHistoryDao().getAdsHistory().singleOrNull() }
        assertEquals(listOf(video, "unlock", true, 1500L), listOf(history._id, history.adType, history.adClicked, history.durationBeforeAnswer))
        assertTrue(overlay.isFinishing)
    }
}
