/*
 * Groups fixed settings for one app build as compile-time constants on the companion object:
 * endpoint URLs, ad unit IDs, app identity, a request timeout, data-package labels, a version and
 * feature flags. Callers read them as AppConstants.name without creating an instance, and each
 * value is inlined into callers when they are compiled.
 */
package app.constants

class AppConstants {
    companion object {
        // Network Configuration
        const val  operatorApiUrl= "https://operator.sample-host.example/api/cxf/rest/"
        /**
         * Holds the same string as the private apiBaseUrl in AdConfig, but the two are separate
         * declarations, so editing one leaves the other unchanged.
         */
        const val   apiBaseUrl= "https://api.sample-host.example/"
        const val   vendorSiteUrl= "https://www.sample-vendor.example/"

        // Web URLs
        const val   operatorWebUrl= "https://sample-host.example/ur-pk/operator/"

        // Test Mode
        const val   testMode= false

        // Google Ads Configuration
        const val admobAppOpenId = "<ADMOB_APP_OPEN_AD_UNIT_ID>"
        const val admobNativeId = "<ADMOB_NATIVE_AD_UNIT_ID>"
        const val admobInterstitialId = "<ADMOB_INTERSTITIAL_AD_UNIT_ID>"
        const val dfpInterstitialPostcallUnit = "<AD_MANAGER_DEMO_INTERSTITIAL_POSTCALL_AD_UNIT_ID>"
        const val dfpNativeUnlockUnit = "<AD_MANAGER_DEMO_NATIVE_UNLOCK_AD_UNIT_ID>"
        const val dfpNativePostCallUnit = "<AD_MANAGER_DEMO_NATIVE_POST_CALL_AD_UNIT_ID>"
        const val partnerInterstitialPostcallUnit = "<AD_MANAGER_PARTNER_INTERSTITIAL_POSTCALL_AD_UNIT_ID>"
        const val partnerNativeUnlockUnit = "<AD_MANAGER_PARTNER_NATIVE_UNLOCK_AD_UNIT_ID>"
        const val partnerNativePostCallUnit = "<AD_MANAGER_PARTNER_NATIVE_POST_CALL_AD_UNIT_ID>"


        // App Configuration
        const val appName = "PKUFONE"
        const val appCode = "PK_UFONE"
        /**
         * Matches one of the entries in the allowed package list that AdConfig returns.
         */
        const val packageName = "com.noveltymedia.smartadd.pk.ufone"

        // Timeout Configuration
        const val timeoutMillis = 2000L

        // Package Configuration
        const val quotaLarge = "300 MBs"
        /**
         * These are plain strings with their units in the text, in pairs of large with long and
         * small with short; nothing here turns them into numbers.
         */
        const val validityLong = "3 days"
        const val quotaSmall = "100 MBs"
        const val validityShort = "1 day"

        // Version Configuration
        const val versionCode = "92"

        // Feature Flags
        const val offlineEnabled = true
        const val analyticsEnabled = true
    }
}
