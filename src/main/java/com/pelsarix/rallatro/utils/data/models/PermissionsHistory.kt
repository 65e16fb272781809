/*
 * Sugar ORM record that captures, at one actionDate, whether each of eight permission or setup
 * steps held. The comparison method and the completeness check read different sets of these flags,
 * so a snapshot can count as complete while still differing from another.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import com.orm.dsl.Ignore
import java.util.Date

class PermissionsHistory : SugarRecord {
	// Not persisted; getter renamed so it does not clash with SugarRecord.getId()
	@Ignore
	@get:JvmName("getId_2")
	var id: Void? = null
	/**
	 * Defaults to the moment the object is created, including through the empty constructor.
	 */
	var actionDate = Date()
	var hasWritePermission = false
	var hasCallPhonePermission = false
	var hasContactPermission = false
	var hasSetDefaultDialer = false
	var hasDrawOverlayPermission = false
	var enteredAutoStartScreen = false
	var hasDisabledBatteryOptimization = false
	var hasPostNotificationsPermission = false

	//this empty constructor is required by sugarRecord
	constructor()

	constructor(
		actionDate: Date,
		hasWritePermission: Boolean,
		hasCallPhonePermission: Boolean,
		hasContactPermission: Boolean,
		isDefaultDialer: Boolean,
		hasDrawOverlayPermission: Boolean,
		enteredAutoStartScreen: Boolean,
		hasDisabledBatteryOptimization: Boolean,
		hasPostNotificationsPermission: Boolean
	) {
		this.actionDate = actionDate
		this.hasWritePermission = hasWritePermission
		this.hasCallPhonePermission = hasCallPhonePermission
		this.hasContactPermission = hasContactPermission
		// The fifth argument, isDefaultDialer, fills hasSetDefaultDialer; the parameter and field
		// names differ, so callers must match by position.
		hasSetDefaultDialer = isDefaultDialer
		this.hasDrawOverlayPermission = hasDrawOverlayPermission
		this.enteredAutoStartScreen = enteredAutoStartScreen
		this.hasDisabledBatteryOptimization = hasDisabledBatteryOptimization
		this.hasPostNotificationsPermission = hasPostNotificationsPermission
	}

	/**
	 * Returns false for null; otherwise returns true only when all eight Boolean flags match.
	 * actionDate is not compared, so two snapshots taken at different times with identical flags
	 * count as equal.
	 */
	fun equalsPermissionsHistory(permissionsHistory: PermissionsHistory?): Boolean {
		return permissionsHistory != null
			&& hasWritePermission == permissionsHistory.hasWritePermission
			&& hasCallPhonePermission == permissionsHistory.hasCallPhonePermission
			&& hasContactPermission == permissionsHistory.hasContactPermission
			&& hasSetDefaultDialer == permissionsHistory.hasSetDefaultDialer
			&& hasDrawOverlayPermission == permissionsHistory.hasDrawOverlayPermission
			&& enteredAutoStartScreen == permissionsHistory.enteredAutoStartScreen
			&& hasDisabledBatteryOptimization == permissionsHistory.hasDisabledBatteryOptimization
			&& hasPostNotificationsPermission == permissionsHistory.hasPostNotificationsPermission
	}

	@JvmName("permissionsAreSet")
	fun permissionsAreSet(): Boolean {
		// Checks only five flags. enteredAutoStartScreen, hasDisabledBatteryOptimization and
		// hasPostNotificationsPermission are ignored, so with these five true and notifications
		// false the result is still true.
		return hasWritePermission && hasCallPhonePermission && hasContactPermission && hasSetDefaultDialer && hasDrawOverlayPermission
	}
}
