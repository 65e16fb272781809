package mapping

import com.pelsarix.rallatro.utils.data.api.dto.ConfigurationSmartAddDto
import com.pelsarix.rallatro.utils.data.api.dto.GoogleAdUnitsDto
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.GoogleAdUnits
import java.util.Date

/**
 * This long argument list is positional, so each value must sit at its constructor slot.
 * nextBonusDate and registrationDateAlias become Dates from epoch milliseconds, and a null stays
 * null. registrationDateAliasTwo is passed unconverted. A null googleAdUnitsAliasTwo gives null ad
 * units.
 */
fun ConfigurationSmartAddDto.toConfigurationRallaTro(): ConfigurationRallaTro {
    return ConfigurationRallaTro(syncIntervalAlias, adsHistoryPushIntervalAlias, maxAdsPerDay, maxLoopsPerVideoAdAlias, maxLoopsPerVideoAdAfterCallAnswerAlias, locale, maxLoopsPerVideoAdAfterCallAnswerAliasAlias, adsIdleTimeAlias, imageAdsDuration, disableAdsTimeDistributionAlias, nextBonusDate?.let { Date(it.toLong()) }, registrationDateAlias?.let { Date(it.toLong()) }, registrationDateAliasTwo, postpaidOnlyAlias, postcallImageCloseAlias, postcallHtmlStaticClose, postcallHtmlAnimationClose, googleAdsEnabled, transactionEventsEnabledAlias, subscribedAlias, googleAdUnitsAliasTwo?.toGoogleAdUnits(), billingPeriodCounterAlias, showCurrentEligibilityDayAsPending, adViewTriggerEventsCollectionEnabled, rallaTroPhoneAppUsageCollectionEnabled, showRegistrationSettingsScreen, demoAdsIdleTimeAlias, slotsTotalPeriod,
        mobileTaskInfoCollectionEnabled, notificationText, initialReward, recurrentReward, initialRewardDuration,recurrentRewardDurationAlias, permissionsPageTextAlias,smartAddSlotAlias,googleBannerAdSlotAlias,googleNonBannerAdSlotAlias,forcedTimeIgnoreMinutesAlias,popupMessageTextAlias,popupMessageLinkAlias,backendCitiesAndInterestsEnabledAlias,noRegistrationsAllowedVersionAlias,googleStoreURL, surveyAdsDurationAlias,maxDurationBannerAdAlias,maxDurationOfBannerCoverImageAlias,coverImageUrlAliasTwo,coverImageNameAlias, daysToKeepTriggerEventsAlias,hoursLimitWithNoEvents,integrityCheckEnabled, daysToDelayAccountsDeletionAlias ,coverImageUrlAlias,inviteFriendsEnabled,inviteFriendsDescription)
}

/**
 * Ad Manager ids come first, then AdMob ids, matching the constructor order.
 */
fun GoogleAdUnitsDto.toGoogleAdUnits(): GoogleAdUnits {
    return GoogleAdUnits(adManagerNativeUnlockIdValue, adManagerNativePostcallIdValue, adManagerInterstitialPostcallIdValue, adMobNativeUnlockIdValue, adMobNativePostcallIdValue, adMobInterstitialPostcallIdValue)
}
