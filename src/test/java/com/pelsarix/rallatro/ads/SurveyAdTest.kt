/*
 * Takes a survey ad from its question to a stored answer. The overlay opens the survey fragment,
 * which lists the options in order. A submit with nothing picked is refused with a toast and
 * writes no history. A submit after picking the second option stores one AdsHistory row and
 * finishes the overlay.
 */
package com.pelsarix.rallatro.ads

import com.pelsarix.rallatro.app_blocks.fragments.SmartAddSurveyAdFragment
import com.pelsarix.rallatro.utils.R
import com.pelsarix.rallatro.utils.data.database.AdsHistoryDao
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SurveyAdTest : AdsHost() {
    @Test
    fun surveyAsksForAnAnswerAndStoresIt() {
        downloadAds()
        val overlay = openOverlay(survey)!!
        val fragment = adFragment(overlay) as SmartAddSurveyAdFragment
        // The survey fragment has a video container too, and it is made ready before the
        // screenshot.
        prepareClip(fragment.videoContainer, 2000)
        val options = fragment.lvSurveyAnswers

        screenshot(overlay, "ad_survey")
        assertEquals("Which offer do you like best?", fragment.tvSurveyQuestion.text.toString())
        // Reads the label of each list row in order, so the check covers both the option texts and
        // their order.
        assertEquals(listOf("Data", "Minutes", "SMS"), (0 until options.childCount).map { options.getChildAt(it).findViewById<TextView>(R.id.optionLabel).text.toString() })

        fragment.btnSubmit.performClick()
        assertEquals(overlay.getString(R.string.survey_please_select_an_answer), ShadowToast.getTextOfLatestToast())
        assertTrue(AdsHistoryDao().getAdsHistory().isEmpty())

        // Row index 1 is "Minutes", and the stored surveyAnswer is 2, so answers are counted from
        // one.
        options.getChildAt(1).performClick()
        fragment.btnSubmit.performClick()
        // Lets the submit's queued work finish before the toast and the database are read.
        idle()

        assertEquals(overlay.getString(R.string.survey_success_answer_submit), ShadowToast.getTextOfLatestToast())
        val history = AdsHistoryDao().getAdsHistory().single()
        assertEquals(listOf(survey, "unlock", 2), listOf(history._id, history.adType, history.surveyAnswer))
        assertTrue(overlay.isFinishing)
    }
}
