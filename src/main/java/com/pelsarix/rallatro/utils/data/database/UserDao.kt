/*
 * Treats the user table as holding one user: getUser returns the first row or null when empty, and
 * deleteUser removes every row.
 */
package com.pelsarix.rallatro.utils.data.database

import com.pelsarix.rallatro.utils.data.models.User
import com.orm.SugarRecord

class UserDao {

    fun getUser(): User? {
        return SugarRecord.listAll(User::class.java).firstOrNull()
    }

    fun insertUser(user: User) {
        user.save()
    }

    fun updateUser(user: User) {
        user.update()
    }

    fun deleteUser() {
        SugarRecord.executeQuery("DELETE FROM USER")
    }
}
