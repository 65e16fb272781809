/*
 * Sugar ORM record holding a Long last-run timestamp, which the empty constructor leaves null.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord

class ScreenUnlockForegroundService : SugarRecord {
	
	var lastRunTimestamp: Long? = null
	
	constructor() : super()
	
	constructor(lastRunTimestamp: Long) {
		this.lastRunTimestamp = lastRunTimestamp
	}
}
