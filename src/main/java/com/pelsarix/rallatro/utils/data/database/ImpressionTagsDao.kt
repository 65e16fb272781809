/*
 * Stores impression tags per ad id in IMPRESSION_TAGS through SugarRecord. Tags can be read all at
 * once and deleted either by ad id or in full.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.ImpressionTags
import com.orm.SugarRecord

class ImpressionTagsDao {
    fun deleteAllImpressionTags() {
        SugarRecord.executeQuery("DELETE FROM IMPRESSION_TAGS")
    }

    fun deleteImpressionTag(adsId: String) {
        // Removes every tag row for that ad id; an unknown id deletes nothing.
        SugarRecord.executeQuery("DELETE FROM IMPRESSION_TAGS WHERE ADS_ID = ?", adsId)
    }

    fun getImpressionTags(): List<ImpressionTags> {
        var impressionTags: List<ImpressionTags> = SugarRecord.findWithQuery(ImpressionTags::class.java, "SELECT * FROM IMPRESSION_TAGS")
        if (impressionTags.isEmpty()) {
            impressionTags = emptyList()
        }
        return impressionTags
    }

    fun saveImpressionTag(adsId: String, impressionTag: String) {
        // The model constructor takes the tag first and the ad id second.
        ImpressionTags(impressionTag, adsId).save()
    }
}
