/*
 * Passes country code reads and updates straight to CountryCodeDao, building a new DAO for each
 * call and holding no state of its own.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.CountryCodeRepository
import com.pelsarix.rallatro.utils.data.database.CountryCodeDao
import com.pelsarix.rallatro.utils.data.models.CountryCode

class DefaultCountryCodeRepository : CountryCodeRepository {

    override fun getCountryCode(): CountryCode? = CountryCodeDao().getCountryCode()

    override fun updateCountryCode(countryCode: CountryCode) = CountryCodeDao().updateCountryCode(countryCode)

}
