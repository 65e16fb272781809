package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Type of Google non banner Ad
 */
enum class GoogleAdType {
    /**
     * Only two non-banner kinds exist, so a when over them can be exhaustive.
     */
    INTERSTITIAL,
    NATIVE
}
