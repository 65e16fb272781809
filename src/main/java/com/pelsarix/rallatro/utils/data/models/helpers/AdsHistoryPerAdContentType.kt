/*
 * Stores one ad content type and its count as a Sugar ORM record.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import com.orm.SugarRecord

class AdsHistoryPerAdContentType: SugarRecord {

    constructor(adContentType: String?, adContentTypeCount: Int?){
        this.adContentType = adContentType
        this.adContentTypeCount = adContentTypeCount
    }

    /**
     * Sugar ORM needs this no-argument constructor to build records when loading rows.
     */
    constructor()

    var adContentType:String? = null
    var adContentTypeCount: Int? = null

}
