/*
 * Sugar ORM record storing one interest string per row, set through its constructor.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord

class UserInterest : SugarRecord {
    var userInterest: String? = null

    constructor() : super()

    constructor(userInterest: String) : super() {
        this.userInterest = userInterest
    }
}
