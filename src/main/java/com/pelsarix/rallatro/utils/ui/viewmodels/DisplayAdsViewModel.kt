/*
 * Acts as a pass-through for ad screens: it reads and writes ad flags, response IDs, native ads
 * and the interstitial ad held in GoogleAdsDao, and hands selection, history and Google ad checks
 * to the injected AdSelector, AdsHistoryRepository, GoogleAdsProvider, InterstitialAdLoader and
 * AdsRepository. Because this state lives in GoogleAdsDao and not in the view model, every setter
 * here changes what other readers of GoogleAdsDao see, and a new view model instance reads the
 * values an earlier one left. Interstitial handling needs an order: setInterstitialAd with a
 * non-null ad must come before setInterstitialAdCallback and saveInterstitialAdResponseId.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.rallatro.repository.AdSelector
import app.rallatro.repository.AdsHistoryRepository
import app.rallatro.repository.GoogleAdsProvider
import app.data.repository.AdsRepository
import app.data.repository.InterstitialAdLoader
import app.data.repository.RallaTroConfigurationRepository
import com.pelsarix.rallatro.utils.data.database.GoogleAdsDao
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.GoogleAdType
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.utilities.ApiResult
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DisplayAdsViewModel @Inject constructor(
    private val defaultAdsDisplayLogic: AdSelector,
    private val adsHistoryLogic: AdsHistoryRepository,
    private val googleAdsLogic: GoogleAdsProvider,
    private val defaultGoogleAdsRepository: InterstitialAdLoader,
    private val defaultAdsRepository: AdsRepository,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository
) : ViewModel() {

    /**
     * Each viewed or clicked flag is a plain field in GoogleAdsDao; the matching getter returns
     * whatever the last setter wrote, with no reset in between.
     */
    fun setIsNativeUnifiedCustomPostcallAdViewed(isNativeUnifiedCustomPostcallAdViewed: Boolean) {
        GoogleAdsDao.isNativeUnifiedCustomPostcallAdViewed = isNativeUnifiedCustomPostcallAdViewed
    }

    fun setIsNativeUnifiedCustomUnlockAdViewed(isNativeUnifiedCustomUnlockAdViewed: Boolean) {
        GoogleAdsDao.isNativeUnifiedCustomUnlockAdViewed = isNativeUnifiedCustomUnlockAdViewed
    }

    fun getIsNativeUnifiedCustomPostcallAdViewed(): Boolean{
        return GoogleAdsDao.isNativeUnifiedCustomPostcallAdViewed
    }

    fun getIsNativeUnifiedCustomUnlockAdViewed(): Boolean{
        return GoogleAdsDao.isNativeUnifiedCustomUnlockAdViewed
    }

    fun setIsNativeUnifiedCustomAdClicked(isNativeUnifiedCustomAdClicked: Boolean) {
        GoogleAdsDao.isNativeUnifiedCustomAdClicked = isNativeUnifiedCustomAdClicked
    }

    fun getIsNativeUnifiedCustomAdClicked(): Boolean{
        return GoogleAdsDao.isNativeUnifiedCustomAdClicked
    }

    fun setNativePostcallAdResponseId(nativePostcallAdResponseId: String?) {
        GoogleAdsDao.nativePostcallAdResponseId = nativePostcallAdResponseId
    }

    fun setNativeUnlockAdResponseId(nativeUnlockAdResponseId: String?) {
        GoogleAdsDao.nativeUnlockAdResponseId = nativeUnlockAdResponseId
    }

    fun getNativePostcallAdResponseId(): String?{
        return GoogleAdsDao.nativePostcallAdResponseId
    }

    fun getNativeUnlockAdResponseId(): String?{
        return GoogleAdsDao.nativeUnlockAdResponseId
    }

    /**
     * Returns null when no postcall native ad is held; the object stays in GoogleAdsDao even after
     * destroyNativePostcallAd.
     */
    fun getNativePostcallAdUnified(): NativeAd?{
        return GoogleAdsDao.nativePostcallAdUnified
    }

    fun getNativePostcallMediationAdapter(): String?{
        return GoogleAdsDao.nativePostcallMediationAdapter
    }

    fun getNativeUnlockAdUnified(): NativeAd?{
        return GoogleAdsDao.nativeUnlockAdUnified
    }

    fun getNativeUnlockMediationAdapter(): String?{
        return GoogleAdsDao.nativeUnlockMediationAdapter
    }

    fun getInterstitialMediationAdapter(): String?{
        return GoogleAdsDao.interstitialMediationAdapter
    }

    fun setShowInterstitialWhenDeviceLocked(showInterstitialWhenDeviceLocked: Boolean) {
        GoogleAdsDao.showInterstitialWhenDeviceLocked = showInterstitialWhenDeviceLocked
    }

    fun getShowInterstitialWhenDeviceLocked(): Boolean{
        return GoogleAdsDao.showInterstitialWhenDeviceLocked
    }

    fun showInterstitialAd(activity: Activity) {
        defaultGoogleAdsRepository.showInterstitialAd(activity)
    }

    fun resetGoogleAdsState() {
        googleAdsLogic.reloadAds()
    }

    /**
     * Despite the general name, this asks GoogleAdsProvider only whether native ads are enabled.
     */
    fun isAdAvailable(): Boolean {
        return googleAdsLogic.isNativeAdsEnabled()
    }

    fun canShowNativeAd(nativeAd: NativeAd?) :Boolean{
        return googleAdsLogic.isNativeAdValid(nativeAd)
    }

    fun getGoogleAdType(): GoogleAdType {
        return googleAdsLogic.getGoogleAdType()
    }

    fun getProperAd(adId: String?): ProperAd? {
        return defaultAdsDisplayLogic.findAdById(adId)
    }

    /**
     * Only non-internal ads are discarded: the stored record is looked up by adId, marked inDisk =
     * false and saved, then the ad's file is deleted. With a null properAd nothing happens; with a
     * null adId, or when no record is found, the database is left alone but the file is still
     * deleted.
     */
    fun discardAd(isInternalAd: Boolean, properAd: ProperAd?) {
        if (!isInternalAd){
            val ad = if (properAd == null || properAd.adId == null) {
                null
            } else {
                // adId was checked non-null in the condition just above.
                defaultAdsRepository.getAdById(properAd.adId!!)
            }
            if (ad != null) {
                ad.inDisk = false
            }
            if (ad != null) {
                defaultAdsRepository.updateAd(ad)
            }
            // Runs even when no record was found; a null adFile is skipped by the safe call.
            properAd?.adFile?.delete()
        }
    }

    /**
     * Only destroys the ad; the reference stays in GoogleAdsDao, so getNativePostcallAdUnified
     * returns the destroyed object until the field is replaced.
     */
    fun destroyNativePostcallAd() {
        GoogleAdsDao.nativePostcallAdUnified?.destroy()
    }

    /**
     * Same as destroyNativePostcallAd, for the unlock ad.
     */
    fun destroyNativeUnlockAd() {
        GoogleAdsDao.nativeUnlockAdUnified?.destroy()
    }

    fun getRallaTroConfiguration(): ConfigurationRallaTro?{
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()
    }

    /**
     * Picks an ad through AdSelector with true as the fourth argument. Only when that ad is marked
     * showOnlyOnline is checkAdAvailability called, and only an ErrorResult from it leads to a
     * second pick with false in that position; any other result returns the first pick. Example:
     * an online-only ad with an ErrorResult check yields the second pick, while an ad without the
     * flag never triggers the check.
     */
    suspend fun selectProperAd(
        hasInternetConnection: Boolean,
        thisInstanceIsDisplayingAds: Boolean,
        adMode: String,
        clickableOnly: Boolean,
        onlySmartAddAd: Boolean
    ): ProperAd {
        val properAd = defaultAdsDisplayLogic.selectProperAd(adMode, clickableOnly, onlySmartAddAd, true, thisInstanceIsDisplayingAds, hasInternetConnection)
        // A null ad or a null flag is not equal to true, so such picks skip the availability
        // check.
        if (properAd.ad?.showOnlyOnline == true) {
            // Online-only ads need a reachable backend; otherwise pick again without them
            val result = defaultAdsDisplayLogic.checkAdAvailability(hasInternetConnection)
            if (result is ApiResult.ErrorResult) {
                return defaultAdsDisplayLogic.selectProperAd(adMode, clickableOnly, onlySmartAddAd, false, thisInstanceIsDisplayingAds, hasInternetConnection)
            }
        }
        return properAd
    }

    fun recordVideoPlayed(
        mode: String,
        _id: String,
        playedDuration: Long,
        loops: Int,
        videoDuration: Long,
        adClicked: Boolean,
        internetStatus: InternetStatus,
        adServiceType: String?,
        brand: String?,
        adContentType: String?,
        surveyAnswer: Int?
    ) {
        // All eleven arguments go to saveAdWatch unchanged and in the same order.
        adsHistoryLogic.saveAdWatch(
            mode,
            _id,
            playedDuration,
            loops,
            videoDuration,
            adClicked,
            internetStatus,
            adServiceType,
            brand,
            adContentType,
            surveyAnswer
        )
    }

    fun recordAdWatch(
        adWatchDuration: Long,
        videoDuration: Long,
        mode: String,
        internetStatus: InternetStatus,
        properAd: ProperAd?,
        adClicked: Boolean,
        adServiceType: String?,
        brand: String?,
        adContentType: String?
    ) {
        // Forwards the nine arguments in order and adds null as a tenth; unlike recordVideoPlayed,
        // this path takes no survey answer.
        adsHistoryLogic.recordAdWatch(
            adWatchDuration,
            videoDuration,
            mode,
            internetStatus,
            properAd,
            adClicked,
            adServiceType,
            brand,
            adContentType,
            null
        )
    }

    /**
     * Needs a non-null interstitial ad already stored through setInterstitialAd; otherwise the !!
     * throws NullPointerException.
     */
    fun setInterstitialAdCallback(fullScreenContentCallback: FullScreenContentCallback) {
        GoogleAdsDao.interstitialAd!!.fullScreenContentCallback = fullScreenContentCallback
    }

    /**
     * Passing null clears the stored interstitial, after which setInterstitialAdCallback and
     * saveInterstitialAdResponseId throw.
     */
    fun setInterstitialAd(interstitialAd: AdManagerInterstitialAd?) {
        GoogleAdsDao.interstitialAd = interstitialAd
    }

    fun saveInterstitialAdResponseId() {
        // Both the stored ad and its responseInfo must be non-null, or the !! throws
        // NullPointerException before anything is saved.
        GoogleAdsDao.interstitialAdResponseId = GoogleAdsDao.interstitialAd!!.responseInfo!!.responseId
    }

    fun setIsInterstitialAdViewed(isInterstitialAdViewed: Boolean) {
        GoogleAdsDao.isInterstitialAdViewed = isInterstitialAdViewed
    }


}
