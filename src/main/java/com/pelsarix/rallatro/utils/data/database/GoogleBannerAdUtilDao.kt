/*
 * Reads and writes GOOGLE_BANNER_AD_UTIL through SugarRecord and treats its first row as the
 * single record.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.GoogleBannerAdUtil
import com.orm.SugarRecord

class GoogleBannerAdUtilDao {
    fun deleteAllGoogleBannerAdUtilDao() {
        SugarRecord.executeQuery("DELETE FROM GOOGLE_BANNER_AD_UTIL")
    }

    fun getGoogleBannerAdUtil(): GoogleBannerAdUtil? {
        // Loads all rows and keeps the first; returns null when the table is empty.
        var mode = SugarRecord.listAll(GoogleBannerAdUtil::class.java)
        return mode.firstOrNull()
    }

    fun insertGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil) {
        googleBannerAdUtil.save()
    }

    fun updateGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil) {
        googleBannerAdUtil.update()
    }
}
