/*
 * Serves the survey ad screen from one of three sources chosen by base-class flags: internalAd
 * uses the parent InternalAdsFragment, openFromBanner loads by adId from the view model, and
 * otherwise the host OverlayActivity supplies the ad. Closing either removes this fragment from
 * that parent or finishes the activity.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmartAddSurveyAdFragment: HiltSmartAddSurveyAdFragment() {

    override fun getCurrentInternetStatus(): InternetStatus {
        return if (internalAd) {
            (parentFragment as InternalAdsFragment).getInternetStatus()
        }
        else activity?.let { (it as OverlayActivity).getInternetStatus() } ?: InternetStatus.UNKNOWN
    }

    override fun createCurrentAd(): ProperAd?{
        return if (internalAd) {
            (parentFragment as InternalAdsFragment).getSelectedAd()
        }
        else if (openFromBanner) {
            viewModel.getProperAd(adId)
        }
        else requireActivity().let { (it as OverlayActivity).getCurrentAd() }
    }

    override fun onAdClosed() {
        if (internalAd) {
            (parentFragment as InternalAdsFragment).let {
                // The parent's list is refreshed before this child is found by its tag and
                // removed.
                it.updateAdsList()
                val surveyAdFragment = it.findChildFragmentByTag("smartadd_survey_ad_fragment")
                it.removeChildFragment(surveyAdFragment)
            }
        }
        else {
            try {
                requireActivity().finish()
            }
            catch (e: Exception) {}
        }
    }
}
