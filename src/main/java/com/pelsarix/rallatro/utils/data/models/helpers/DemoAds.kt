/*
 * Links an optional ad ID to an optional list of ads.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import com.pelsarix.rallatro.utils.data.models.Ads

data class DemoAds (
        var adId: String?,
        var adsArray: List<Ads>?
)
