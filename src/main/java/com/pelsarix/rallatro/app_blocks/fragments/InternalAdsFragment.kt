package com.pelsarix.rallatro.app_blocks.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The in-app ads tab of the menu. A tapped ad plays in a child fragment over the list, tagged
 * by its type and marked as an internal ad.
 */
@AndroidEntryPoint
class InternalAdsFragment : InternalAdsFragmentBase() {

    override fun onVideoAdShown() {
        showChildAd(SmartAddVideoAdFragment(), VIDEO_AD_FRAGMENT_TAG)
    }

    override fun onImageAdShown() {
        showChildAd(SmartAddImageAdFragment(), IMAGE_AD_FRAGMENT_TAG)
    }

    override fun onHtmlAdShown() {
        showChildAd(SmartAddHtmlAdFragment(), HTML_AD_FRAGMENT_TAG)
    }

    override fun onSurveyAdShown() {
        showChildAd(SmartAddSurveyAdFragment(), SURVEY_AD_FRAGMENT_TAG)
    }

    /**
     * Removes whichever ad is playing over the list, as when the user leaves the tab. Removing it
     * pauses it, and an internal ad ends when paused.
     */
    fun dismissAndFinishInternalAd() {
        listOf(VIDEO_AD_FRAGMENT_TAG, IMAGE_AD_FRAGMENT_TAG, HTML_AD_FRAGMENT_TAG, SURVEY_AD_FRAGMENT_TAG)
            .forEach { tag -> findChildFragmentByTag(tag)?.let { removeChildFragment(it) } }
    }

    private fun showChildAd(adFragment: Fragment, tag: String) {
        adFragment.arguments = Bundle().apply { putBoolean(INTERNAL_AD_KEY, true) }
        childFragmentManager.beginTransaction()
            .add(binding.adFragment.id, adFragment, tag)
            .commit()
    }
}
