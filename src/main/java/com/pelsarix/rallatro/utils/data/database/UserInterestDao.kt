/*
 * Lists, adds and clears user interest rows with Sugar ORM; clearing goes through
 * SugarRecord.deleteAll on the entity class and removes every row.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.UserInterest
import com.orm.SugarRecord

class UserInterestDao {

    fun getAllUserInterest(): MutableList<UserInterest> {
        return SugarRecord.findWithQuery(UserInterest::class.java, "SELECT * FROM USER_INTEREST")
    }

    fun insertUserInterest(userInterest: UserInterest) {
        userInterest.save()
    }

    fun deleteAllUserInterest() {
        SugarRecord.deleteAll(UserInterest::class.java)
    }
}
