/*
 * Sugar ORM record of one ad view event: its timestamps, msisdn, phone dialer and optional result
 * text, plus an isSent flag. Every constructor starts isSent at false.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

class AdViewTriggerEvents : SugarRecord {

    var eventTimestamp: Date? = null
    var event: String? = null
    var msisdn: String? = null
    var phoneDialer: String? = null
    var mobileDate: Date? = null
    var adViewResult: String? = null
    var adViewResultInfo: String? = null
    /**
     * The initializer and each constructor set this to false, so a newly built event starts
     * unsent.
     */
    var isSent: Boolean? = false

    /**
     * Leaves every field except isSent null; Sugar ORM needs this no-argument form.
     */
    constructor() {
        this.isSent = false
    }

    /**
     * Leaves adViewResult and adViewResultInfo null for events that have no result.
     */
    constructor(
        eventTimestamp: Date?,
        event: String?,
        msisdn: String?,
        phoneDialer: String?,
        mobileDate: Date?
    ) {
        this.isSent = false
        this.eventTimestamp = eventTimestamp
        this.event = event
        this.msisdn = msisdn
        this.phoneDialer = phoneDialer
        this.mobileDate = mobileDate
    }

    /**
     * Same as the constructor above, but also fills adViewResult and adViewResultInfo.
     */
    constructor(
        eventTimestamp: Date?,
        event: String?,
        msisdn: String?,
        phoneDialer: String?,
        mobileDate: Date?,
        adViewResult: String?,
        adViewResultInfo: String?,

    ) {
        this.isSent = false
        this.eventTimestamp = eventTimestamp
        this.event = event
        this.msisdn = msisdn
        this.phoneDialer = phoneDialer
        this.mobileDate = mobileDate
        this.adViewResult = adViewResult
        this.adViewResultInfo = adViewResultInfo
    }

}
