/*
 * Sugar ORM record of a single boolean flag, defaulting to false.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord

class AutoStartPermissionScreen(var enteredAutoStartScreen: Boolean) : SugarRecord() {
    constructor() : this(false)
}
