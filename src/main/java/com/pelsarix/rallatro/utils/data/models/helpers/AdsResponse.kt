/*
 * Holds an array of ads and an optional update date, and compares the arrays by content.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import com.pelsarix.rallatro.utils.data.models.Ads
import java.util.Date

data class AdsResponse (
        var ads: Array<Ads>,
        var adsUpdateDate: Date?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AdsResponse

        // Arrays compare by reference by default, so the elements are checked in order instead.
        if (!ads.contentEquals(other.ads)) return false
        if (adsUpdateDate != other.adsUpdateDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ads.contentHashCode()
        // A null date adds 0, which keeps hashing consistent with equals.
        result = 31 * result + (adsUpdateDate?.hashCode() ?: 0)
        return result
    }
}
