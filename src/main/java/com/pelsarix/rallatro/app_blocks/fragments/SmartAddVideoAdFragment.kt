/*
 * Supplies the video ad screen with its view, ad and connectivity status: internal ads come from
 * the parent InternalAdsFragment, banner opens load by id from the view model, and the rest come
 * from the host OverlayActivity. Closing removes this fragment from that parent or finishes the
 * activity.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmartAddVideoAdFragment: SmartAddVideoAdFragmentBase() {

    override fun getAdView() = requireActivity().currentFocus

    /**
     * requireActivity throws when detached, so there is no UNKNOWN fallback here.
     */
    override fun checkInternetStatus(): InternetStatus = if (isInternalAd()) (parentFragment as InternalAdsFragment).getInternetStatus()
    else (requireActivity() as OverlayActivity).getInternetStatus()

    override fun provideAd(): ProperAd? {
        return if (isInternalAd()) (parentFragment as InternalAdsFragment).getSelectedAd()
        else if (isOpenFromBanner()) viewModel.getProperAd(getAdIdExtra())
        else (requireActivity() as OverlayActivity).getCurrentAd()
    }

    override fun onAdClosed(){
        // Unlike the survey close path, the parent's ad list is not refreshed before removal.
        if (isInternalAd()) {
            (parentFragment as InternalAdsFragment).let {
                val videoAdFragment = it.findChildFragmentByTag("smartadd_video_ad_fragment")
                it.removeChildFragment(videoAdFragment)
            }
        }
        else {
            // Any exception, including requireActivity on a detached fragment, is swallowed.
            try {
                requireActivity().finish()
            }
            catch (e: Exception) {}
        }
    }

}
