/*
 * Shows an image ad either embedded in InternalAdsFragment or standalone in OverlayActivity.
 * isInternalAd decides which host supplies the ad and internet status, and whether closing removes
 * this child fragment or finishes the activity. When not internal, isOpenFromBanner loads the ad
 * from the view model by adId, and otherwise OverlayActivity provides it. queryInternetStatus
 * falls back to UNKNOWN when there is no activity, whereas the ad lookup requires one.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmartAddImageAdFragment: HiltSmartAddImageAdFragment() {

    /**
     * With no attached activity, the nullable cast yields null and the status becomes
     * InternetStatus.UNKNOWN. An attached activity that is not an OverlayActivity still throws.
     */
    override fun queryInternetStatus(): InternetStatus {
        return if(isInternalAd){
            (parentFragment as InternalAdsFragment).getInternetStatus()
        }
        else{
            (activity as OverlayActivity?)?.getInternetStatus() ?: InternetStatus.UNKNOWN
        }
    }

    override fun onAdClosed() {
        if(isInternalAd){
            // The parent finds this fragment by the tag "smartadd_image_ad_fragment", so it must
            // have been added under that tag.
            val fragmentToRemove =
                    (parentFragment as InternalAdsFragment).
                    findChildFragmentByTag("smartadd_image_ad_fragment")
            (parentFragment as InternalAdsFragment).removeChildFragment(
                    fragmentToRemove
            )
        }
        else{
            // Finishing a standalone ad's activity is wrapped so that a detached fragment, where
            // requireActivity throws, closes nothing.
            try {
                requireActivity().finish()
            }
            catch (e: Exception){

            }
        }
    }

    override fun loadProperAd(): ProperAd? {
        if(isInternalAd){
            return (parentFragment as InternalAdsFragment).getSelectedAd()
        }
        else if(isOpenFromBanner){
            return viewModel.getProperAd(adId)
        }
        return (requireActivity() as OverlayActivity).getCurrentAd()
    }

}
