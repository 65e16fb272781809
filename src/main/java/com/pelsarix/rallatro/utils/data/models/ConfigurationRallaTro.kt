/*
 * Holds one set of app settings as a Sugar ORM record, so each non-ignored field maps to a column
 * of the table named below and the record is saved and loaded through the methods inherited from
 * SugarRecord. Every setting is a nullable boxed type, so a value that was never supplied stays
 * null instead of turning into 0 or false. A record is built either with the full constructor or
 * with the empty constructor and then the setters. The nested ad-unit object is not stored, so its
 * six ids are copied into flat prefixed string fields when the full constructor runs, and those
 * fields are what a reloaded record carries.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import com.orm.dsl.Ignore
import com.orm.dsl.Table

import java.util.Date

/**
 * The table name differs from the class name, so any raw SQL or table lookup against this record
 * must use the annotated name.
 */
@Table(name = "CONFIGURATION_SMART_AD")
class ConfigurationRallaTro : SugarRecord {
    /**
     * Because this and the other numeric settings are nullable, readers must supply their own
     * fallback, since a missing value is null and not 0.
     */
    var syncInterval: Long? = null
    var adsHistoryPushInterval: Long? = null
    var maxAdsPerDay: Int? = null
    var maxLoopsPerVideoAd: Int? = null
    var maxLoopsPerVideoAdAfterCallAnswer: Int? = null
    var locale: String? = null
    var bulkSize: Int? = null
    var adsIdleTime: Long? = null
    var imageAdsDuration: Long? = null
    /**
     * As a nullable Boolean this has three states, so a check such as `== true` treats null the
     * same as false.
     */
    var disableAdsTimeDistribution: Boolean? = null
    /**
     * Both Date fields are stored and loaded through Sugar ORM like the other columns, and either
     * can be null.
     */
    var nextBonusDate: Date? = null
    var registrationDate: Date? = null
    var waitForWifiAdsDownload: Long? = null

    /**
     * Boolean field which indicates that application
     * should work only for postpaid users.
     */
    var postpaidOnly: Boolean? = null
    /**
     * These three close settings are kept apart per content kind (image, static HTML, animated
     * HTML), so each can be set on its own.
     */
    var postcallImageClose: Long? = null
    var postcallHtmlStaticClose: Long? = null
    var postcallHtmlAnimationClose: Long? = null
    var googleAdsEnabled: Boolean? = null
    var transactionEventsEnabled: Boolean? = null
    var subscribed: Boolean? = null

    /**
     * Sugar ORM skips this field, so it is null on any record read back from the table even if it
     * was set before saving.
     */
    @Ignore
    var googleAdUnits: GoogleAdUnits? = null
    /**
     * This setting is an Int and can be null.
     */
    var billingPeriodCounter: Int? = null
    var showCurrentEligibilityDayAsPending: Boolean? = null
    var adViewTriggerEventsCollectionEnabled: Boolean? = null
    var rallaTroPhoneAppUsageCollectionEnabled: Boolean? = null
    var showRegistrationSettingsScreen: Boolean? = null
    var demoAdsIdleTime: Long? = null
    var slotsTotalPeriod: Long? = null
    var mobileTaskInfoCollectionEnabled: Boolean? = null
    var notificationText: String? = null
    var initialReward: String? = null
    var recurrentReward: String? = null
    var initialRewardDuration: String? = null
    var recurrentRewardDuration: String? = null
    var permissionsPageText: String? = null
    var popupMessageLink: String? = null
    var popupMessageText: String? = null
    var backendCitiesAndInterestsEnabled: Boolean? = null
    /**
     * This is held as a String, so any comparison with an app version works on text unless the
     * caller parses it first.
     */
    var noRegistrationsAllowedVersion: String? = null
    var googleStoreURL: String? = null
    /**
     * These six columns hold the ids from googleAdUnits in persisted form and are the only stored
     * copy of them.
     */
    var googleAdUnits_adManagerInterstitialPostcallId: String? = null
    var googleAdUnits_adManagerNativePostcallId: String? = null
    var googleAdUnits_adManagerNativeUnlockId: String? = null
    var googleAdUnits_adMobInterstitialPostcallId: String? = null
    var googleAdUnits_adMobNativePostcallId: String? = null
    var googleAdUnits_adMobNativeUnlockId: String? = null
    /**
     * The three slot settings are plain nullable Ints with no range check here.
     */
    var smartAddSlot: Int? = null
    var googleBannerAdSlot: Int? = null
    var googleNonBannerAdSlot: Int? = null
    var forcedTimeIgnoreMinutes: Int? = null
    /**
     * How long to display a survey ad.
     */
    var surveyAdsDuration: Int? = null

