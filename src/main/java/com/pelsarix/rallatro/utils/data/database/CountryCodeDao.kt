/*
 * Reads and updates the CountryCode row with id 1. Nothing here inserts it, so getCountryCode
 * returns null until that row exists, and raw SQL clears the table.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.CountryCode
import com.orm.SugarRecord

/**
 * SugarRecord DAO for CountryCode (single row with id=1).
 */
class CountryCodeDao {

    fun updateCountryCode(countryCode: CountryCode) {
        countryCode.update()
    }

    fun getCountryCode(): CountryCode? {
        return SugarRecord.findById(CountryCode::class.java, 1)
    }

    fun deleteAllCountryCode() {
        SugarRecord.executeQuery("DELETE FROM COUNTRY_CODE")
    }
}
