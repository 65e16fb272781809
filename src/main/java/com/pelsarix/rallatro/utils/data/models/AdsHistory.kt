/*
 * Persistent record of one ad display, stored through Sugar ORM. It holds the display time, the
 * time and loop count before an answer, the click and survey outcome, the connectivity state and a
 * link to the Ads row shown. Fields are set through the full constructor or directly, and
 * internetStatus is never null.
 */
package com.pelsarix.rallatro.utils.data.models

import com.pelsarix.rallatro.utils.data.models.helpers.enums.InternetStatus
import com.orm.SugarRecord
import java.util.Date

class AdsHistory : SugarRecord {

    /**
     * Not marked unique, unlike Ads._id, so several history rows may share one value.
     */
    var _id: String? = null
    var displayDateTime: Date? = null
    var adType: String? = null
    var loopsBeforeAnswer: Int? = null
    var durationBeforeAnswer: Long? = null
    var durationOfAd: Long? = null
    /**
     * Held as a reference to an Ads record rather than as copied ad columns.
     */
    var ad: Ads? = null
    var adClicked: Boolean = false
    var surveyAnswer: Int? = null
    var internetStatus : InternetStatus = InternetStatus.UNKNOWN
    var adServiceType: String? = null
    var brand: String? = null
    var adContentType: String? = null

    constructor()

    constructor(_id: String?, displayDateTime: Date?, adType: String?, loopsBeforeAnswer: Int?,
                durationBeforeAnswer: Long?, durationOfAd: Long?, ad: Ads?, adClicked: Boolean, surveyAnswer: Int?,
                internetStatus: InternetStatus?, adServiceType: String?, brand: String?, adContentType: String?) : super() {
        this._id = _id
        this.displayDateTime = displayDateTime
        this.adType = adType
        this.loopsBeforeAnswer = loopsBeforeAnswer
        this.durationBeforeAnswer = durationBeforeAnswer
        this.durationOfAd = durationOfAd
        this.ad = ad
        this.adClicked = adClicked
        this.surveyAnswer = surveyAnswer
        // A null argument becomes UNKNOWN, which keeps the non-null property type valid.
        this.internetStatus = internetStatus ?: InternetStatus.UNKNOWN
        this.adServiceType = adServiceType
        this.brand = brand
        this.adContentType = adContentType
    }
}
