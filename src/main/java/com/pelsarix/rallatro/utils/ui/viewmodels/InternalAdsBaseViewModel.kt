/*
 * Serves the ad screen with a connectivity state flow, a filtered list of downloaded in-app ads,
 * ad lookup by id, and a trigger that refreshes ad files. filterViewableAds keeps every ad of type
 * "image". It keeps another ad only if it has a thumbnail URL and the selector accepts that ad's
 * thumbnail file. downloadedInAppViewableAds applies this filter to the repository's list.
 * checkInternetAvailability and refreshAds both launch in viewModelScope, but only the first
 * publishes a result.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.rallatro.repository.AdSelector
import app.rallatro.repository.AdsFileManager
import app.data.repository.AdsRepository
import app.data.repository.InternetAndDownloadService

@HiltViewModel
class InternalAdsBaseViewModel @Inject constructor(
    private val defaultAdsDisplayLogic: AdSelector,
    private val adsLogic: AdsFileManager,
    private val defaultAdsRepository: AdsRepository,
    private val defaultGenericRepository: InternetAndDownloadService,

    ) : ViewModel() {

  /**
   * Starts as loading, so checkState stays loading until checkInternetAvailability completes.
   */
  private val mutableCheckState =
      MutableStateFlow<ApiResult<Unit>>(ApiResult.LoadingResult<Unit>())

  fun checkInternetAvailability() {
    this.viewModelScope.launch {
      mutableCheckState.value = defaultGenericRepository.checkInternetAvailability()
    }
  }

  /**
   * Method that keeps image ads and non-image ads whose thumbnail is set and whose
   * thumbnail file is valid
   *
   * @param ads the list of ads to filter
   * @return the filtered list of ads
   */
  fun filterViewableAds(ads: List<Ads>): List<Ads> =
      ads.filter { ad ->
        if (ad.thumbnailUrl != null && ad.type != "image") {
          // When no ad matches the id, the null-safe call passes null to isValidAdFile, and its
          // answer decides.
          val adDownload = defaultAdsDisplayLogic.findAdById(ad._id)
          defaultAdsDisplayLogic.isValidAdFile(adDownload?.adThumbnailFile)
        } else if (ad.type == "image") {
          true
        } else {
          false
        }
      }

  val adsDisplayLogic: AdSelector
    get() = defaultAdsDisplayLogic

  /**
   * Recomputed on every access: each read queries the repository and filters again.
   */
  val downloadedInAppViewableAds: List<Ads>
    get() {
      val inAppDownloadedAds = defaultAdsRepository.getDownloadedInAppViewableAds()
      return filterViewableAds(inAppDownloadedAds)
    }

  val checkState: StateFlow<ApiResult<Unit>> = mutableCheckState.asStateFlow()

  fun getProperAd(id: String?): ProperAd? = defaultAdsDisplayLogic.findAdById(id)

  /**
   * Runs in the background without reporting; no state signals its completion or failure.
   */
  fun refreshAds(checkForDisabled: Boolean, executeImmediately: Boolean) {
    this.viewModelScope.launch {
      adsLogic.prepareAdsFiles(
          checkForDisabled,
          executeImmediately
      )
    }
  }
}
