package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Only PRODUCTION is documented as serving real ads; the other two show demo or test ads.
 */
enum class GoogleAdsMode {
    /**
     * Displays Google Demo Ads
     */
    BUSINESS_DEMO,

    /**
     * Displays Test Ads
     */
    INTERNAL_DEMO,

    /**
     * Displays Real Google Ads
     */
    PRODUCTION
}
