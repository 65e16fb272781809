/*
 * Plain holder for one notification-state snapshot: a timestamp, four Boolean flags and two
 * settings kept as strings. Every field is nullable and starts null, so readers must tell null
 * apart from false; the full constructor stores each argument unchanged.
 */
package com.pelsarix.rallatro.utils.data.models

import java.util.Date

class PushNotificationInfo {
	var timestamp: Date? = null
	var activeBefore: Boolean? = null
	var activeAfter: Boolean? = null
	var activeReceiver: Boolean? = null
	var notificationsEnabled: Boolean? = null
	var interruptionFilter: String? = null
	var notificationPriority: String? = null
	
	constructor()
	
	constructor(timestamp: Date?, activeBefore: Boolean?, activeAfter: Boolean?,
				activeReceiver: Boolean?, notificationsEnabled: Boolean?,
				interruptionFilter: String?, notificationPriority: String?) {
		this.timestamp = timestamp
		this.activeBefore = activeBefore
		this.activeAfter = activeAfter
		this.activeReceiver = activeReceiver
		this.notificationsEnabled = notificationsEnabled
		this.interruptionFilter = interruptionFilter
		this.notificationPriority = notificationPriority
	}
}
