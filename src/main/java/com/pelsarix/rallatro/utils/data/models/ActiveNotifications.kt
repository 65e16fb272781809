/*
 * Holds one notification record stored through Sugar ORM: its id, active flag, publish start and
 * end dates, title, description, link and a shown flag.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import com.orm.dsl.Unique
import java.util.Date

class ActiveNotifications : SugarRecord {

    /**
     * The column for _id is declared unique.
     */
    @Unique
    var _id: String? = null
    var active: Boolean? = null
    var startPublishDate: Date? = null
    var endPublishDate: Date? = null
    var notificationTitle: String? = null
    var notificationDescription: String? = null
    var notificationUrl: String? = null
    /**
     * Neither constructor sets notificationShown, so it stays null until assigned.
     */
    var notificationShown: Boolean?= null

    /**
     * Sugar ORM needs a no-argument constructor to build instances from stored rows.
     */
    constructor() {}
    constructor(
        _id: String?,
        active: Boolean?,
        startPublishDate: Date?,
        endPublishDate: Date?,
        notificationTitle: String?,
        notificationDescription: String?,
        notificationUrl: String?
    ) {
        this._id = _id
        this.active = active
        this.startPublishDate = startPublishDate
        this.endPublishDate = endPublishDate
        this.notificationTitle = notificationTitle
        this.notificationDescription = notificationDescription
        this.notificationUrl = notificationUrl
    }

}
