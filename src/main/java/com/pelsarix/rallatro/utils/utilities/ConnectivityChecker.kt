package com.pelsarix.rallatro.utils.utilities

import android.content.Context

object ConnectivityChecker {
    /** True when the device has a connected network. */
    fun check(context: Context?): Boolean = NetworkUtils.AppStateReader.isOnline(context) == true
}
