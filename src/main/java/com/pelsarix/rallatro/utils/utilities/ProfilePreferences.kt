package com.pelsarix.rallatro.utils.utilities

import android.content.Context

/**
 * The registration profile's "profile incomplete" flag, kept in the app's shared preferences.
 */
object ProfilePreferences {
    private const val PREFERENCES_NAME = "profile"
    private const val KEY_PROFILE_INCOMPLETE = "profile_incomplete"

    // Without a context (a detached fragment) nothing is stored.
    fun setProfileIncomplete(context: Context?, isIncomplete: Boolean) {
        context?.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean(KEY_PROFILE_INCOMPLETE, isIncomplete)
            ?.apply()
    }
}
