/*
 * Sugar ORM record keeping the date a banner ad was last shown, null until set.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

class GoogleBannerAdUtil() : SugarRecord() {
    var lastBannerAdDisplayDate: Date? = null
    constructor(lastBannerAdDisplayDate: Date) : this() {
        this.lastBannerAdDisplayDate = lastBannerAdDisplayDate
    }

    /**
     * Only delegates to SugarRecord and returns its result unchanged; update below does the same.
     */
    override fun save(): Long {
        return super.save()
    }

    override fun update(): Long {
        return super.update()
    }
}
