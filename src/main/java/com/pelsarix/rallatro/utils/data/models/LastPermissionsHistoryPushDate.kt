package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

/**
 * A separate SugarRecord class from the ad history push date, so each keeps its own date.
 */
class LastPermissionsHistoryPushDate : SugarRecord {
	var pushDate: Date? = null

	//this empty constructor is required by sugarRecord
	constructor()

	constructor(pushDate: Date?) {
		this.pushDate = pushDate
	}
}
