/*
 * Sugar ORM record pairing an impression tag with an ads id; both stay null under the no-argument
 * constructor.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord

class ImpressionTags() : SugarRecord() {
    var impressionTag: String? = null
    var adsId: String? = null
    constructor(impressionTag: String, adsId: String) : this() {
        this.impressionTag = impressionTag
        this.adsId = adsId
    }
}
