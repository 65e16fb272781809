/*
 * Reads and writes Ads rows through Sugar ORM. Raw SQL selects ads by id, by whether they are on
 * disk, and by their date windows.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.Ads
import com.orm.SugarRecord

class AdsDao {
    fun getAllAds(): List<Ads> {
        return SugarRecord.findWithQuery(Ads::class.java, "SELECT * FROM ADS")
    }

    fun getAdById(id: String): Ads? {
        return SugarRecord.findWithQuery(Ads::class.java, "Select * from ADS WHERE _id = ? ", id)
            .firstOrNull()
    }

    fun insertAd(ads: Ads) {
        ads.save()
    }

    fun updateAd(ads: Ads) {
        ads.update()
    }

    fun getInDiskAds(): List<Ads> {
        return SugarRecord.findWithQuery(Ads::class.java, "Select * from ADS where IN_DISK = 1")
    }

    fun getDownloadedViewableAds(): List<Ads> {
        // END_DATE holds milliseconds. Only the end is checked, in local time, so an ad that has
        // not started yet still counts as viewable.
        return SugarRecord.findWithQuery(
            Ads::class.java,
            "SELECT * FROM ADS WHERE IN_DISK=1 AND datetime('now','localtime') < datetime(END_DATE/1000, 'unixepoch','localtime')"
        )
    }

    fun getDownloadedInAppViewableAds(): List<Ads> {
        // Unlike the query above, this one compares in UTC, checks both ends of the window and
        // drops ads that have a survey answer in ADS_HISTORY. Ads are grouped by campaign title,
        // or by file size when the title is null, and results come oldest download first.
        return SugarRecord.findWithQuery(
            Ads::class.java,
            "SELECT * FROM ADS WHERE IN_DISK=1 AND datetime('now') BETWEEN datetime(START_DATE/1000, 'unixepoch') AND datetime(END_DATE/1000, 'unixepoch') AND _id NOT IN (SELECT _id FROM ADS_HISTORY  WHERE SURVEY_ANSWER IS NOT NULL) GROUP BY (CASE WHEN CAMPAIGN_TITLE IS NULL THEN FILE_SIZE ELSE CAMPAIGN_TITLE END) HAVING MIN(DOWNLOADED_TIMESTAMP) ORDER BY DOWNLOADED_TIMESTAMP"
        )
    }

    fun deleteAllAds() {
        SugarRecord.executeQuery("DELETE FROM ADS")
    }
}
