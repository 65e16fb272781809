/*
 * Converts the server configuration DTO into the app's ConfigurationRallaTro model. It covers sync
 * and history intervals, ad limits and durations, feature switches, reward and text settings, and
 * Google ad unit ids. The main converter passes almost every field through unchanged. It hands
 * only the nested ad unit ids to toGoogleAdUnits.
 */
package mapping

import com.pelsarix.rallatro.utils.data.api.dto.ConfigurationSmartAddDto
import com.pelsarix.rallatro.utils.data.api.dto.GoogleAdUnitsDto
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.GoogleAdUnits
import java.util.Date

/**
 * This long argument list is positional, so each value must sit at its constructor slot.
 * nextBonusDate and registrationDate become Dates from epoch milliseconds, and a null stays
 * null. waitForWifiAdsDownload is passed unconverted. A null googleAdUnits gives null ad
 * units.
 */
fun ConfigurationSmartAddDto.toConfigurationRallaTro(): ConfigurationRallaTro {
    return ConfigurationRallaTro(syncInterval, adsHistoryPushInterval, maxAdsPerDay, maxLoopsPerVideoAd, maxLoopsPerVideoAdAfterCallAnswer, locale, bulkSize, adsIdleTime, imageAdsDuration, disableAdsTimeDistribution, nextBonusDate?.let { Date(it.toLong()) }, registrationDate?.let { Date(it.toLong()) }, waitForWifiAdsDownload, postpaidOnly, postcallImageClose, postcallHtmlStaticClose, postcallHtmlAnimationClose, googleAdsEnabled, transactionEventsEnabled, subscribed, googleAdUnits?.toGoogleAdUnits(), billingPeriodCounter, showCurrentEligibilityDayAsPending, adViewTriggerEventsCollectionEnabled, rallaTroPhoneAppUsageCollectionEnabled, showRegistrationSettingsScreen, demoAdsIdleTime, slotsTotalPeriod,
        mobileTaskInfoCollectionEnabled, notificationText, initialReward, recurrentReward, initialRewardDuration,recurrentRewardDuration, permissionsPageText,smartAddSlot,googleBannerAdSlot,googleNonBannerAdSlot,forcedTimeIgnoreMinutes,popupMessageText,popupMessageLink,backendCitiesAndInterestsEnabled,noRegistrationsAllowedVersion,googleStoreURL, surveyAdsDuration,maxDurationBannerAd,maxDurationOfBannerCoverImage,coverImageUrl,coverImageName, daysToKeepTriggerEvents,hoursLimitWithNoEvents,integrityCheckEnabled, daysToDelayAccountsDeletion ,contactUrl,inviteFriendsEnabled,inviteFriendsDescription)
}

/**
 * Passes the six ids positionally, Ad Manager ids before AdMob ones. Each group runs native
 * unlock, native postcall, then interstitial postcall, so swapping two would put an ad unit in the
 * wrong slot.
 */
fun GoogleAdUnitsDto.toGoogleAdUnits(): GoogleAdUnits {
    return GoogleAdUnits(adManagerNativeUnlockId, adManagerNativePostcallId, adManagerInterstitialPostcallId, adMobNativeUnlockId, adMobNativePostcallId, adMobInterstitialPostcallId)
}
