package com.pelsarix.rallatro.app_blocks.fragments

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import dagger.hilt.android.AndroidEntryPoint

/**
 * The Google native ad or interstitial shown on unlock or after a call, inside OverlayActivity.
 */
@AndroidEntryPoint
class GoogleNonBannerAdFragment : GoogleNonBannerAdFragmentBase() {

    override fun getCurrentInternetStatus(): InternetStatus =
        (activity as OverlayActivity?)?.getInternetStatus() ?: InternetStatus.UNKNOWN

    override fun createProperAd(): ProperAd? = (activity as OverlayActivity?)?.getCurrentAd()

    override fun onAdClosed() {
        try {
            requireActivity().finish()
        } catch (e: Exception) {
        }
    }

    /**
     * Closes the ad as its own close paths do.
     */
    fun closeAd() {
        onAdClosed()
    }
}
