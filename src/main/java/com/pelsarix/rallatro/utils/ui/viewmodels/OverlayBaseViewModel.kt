/*
 * Gives overlay screens a connectivity state, a lock-screen interstitial flag and ad lookup by id
 * through the injected AdSelector. internetStatus starts as UNKNOWN and changes only once the
 * coroutine started by updateInternetStatus finishes, so a read right after that call can still
 * see the old value.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.rallatro.repository.AdSelector
import app.data.repository.InternetAndDownloadService
import com.pelsarix.rallatro.utils.data.database.GoogleAdsDao
import com.pelsarix.rallatro.utils.data.models.helpers.ProperAd
import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class OverlayBaseViewModel @Inject constructor(
    private val defaultAdsDisplayLogic: AdSelector,
    private val genericRepository: InternetAndDownloadService
) : ViewModel() {

    //internet status
    var internetStatus = InternetStatus.UNKNOWN

    fun updateInternetStatus() {
        // Runs in viewModelScope, so the check is cancelled if the ViewModel is cleared before it
        // completes.
        viewModelScope.launch {
            //check internet status; anything but a success counts as disconnected
            when (genericRepository.checkInternetAvailability()) {
                is ApiResult.SuccessResult -> internetStatus = InternetStatus.CONNECTED
                else -> internetStatus = InternetStatus.DISCONNECTED
            }
        }
    }

    /**
     * This property has no backing field: every read and write goes to GoogleAdsDao, so the value
     * is shared beyond this instance.
     */
    var isShowInterstitialWhenDeviceLocked: Boolean
        get() = GoogleAdsDao.showInterstitialWhenDeviceLocked
        set(value) {
            GoogleAdsDao.showInterstitialWhenDeviceLocked = value
        }


    fun getProperAd(id: String?): ProperAd? = defaultAdsDisplayLogic.findAdById(id)
}
