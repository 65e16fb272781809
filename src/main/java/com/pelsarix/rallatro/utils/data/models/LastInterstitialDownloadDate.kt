/*
 * Sugar ORM record holding one nullable download timestamp, with no other fields.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

class LastInterstitialDownloadDate: SugarRecord() {
	var interstitialDownloadTimestamp: Date? = null
}
