package com.pelsarix.rallatro.utils.data.utils

import android.app.ActivityManager
import android.content.Context
import com.pelsarix.rallatro.utils.AppContextHolder

object ServiceUtils {
    /**
     * True when one of this app's services with the given class name is running. Since API 26
     * getRunningServices only reports the caller's own services, which is all that is asked here.
     * A null name matches nothing.
     */
    @Suppress("DEPRECATION")
    fun isServiceRunning(serviceClassName: String?): Boolean {
        val activityManager = AppContextHolder.appContext
            .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return activityManager.getRunningServices(Int.MAX_VALUE)
            .any { it.service.className == serviceClassName }
    }
}
