package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

/**
 * Stores the demo ad group state and the time of its last impression
 *
 * @property lastImpressionTimestamp impression timestamp
 */
class DemoAdsParams(
        var adGroup: String = "All",
        var adGroupOrderCounter: Int = 1,
        var adGroupAdsSize: Int = 0,
        var adGroupPassword: String?,
        var lastImpressionTimestamp: Date?
) : SugarRecord() {
    /**
     * No-arg form for Sugar ORM; matches the primary defaults: group "All", counter 1, size 0.
     */
    constructor() : this("All", 1,0,null, null)
}