    /**
     * The longest allowable period for displaying banner ad.
     */
    var maxDurationBannerAd: Int? = null

    /**
     * The maximum allowable period for displaying cover image on top of banner advertisement.
     */

    var maxDurationOfBannerCoverImage: Int? = null


    /**
     * URL to download the cover picture for banner ad.
     */
    var coverImageUrl: String? = null


    /**
     * Name of downloaded cover picture for banner ad.
     */
    var coverImageName: String? = null


    /**
     * How many days to keep trigger event records.
     */

    var daysToKeepTriggerEvents: Int? = null


    /**
     * Limit, in hours, of a period with no events.
     */
    var hoursLimitWithNoEvents: Int? = null

    /**
     * This flag has no doc comment, and like the other flags null means it was not supplied.
     */
    var integrityCheckEnabled: Boolean? = null

    /**
     * Number of days by which the account deletion is delayed.
     */
    var daysToDelayAccountsDeletion: Int? = null

    /**
     * Contact us URL.
     */
    var contactUrl: String? = null

    /**
     * This option allows invite friends. Available if true.
     */
    var inviteFriendsEnabled: Boolean? = null

    /**
     * Description text for inviting friends.
     */
    var inviteFriendsDescription: String? = null

    /**
     * Sugar ORM needs a no-argument constructor to create instances when it loads rows, so this
     * must stay even though it leaves every field null.
     */
    constructor() {}

