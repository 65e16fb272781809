/*
 * Shows an HTML ad either embedded in InternalAdsFragment or standalone in OverlayActivity, and
 * takes the ad, internet status and close behaviour from that host. When internalAd is set,
 * everything comes from the parent fragment. Otherwise, openFromBanner loads the ad from the view
 * model by adId, and the remaining case asks OverlayActivity. Banner-opened ads still read
 * internet status from OverlayActivity. The parent must be InternalAdsFragment when internalAd is
 * set, and the activity must be OverlayActivity otherwise, or the casts throw.
 */
package com.pelsarix.rallatro.app_blocks.fragments

import com.pelsarix.rallatro.app_blocks.unlocker.OverlayActivity
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SmartAddHtmlAdFragment: HiltSmartAddHtmlAdFragment() {

    override fun onAdFinished() {
        if(internalAd){
            // The parent removes this fragment by the tag "smartadd_html_ad_fragment", so it must
            // have been added under that tag.
            var frgToRemove =
                    (parentFragment as InternalAdsFragment).
                    findChildFragmentByTag("smartadd_html_ad_fragment")
            (parentFragment as InternalAdsFragment).removeChildFragment(frgToRemove)
        }
        else{
            // requireActivity throws when the fragment is detached, and the catch turns that into
            // a no-op.
            try {
                requireActivity().finish()
            }
            catch (e: Exception){

            }
        }
    }

    override fun loadCurrentAd(): ProperAd? {
        if(internalAd){
            return (parentFragment as InternalAdsFragment).getSelectedAd()
        }
        else if(openFromBanner){
            return viewModel.getProperAd(adId)
        }
        return (requireActivity() as OverlayActivity).getCurrentAd()
    }

    override fun getInternetStatusValue(): InternetStatus {
        if(internalAd){
            return (parentFragment as InternalAdsFragment).getInternetStatus()
        }
        return (requireActivity() as OverlayActivity).getInternetStatus()
    }
}
