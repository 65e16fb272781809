/*
 * Implements UserProfile with in-memory properties backed by Delegates.observable, so every
 * assignment runs a callback after the new value is stored. Each callback only builds a string
 * describing the old and new values and then drops it, so no listener, log or persistence runs.
 * Nullable fields start as null, the four mode flags start true, and interests start as an empty
 * list.
 */
package com.pelsarix.rallatro.utils.data.models.helpers

import java.util.Date
import kotlin.properties.Delegates

class ProfileModel : UserProfile {
    /**
     * The callback's type returns Unit, so the template string, as its last expression, is
     * discarded.
     */
    override var dob: Date? by Delegates.observable(null) {
            property, oldValue, newValue ->
        "dob $oldValue -> $newValue"
    }

    override var gender: String? by Delegates.observable(null) {
            property, oldValue, newValue ->
        "gender $oldValue -> $newValue"
    }

    override var children: Int? by Delegates.observable(null) {
            property, oldValue, newValue ->
        "children $oldValue -> $newValue"
    }

    override var maritalStatus: String? by Delegates.observable(null) {
            property, oldValue, newValue ->
        "maritalStatus $oldValue -> $newValue"
    }

    override var city: String? by Delegates.observable(null) {
            property, oldValue, newValue ->
        "city $oldValue -> $newValue"
    }

    override var cityValue: String? by Delegates.observable(null) {
            property, oldValue, newValue ->
        "cityValue $oldValue -> $newValue"
    }

    override var modeIncomingCall: Boolean by Delegates.observable(true) {
            property, oldValue, newValue ->
        "modeIncomingCall $oldValue -> $newValue"
    }

    override var modeOutgoingCall: Boolean by Delegates.observable(true) {
            property, oldValue, newValue ->
        "modeOutgoingCall $oldValue -> $newValue"
    }

    override var modePostcall: Boolean by Delegates.observable(true) {
            property, oldValue, newValue ->
        "modePostcall $oldValue -> $newValue"
    }

    override var modeUnlock: Boolean by Delegates.observable(true) {
            property, oldValue, newValue ->
        "modeUnlock $oldValue -> $newValue"
    }

    /**
     * The observer fires only when the property is reassigned; adding to or removing from the list
     * in place does not invoke it.
     */
    override var userInterests: ArrayList<String> by Delegates.observable(arrayListOf()) {
            property, oldValue, newValue ->
        "userInterests $oldValue -> $newValue"
    }
}
