/*
 * Holds fixed ad and network settings, partly as public top-level constants and partly as private
 * file-level values that only the getters on AdConfig's companion object expose. Each const val is
 * inlined into its callers at compile time, so changing one means recompiling the code that uses
 * it.
 */
package app.adconfig

import com.pelsarix.rallatro.utils.data.models.helpers.enums.GoogleAdsMode

const val encodedPayload = "V2l0aG91dCByZXF1aXJlbWVudHMgYW5kIGRlc2lnbiwgcHJvZ3JhbW1pbmcgaXMgdGhlIGFydCBvZiBhZGRpbmcgYnVncyB0byBhbiBlbXB0eSB0ZXh0IGZpbGUA"
const val debugLogging = false
const val analyticsEnabled = false
const val testAdsEnabled = false
const val crashReportingEnabled = false
const val offlineMode = false
const val adRequestStrategy = "random"
const val verboseLogging = false

// Allowed package/app IDs
private val allowedPackages = arrayListOf<String>("com.pelsarix.rallatro", "com.pelsarix.rallatro.vivacom",
    "com.noveltymedia.smartadd.jazzsmart",
    "com.noveltymedia.smartadd.pk.jazz",
    "com.noveltymedia.smartadd.pk.ufone",
    "com.noveltymedia.smartadd.pk.zong",
    "com.noveltymedia.smartadd.pk.telenor")

private val apiBaseUrl: String = "https://api.sample-host.example/"
/**
 * Fixed at PRODUCTION, and getGoogleAdsMode returns this one value to every caller.
 */
private val googleAdsMode: GoogleAdsMode = GoogleAdsMode.PRODUCTION

const val operatorApiBaseUrl = "https://operator.sample-host.example/api/cxf/rest/"
const val interstitialTestPath = "/6499/example/interstitial"
const val nativeTestPath = "/6499/example/native"
const val nativePostCallTestPath = "/6499/example/native"
const val nativeBackfillTestPath = "/6499/example/native-backfill"
const val admobTestInterstitialId = "ca-app-pub-3940256099942544/1033173712"
const val admobTestNativeId = "ca-app-pub-3940256099942544/2247696110"
const val admobTestBannerId = "ca-app-pub-3940256099942544/2247696110"

class AdConfig {
    companion object {
        fun getApiBaseUrl(): String {
            return apiBaseUrl
        }

        fun getGoogleAdsMode(): GoogleAdsMode {
            return googleAdsMode
        }

        /**
         * Returns the backing list itself, not a copy, so a caller that adds or removes entries
         * changes what every later caller sees.
         */
        fun getAllowedPackages(): ArrayList<String> {
            return allowedPackages
        }

        fun getDefaultLabel(): String? {
            return ""
        }

        /**
         * Reads debugLogging, not testAdsEnabled, so only that flag decides the result; while
         * debugLogging is false this returns false.
         */
        fun isTestMode(): Boolean {
            return debugLogging
        }
    }
}
