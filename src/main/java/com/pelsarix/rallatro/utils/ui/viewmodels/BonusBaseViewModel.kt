package com.pelsarix.rallatro.utils.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.RallaTroConfigurationRepository
import app.rallatro.repository.ConfigurationRepository
import app.rallatro.repository.VoucherRepository
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import com.pelsarix.rallatro.utils.data.models.EligibilityCalendarInfo
import com.pelsarix.rallatro.utils.data.models.UserEligibilityInfo
import com.pelsarix.rallatro.utils.data.models.Voucher
import com.pelsarix.rallatro.utils.data.models.VoucherCode
import com.pelsarix.rallatro.utils.data.models.VoucherEligibilityInfo
import com.pelsarix.rallatro.utils.utilities.ApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BonusBaseViewModel @Inject constructor(
    private val defaultConfigurationRallaTroRepository: RallaTroConfigurationRepository,
    private val configurationRallaTroLogic: ConfigurationRepository,
    private val userEligibilityLogic: VoucherRepository
) : ViewModel() {

    /**
     * MutableStateFlow to store the user eligibility result.
     */
    private val _userEligibility = MutableStateFlow<ApiResult<UserEligibilityInfo>>(ApiResult.LoadingResult())
    private val userEligibility: StateFlow<ApiResult<UserEligibilityInfo>> = _userEligibility.asStateFlow()


    /**
     * MutableStateFlow to store the eligibility calendar result.
     */
    private val _eligibilityCalendar = MutableStateFlow<ApiResult<List<EligibilityCalendarInfo>>>(ApiResult.LoadingResult())
    private val eligibilityCalendar: StateFlow<ApiResult<List<EligibilityCalendarInfo>>> = _eligibilityCalendar.asStateFlow()


    /**
     * MutableStateFlow to store the user voucher eligibility result.
     */
    private val _voucherEligibility = MutableStateFlow<ApiResult<VoucherEligibilityInfo>>(ApiResult.LoadingResult())
    private val voucherEligibility: StateFlow<ApiResult<VoucherEligibilityInfo>> = _voucherEligibility.asStateFlow()

    /**
     * MutableStateFlow to store the user voucher code result.
     */
    private val _voucherCode = MutableStateFlow<ApiResult<VoucherCode>>(ApiResult.SuccessResult(null))
    /**
     * Unlike the eligibility flows, this starts as a success with no data, so observers see no
     * pending redemption until redeemVoucher runs.
     */
    private val voucherCode: StateFlow<ApiResult<VoucherCode>> = _voucherCode.asStateFlow()


    /**
     * MutableStateFlow to store the configuration result.
     */
    private val _configuration = MutableStateFlow<ApiResult<ConfigurationRallaTro>>(ApiResult.SuccessResult(null))
    /**
     * Also starts as a success with no data, and only turns to loading once fetchConfiguration is
     * called.
     */
    private val configuration: StateFlow<ApiResult<ConfigurationRallaTro>> = _configuration.asStateFlow()

    fun getUserEligibilityFlow(): StateFlow<ApiResult<UserEligibilityInfo>> = userEligibility

    fun getEligibilityCalendarFlow(): StateFlow<ApiResult<List<EligibilityCalendarInfo>>> = eligibilityCalendar

    fun getVoucherEligibilityFlow(): StateFlow<ApiResult<VoucherEligibilityInfo>> = voucherEligibility

    fun getVoucherCodeFlow(): StateFlow<ApiResult<VoucherCode>> = voucherCode

    fun getConfigurationProperty(): StateFlow<ApiResult<ConfigurationRallaTro>> = configuration


    /**
     * Returns the available RallaTro configuration.
     *
     * This function returns the current [ConfigurationRallaTro] object held by the repository, or null if none is available.
     */
    fun getRallaTroConfiguration(): ConfigurationRallaTro? = defaultConfigurationRallaTroRepository.getRallaTroConfiguration()



    /**
     * Fetches the current configuration from the backend.
     *
     * The configuration flow is first set to a loading state, then to the result of the fetch.
     */
    fun fetchConfiguration() {
        // Each call launches its own coroutine, which is cancelled when the ViewModel is cleared.
        // Overlapping calls can finish in any order, and the last to finish sets the value.
        viewModelScope.launch {
            // Loading is set inside the coroutine, so observers see it before the suspended fetch
            // returns.
            _configuration.value = ApiResult.LoadingResult()
            _configuration.value = configurationRallaTroLogic.fetchConfiguration(false)
        }
    }



    /**
     * Fetches the eligibility calendar of the user from the backend.
     *
     * The eligibility calendar flow is first set to a loading state, then to the result of the fetch.
     */
    fun fetchUserEligibility() {
        viewModelScope.launch {
            _eligibilityCalendar.value = ApiResult.LoadingResult()
            _eligibilityCalendar.value = userEligibilityLogic.getEligibilityCalendar()
        }
    }

    /**
     * Fetches the remote user eligibility info from the backend.
     *
     * The user eligibility flow is first set to a loading state, then to the result of the fetch.
     */
    fun fetchRemoteUserEligibility() {
        viewModelScope.launch {
            _userEligibility.value = ApiResult.LoadingResult()
            _userEligibility.value = userEligibilityLogic.getRemoteUserEligibilityInfo()
        }
    }



    /**
     * Fetches the remote user voucher eligibility info from the backend.
     *
     * The voucher eligibility flow is first set to a loading state, then to the result of the fetch.
     */
    fun fetchVoucherEligibility() {
        viewModelScope.launch {
            _voucherEligibility.value = ApiResult.LoadingResult()
            _voucherEligibility.value = userEligibilityLogic.getRemoteUserVoucherEligibility()
        }
    }

    /**
     * Redeems the given voucher using the backend.
     *
     * The voucher code flow is first set to a loading state, then to the result of the redemption.
     *
     * @param voucher The voucher to be redeemed.
     */
    fun redeemVoucher(voucher: Voucher) {
        viewModelScope.launch {
            _voucherCode.value = ApiResult.LoadingResult()
            _voucherCode.value = userEligibilityLogic.redeemVoucher(voucher)
        }
    }

    /**
     * Returns the current billing period counter configured for the app.
     *
     * @return The current billing period counter, or null if no configuration is available.
     */
    fun getBillingPeriodCounter(): Int? {
        // Reads the repository's current configuration directly, not the configuration flow.
        return defaultConfigurationRallaTroRepository.getRallaTroConfiguration()?.billingPeriodCounter
    }

    // days remaining until next bonus
    fun daysUntil(nextBonus: Long): Long {
        // A time in the past gives 0. An equal time falls through to the else branch and gives 1.
        return if (Date().time > nextBonus)
            0
        else
            TimeUnit.DAYS.convert(nextBonus - Date().time, TimeUnit.MILLISECONDS) + 1
    }

    /**
     * Checks if the user registered less than a day ago.
     * @param registrationDate a Long value representing the registration date of the user in milliseconds.
     * @return true if the registration date is known and lies within the last day.
     */
    fun isNewlyRegistered(registrationDate: Long?): Boolean {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an Int before being added to the
        // Long. A null date is never new.
        return registrationDate != null && (registrationDate + 24 * 60 * 60 * 1000) > Date().time
    }


    /**
     * Formats a date string from the format "yyyy-MM-dd" to the format "dd MMMM yyyy".
     *
     * @param dateString The date string to format.
     * @return The formatted date string, or the given string if it cannot be parsed.
     */
    fun formatDate(dateString: String): String {
        var result = dateString
        try {
            // Parsed with the default locale and time zone. Any failure is caught and the input
            // string is returned unchanged.
            val aux = SimpleDateFormat("yyyy-MM-dd").parse(dateString)
            // Output is a two-digit day, the full month name in the device locale, and a
            // four-digit year.
            result = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(aux)
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Splits an array of daysEligibility maps into separate lists of formatted dates and their eligibility values.
     *
     * @param daysEligibilityArray An array containing maps of eligibility dates as keys and Boolean values indicating eligibility as values
     * @return A Pair containing two ArrayLists - one of formatted dates and the other of their corresponding eligibility values
     */
    fun splitDaysEligibility(
        daysEligibilityArray: Array<Map<String, Boolean>>?
    ): Pair<ArrayList<String>, ArrayList<Boolean>> {
        val eligibility = ArrayList<String>()
        val itemsEnabled = ArrayList<Boolean>()
        // A null array yields two empty lists.
        if (daysEligibilityArray != null) {
            for (daysEligibility in daysEligibilityArray) {
                // Every map entry becomes one item, so the two lists stay index-aligned: the date
                // at position i has its eligibility at position i. Order follows the array, then
                // each map's iteration order.
                for ((key, value) in daysEligibility) {
                    eligibility.add(formatDate(key))
                    itemsEnabled.add(value)
                }
            }
        }
        return Pair(eligibility, itemsEnabled)
    }

    fun splitCalendarEligibility(
        daysArray: List<EligibilityCalendarInfo>?
    ): Pair<ArrayList<String>, ArrayList<Boolean>> {
        val eligibility = ArrayList<String>()
        val itemsEnabled = ArrayList<Boolean>()

        // Turns the day back into the "yyyy-MM-dd" text that formatDate expects, in the default
        // time zone.
        val sdfDate = SimpleDateFormat("yyyy-MM-dd")

        if (daysArray != null) {
            for (daysEligibility in daysArray) {
                // Days without a date are skipped
                daysEligibility.day?.let {
                    eligibility.add(formatDate(sdfDate.format(it)))
                    // Added together with the date so both lists keep the same length and order.
                    itemsEnabled.add(daysEligibility.isEligible)
                }
            }
        }
        return Pair(eligibility, itemsEnabled)
    }



}
