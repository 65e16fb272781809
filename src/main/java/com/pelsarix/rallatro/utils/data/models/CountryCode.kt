/*
 * Sugar ORM record holding one nullable code string, null until set.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord

class CountryCode() : SugarRecord() {
    var code: String? = null

    constructor(countryCode: String) : this() {
        code = countryCode
    }
}
