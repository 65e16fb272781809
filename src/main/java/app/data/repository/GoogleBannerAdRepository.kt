/*
 * Declares insert, update and read of a stored GoogleBannerAdUtil record, where the read can
 * return null.
 */
package app.data.repository

import com.pelsarix.rallatro.utils.data.models.GoogleBannerAdUtil

interface GoogleBannerAdRepository {
    fun updateGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil)
    fun insertGoogleBannerAdUtil(googleBannerAdUtil: GoogleBannerAdUtil)
    fun getGoogleBannerAdUtil(): GoogleBannerAdUtil?
}
