/*
 * Keeps the referral screen's remote data in private MutableStateFlows. Each flow starts as
 * LoadingResult and is exposed only as a read-only StateFlow through a getter method. Each fetch
 * method launches in viewModelScope, writes LoadingResult, then replaces it with the repository's
 * result. A caller therefore triggers the fetch and collects the matching flow. Configuration,
 * country code and initials are computed synchronously and never touch the flows.
 */
package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.CountryCodeRepository
import app.data.repository.InternetAndDownloadService
import app.data.repository.ReferralInvitationService
import app.data.repository.RallaTroConfigurationRepository
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.InvitationEligibility
import com.pelsarix.rallatro.utils.data.models.ReferralInvitation
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReferralFragmentBaseViewModel @Inject constructor(
    private val defaultGenericRepository: InternetAndDownloadService,
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val defaultReferralRepository: ReferralInvitationService,
    private val defaultCountryCodeRepository: CountryCodeRepository
) : ViewModel() {
    /**
     * Starts in LoadingResult, so a collector sees loading until loadInvitationHistory writes its
     * first result.
     */
    private val invitationsState =
        MutableStateFlow<ApiResult<List<ReferralInvitation>>>(ApiResult.LoadingResult())
    private val invitationsFlow: StateFlow<ApiResult<List<ReferralInvitation>>> =
        invitationsState.asStateFlow()
    private val referralMsisdnsState =
        MutableStateFlow<ApiResult<List<String>>>(ApiResult.LoadingResult())
    private val referralMsisdnsFlow: StateFlow<ApiResult<List<String>>> =
        referralMsisdnsState.asStateFlow()
    private val eligibilityState =
        MutableStateFlow<ApiResult<InvitationEligibility>>(ApiResult.LoadingResult())
    private val eligibilityFlow: StateFlow<ApiResult<InvitationEligibility>> =
        eligibilityState.asStateFlow()


    private val internetState = MutableStateFlow<ApiResult<Unit>>(ApiResult.LoadingResult())
    private val internetFlow = internetState.asStateFlow()

    fun checkInternet() {
        viewModelScope.launch {
            // Resetting to LoadingResult on every call lets collectors show progress again on a
            // repeat check. If the ViewModel is cleared, the launch is cancelled and the flow
            // keeps its last value.
            internetState.value = ApiResult.LoadingResult()
            internetState.value = defaultGenericRepository.checkInternetAvailability()
        }
    }

    fun getInvitations() = invitationsFlow

    fun getConfiguration(): ConfigurationRallaTro? = defaultConfigurationRallaTroRepository.getRallaTroConfiguration()

    fun getCountryCodeNumber(): String {
        // Falls back to "92" when the repository returns no country code or its code is null.
        return defaultCountryCodeRepository.getCountryCode()?.code ?: "92"
    }

    fun getCountryCodeRepository() = defaultCountryCodeRepository

    /**
     * Returns "" when input equals msisdn exactly, compared before trimming. Otherwise it returns
     * the uppercased first letter of the first one or two whitespace-separated words. For example,
     * "ada lovelace" gives "AL" and "bob" gives "B". A blank input gives "" because split yields a
     * single empty word.
     */
    fun getInitials(input: String, msisdn: String): String {
        val words = input.trim().split("\\s+".toRegex())
        val initials = if (input == msisdn) {
            ""
        } else {
            if (words.size == 1) {
                words[0].firstOrNull()?.uppercase() ?: ""
            } else {
                val firstLetter = words[0].firstOrNull()
                val secondLetter = words[1].firstOrNull()
                "$firstLetter$secondLetter".uppercase()
            }
        }
        return initials
    }

    fun getInternetStatus() = internetFlow
    fun fetchInvitationEligibility() {
        viewModelScope.launch {
            eligibilityState.value = ApiResult.LoadingResult()
            // Follows the same loading-then-result pattern as checkInternet, writing the
            // repository's result as returned.
            eligibilityState.value = defaultReferralRepository.getInvitationEligibility()!!
        }
    }


    /**
     * Null when getConfiguration returns null.
     */
    fun getInviteFriendsDescription() = getConfiguration()?.inviteFriendsDescription
    fun getEligibility() = eligibilityFlow


    fun loadInvitationHistory() {
        viewModelScope.launch {
            invitationsState.value = ApiResult.LoadingResult()
            invitationsState.value = defaultReferralRepository.getInvitationHistory()!!
        }
    }

    fun getReferralMsisdns() = referralMsisdnsFlow

    /**
     * Collectors of getReferralMsisdns see LoadingResult while the request runs, then the list of
     * strings the repository returns.
     */
    fun sendReferralInvitations(referralInvitationMsisdn: List<String>) {
        viewModelScope.launch {
            referralMsisdnsState.value = ApiResult.LoadingResult()
            referralMsisdnsState.value =
                defaultReferralRepository.sendReferralInvitations(referralInvitationMsisdn)!!
        }
    }
}
