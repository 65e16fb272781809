/*
 * Declares reading and updating the stored CountryCode, where the read may return null.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.CountryCode

interface CountryCodeRepository {
    fun updateCountryCode(countryCode: CountryCode)
    fun getCountryCode(): CountryCode?
}
