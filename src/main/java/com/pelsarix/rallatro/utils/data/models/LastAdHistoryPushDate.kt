package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

/**
 * Persisted through SugarRecord; pushDate stays null unless passed in or set later.
 */
class LastAdHistoryPushDate : SugarRecord {
	var pushDate: Date? = null

	//this empty constructor is required by sugarRecord
	constructor()
	
	constructor(pushDate: Date?) {
		this.pushDate = pushDate
	}
}
