/*
 * Round-trips connectivity states through their constant names.
 */
package com.pelsarix.rallatro.utils.data.models.helpers.enums

/**
 * Internet connectivity status
 */
enum class InternetStatus {
    CONNECTED,
    DISCONNECTED,
    UNKNOWN;

    fun value(): String = name

    companion object {
        /**
         * Null or empty gives UNKNOWN; any other unmatched text makes valueOf throw
         * IllegalArgumentException.
         */
        fun fromValue(v: String?) =
            if (v.isNullOrEmpty()) UNKNOWN else valueOf(v)
    }
}
