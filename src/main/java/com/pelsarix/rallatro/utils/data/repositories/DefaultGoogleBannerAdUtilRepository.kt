/*
 * Passes reads, inserts and updates of the GoogleBannerAdUtil record straight through to
 * GoogleBannerAdUtilDao, creating a new DAO for each call.
 */
package com.pelsarix.rallatro.utils.data.repositories

import app.data.repository.GoogleBannerAdRepository
import com.pelsarix.rallatro.utils.data.database.GoogleBannerAdUtilDao
import com.pelsarix.rallatro.utils.data.models.GoogleBannerAdUtil

class DefaultGoogleBannerAdUtilRepository : GoogleBannerAdRepository {
    override fun getGoogleBannerAdUtil(): GoogleBannerAdUtil? {
        // The nullable result is returned exactly as the DAO gives it, with no default filled in.
        return GoogleBannerAdUtilDao().getGoogleBannerAdUtil()
    }

    override fun insertGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil) {
        GoogleBannerAdUtilDao().insertGoogleBannerAdUtil(googleBannerAdUtil)
    }

    override fun updateGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil) {
        GoogleBannerAdUtilDao().updateGoogleBannerAdUtil(googleBannerAdUtil)
    }
}