    /**
     * The parameter order does not follow the field order; for example popupMessageText comes
     * before popupMessageLink, so positional callers must follow this list.
     */
    constructor(
        syncInterval: Long?, adsHistoryPushInterval: Long?,
        maxAdsPerDay: Int?, maxLoopsPerVideoAd: Int?,
        maxLoopsPerVideoAdAfterCallAnswer: Int?, locale: String?, bulkSize: Int?,
        adsIdleTime: Long?, imageAdsDuration: Long?, disableAdsTimeDistribution: Boolean?,
        nextBonusDate: Date?, registrationDate: Date?, waitForWifiAdsDownload: Long?,
        postpaidOnly: Boolean?, postcallImageClose: Long?, postcallHtmlStaticClose: Long?,
        postcallHtmlAnimationClose: Long?, googleAdsEnabled: Boolean?,
        transactionEventsEnabled: Boolean?, subscribed: Boolean?,
        googleAdUnits: GoogleAdUnits?, billingPeriodCounter: Int?,
        showCurrentEligibilityDayAsPending: Boolean?,
        adViewTriggerEventsCollectionEnabled: Boolean?,
        rallaTroPhoneAppUsageCollectionEnabled: Boolean?, showRegistrationSettingsScreen: Boolean?,
        demoAdsIdleTime: Long?, slotsTotalPeriod: Long?, mobileTaskInfoCollectionEnabled: Boolean?,
        notificationText: String?, initialReward: String?, recurrentReward: String?,
        initialRewardDuration: String?, recurrentRewardDuration: String?, permissionsPageText: String?,
        smartAddSlot: Int?, googleBannerAdSlot: Int?,
        googleNonBannerAdSlot: Int?, forcedTimeIgnoreMinutes: Int?,
        popupMessageText: String?, popupMessageLink: String?, backendCitiesAndInterestsEnabled: Boolean?,
        noRegistrationsAllowedVersion: String?, googleStoreURL: String?,
        surveyAdsDuration: Int?, maxDurationBannerAd: Int?, maxDurationOfBannerCoverImage: Int?,
        coverImageUrl: String?, coverImageName: String?,
        daysToKeepTriggerEvents: Int?, hoursLimitWithNoEvents: Int?, integrityCheckEnabled: Boolean?,
        daysToDelayAccountsDeletion: Int?, contactUrl: String?,
        inviteFriendsEnabled: Boolean?, inviteFriendsDescription: String?
    ) {
        // Each parameter is copied one to one into the field of the same name, including nulls, so
        // a null argument clears nothing and simply leaves that setting null.
        this.syncInterval = syncInterval
        this.adsHistoryPushInterval = adsHistoryPushInterval
        this.maxAdsPerDay = maxAdsPerDay
        this.maxLoopsPerVideoAd = maxLoopsPerVideoAd
        this.maxLoopsPerVideoAdAfterCallAnswer = maxLoopsPerVideoAdAfterCallAnswer
        this.locale = locale
        this.bulkSize = bulkSize
        this.adsIdleTime = adsIdleTime
        this.imageAdsDuration = imageAdsDuration
        this.disableAdsTimeDistribution = disableAdsTimeDistribution
        this.nextBonusDate = nextBonusDate
        this.registrationDate = registrationDate
        this.waitForWifiAdsDownload = waitForWifiAdsDownload
        this.postpaidOnly = postpaidOnly
        this.postcallImageClose = postcallImageClose
        this.postcallHtmlStaticClose = postcallHtmlStaticClose
        this.postcallHtmlAnimationClose = postcallHtmlAnimationClose
        this.googleAdsEnabled = googleAdsEnabled
        this.transactionEventsEnabled = transactionEventsEnabled
        this.subscribed = subscribed
        // The object is kept only in memory; what survives a save and reload is the set of flat
        // ids copied below.
        this.googleAdUnits = googleAdUnits
        this.billingPeriodCounter = billingPeriodCounter
        this.showCurrentEligibilityDayAsPending = showCurrentEligibilityDayAsPending
        this.adViewTriggerEventsCollectionEnabled = adViewTriggerEventsCollectionEnabled
        this.rallaTroPhoneAppUsageCollectionEnabled = rallaTroPhoneAppUsageCollectionEnabled
        this.showRegistrationSettingsScreen = showRegistrationSettingsScreen
        this.demoAdsIdleTime = demoAdsIdleTime
        this.slotsTotalPeriod = slotsTotalPeriod
        this.mobileTaskInfoCollectionEnabled = mobileTaskInfoCollectionEnabled
        this.notificationText = notificationText
        this.initialReward = initialReward
        this.recurrentReward = recurrentReward
        this.initialRewardDuration = initialRewardDuration
        this.recurrentRewardDuration = recurrentRewardDuration
        this.permissionsPageText = permissionsPageText

        // The link and text are assigned by name here, so their swapped order in the parameter
        // list has no effect on which field gets which value.
        this.popupMessageLink = popupMessageLink
        this.popupMessageText = popupMessageText
        this.backendCitiesAndInterestsEnabled = backendCitiesAndInterestsEnabled
        this.noRegistrationsAllowedVersion = noRegistrationsAllowedVersion
        this.googleStoreURL = googleStoreURL

        // Ad unit ids are copied into flat fields, since googleAdUnits itself is not persisted
        if (googleAdUnits != null) {
            // Each flat field takes the matching property of googleAdUnits, even if that property
            // is itself null.
            this.googleAdUnits_adManagerInterstitialPostcallId = googleAdUnits.adManagerInterstitialPostcallId
            this.googleAdUnits_adManagerNativePostcallId = googleAdUnits.adManagerNativePostcallId
            this.googleAdUnits_adManagerNativeUnlockId = googleAdUnits.adManagerNativeUnlockId
            this.googleAdUnits_adMobInterstitialPostcallId = googleAdUnits.adMobInterstitialPostcallId
            this.googleAdUnits_adMobNativePostcallId = googleAdUnits.adMobNativePostcallId
            this.googleAdUnits_adMobNativeUnlockId = googleAdUnits.adMobNativeUnlockId
        }

        // From here the remaining parameters are copied straight across, with no check on range or
        // sign.
        this.smartAddSlot = smartAddSlot
        this.googleBannerAdSlot = googleBannerAdSlot
        this.googleNonBannerAdSlot = googleNonBannerAdSlot
        this.forcedTimeIgnoreMinutes = forcedTimeIgnoreMinutes

        // The banner and survey duration settings are Ints, while the earlier duration settings
        // such as imageAdsDuration are Longs, so code that mixes them must convert types.
        this.surveyAdsDuration = surveyAdsDuration
        this.maxDurationBannerAd = maxDurationBannerAd
        this.maxDurationOfBannerCoverImage = maxDurationOfBannerCoverImage
        this.coverImageUrl = coverImageUrl
        this.coverImageName = coverImageName
        this.daysToKeepTriggerEvents = daysToKeepTriggerEvents
        this.hoursLimitWithNoEvents = hoursLimitWithNoEvents
        this.integrityCheckEnabled = integrityCheckEnabled
        this.daysToDelayAccountsDeletion = daysToDelayAccountsDeletion
        this.contactUrl = contactUrl
        this.inviteFriendsEnabled = inviteFriendsEnabled
        // The constructor does not save the record; the caller must call save() inherited from
        // SugarRecord to write it to the table.
        this.inviteFriendsDescription = inviteFriendsDescription

    }
}
