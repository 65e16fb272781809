/*
 * Sugar ORM record for the user's profile: token, msisdn, dob, demographic strings, four mode
 * flags, city, authorization and registration status. id and userInterests are marked Ignore, so
 * they are left out of the stored table. Two data constructors fill different subsets of fields,
 * and the defaults cover the rest.
 */
package com.pelsarix.rallatro.utils.data.models

import com.orm.SugarRecord
import com.orm.dsl.Ignore
import java.util.ArrayList
import java.util.Date

class User : SugarRecord {
    // Not persisted; getter renamed so it does not clash with SugarRecord.getId()
    @Ignore
    @get:JvmName("getId_2")
    var id: Void? = null
    var token: String? = null
    var msisdn: String? = null
    var dob: Date? = null
    var sex: String? = null
    var maritalStatus: String? = null
    /**
     * All four mode flags default to true. Only the first data constructor overwrites them, and it
     * may set them to null.
     */
    var modeIncomingCall: Boolean? = true
    var modeOutgoingCall: Boolean? = true
    var modeUnlock: Boolean?= true
    var modePostcall: Boolean? = true
    var city: String? = null
    /**
     * Non-null and true by default; the second data constructor can replace it.
     */
    var authorized = true
    var registrationStatus: String? = null

    @Ignore
    var userInterests: ArrayList<String> = ArrayList()

    //this empty constructor is required by sugarRecord
    constructor() : super()

    /**
     * Sets the profile, all four mode flags and the interests, while authorized stays true and
     * registrationStatus stays null.
     */
    constructor(
        token: String?,
        msisdn: String?,
        dob: Date?,
        sex: String?,
        maritalStatus: String?,
        modeIncomingCall: Boolean?,
        modeOutgoingCall: Boolean?,
        modeUnlock: Boolean?,
        modePostcall: Boolean?,
        city: String?,
        userInterests: ArrayList<String>
    ) : super() {
        this.token = token
        this.msisdn = msisdn
        this.dob = dob
        this.sex = sex
        this.maritalStatus = maritalStatus
        this.modeIncomingCall = modeIncomingCall
        this.modeOutgoingCall = modeOutgoingCall
        this.modeUnlock = modeUnlock
        this.modePostcall = modePostcall
        this.city = city
        // Keeps the caller's list reference, so later changes to that list also show up here.
        this.userInterests = userInterests
    }

    /**
     * Sets the profile, authorization and registration status; the mode flags keep their true
     * defaults and userInterests stays empty.
     */
    constructor(
        token: String?,
        msisdn: String?,
        dob: Date?,
        sex: String?,
        maritalStatus: String?,
        mode: String?,
        city: String?,
        authorized: Boolean?,
        registrationStatus: String?
    ) : super() {
        this.token = token
        this.msisdn = msisdn
        this.dob = dob
        this.sex = sex
        this.maritalStatus = maritalStatus
        this.city = city
        // A null argument keeps the default true, because the field cannot hold null; passing
        // false sets it to false.
        if (authorized != null) {
            this.authorized = authorized
        }
        this.registrationStatus = registrationStatus
    }
}
