/*
 * Sugar ORM record describing one run of a named task: its start and end dates, a status and a
 * message, all nullable.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import java.util.Date

class LastSchedulerTasksRunRecord : SugarRecord {
	var taskName: String? = null
	var startDate: Date? = null
	var endDate: Date? = null
	var status: String? = null
	var message: String? = null

	//this empty constructor is required by sugarRecord
	constructor() : super()

	/**
	 * Stores every argument unchanged, with no checks, so a null end date or status is kept as
	 * given.
	 */
	constructor(taskName: String?, startDate: Date?, endDate: Date?, status: String?, message: String?) : super() {
		this.taskName = taskName
		this.startDate = startDate
		this.endDate = endDate
		this.status = status
		this.message = message
	}
}
