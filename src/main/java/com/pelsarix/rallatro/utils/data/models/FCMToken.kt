/*
 * Sugar ORM record storing one nullable token string.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord

class FCMToken(
        var fcmToken: String?
) : SugarRecord() {
    /**
     * Leaves the token null.
     */
    constructor() : this(null)
}
