package com.pelsarix.rallatro.app_blocks.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Google banner shown on unlock or after a call. When no banner can be shown, the stored ad
 * picked instead opens in its own screen, told that it came from the banner.
 */
@AndroidEntryPoint
class GoogleBannerAdFragment : GoogleBannerAdFragmentBase() {

    override fun onFinished() {
        activity?.finish()
    }

    override fun showVideoAd(properAdId: String) {
        openStoredAd(GoogleBannerAdFragmentDirections.actionGoogleBannerAdFragmentToSmartAddVideoAdFragment(), properAdId)
    }

    override fun showImageAd(properAdId: String) {
        openStoredAd(GoogleBannerAdFragmentDirections.actionGoogleBannerAdFragmentToSmartAddImageAdFragment(), properAdId)
    }

    override fun showHtmlAd(properAdId: String) {
        openStoredAd(GoogleBannerAdFragmentDirections.actionGoogleBannerAdFragmentToSmartAddHtmlAdFragment(), properAdId)
    }

    override fun showSurveyAd(properAdId: String) {
        openStoredAd(GoogleBannerAdFragmentDirections.actionGoogleBannerAdFragmentToSmartAddSurveyAdFragment(), properAdId)
    }

    /**
     * Closes the banner the way its dismiss button does.
     */
    fun closeAd() {
        dismiss()
    }

    private fun openStoredAd(directions: NavDirections, properAdId: String) {
        val args = Bundle().apply {
            putBoolean(ARG_IS_UNLOCK_AD, isUnlockAd)
            putBoolean("OPEN_FROM_BANNER", true)
            putString("AD_ID_EXTRA", properAdId)
        }
        NavHostFragment.findNavController(this).navigate(directions.actionId, args)
    }
}
