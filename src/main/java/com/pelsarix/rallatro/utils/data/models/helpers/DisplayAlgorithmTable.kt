/*
 * Sugar ORM record that stores display counters and timing values as nullable columns, which read
 * null until assigned or loaded.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import com.orm.SugarRecord

class DisplayAlgorithmTable: SugarRecord() {
    /**
     * String key kept separate from SugarRecord's own numeric id.
     */
    var _id: String? = null
    var forcedTime: Int? = null
    var nonForcedPreferedTimes: Int? = null
    var preferedTimes: Int? = null
    var impressionsCount: Int? = null
    var impressionsCountForSorting: Int? = null
    var impressionsCountToday: Int? = null

    var showOnlyOnline: Int? = null
}
