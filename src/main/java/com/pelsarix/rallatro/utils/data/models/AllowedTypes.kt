/*
 * Sugar ORM record holding four nullable flags, one per event kind.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord

class AllowedTypes(
        var incomingCall: Boolean?,
        var outgoingCall: Boolean?,
        var unlock: Boolean?,
        var postcall: Boolean?
) : SugarRecord() {
    /**
     * Leaves all four flags null.
     */
    constructor() : this(null, null, null, null)
}
