package com.pelsarix.rallatro.utils.utilities

import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Process
import com.pelsarix.rallatro.utils.AppContextHolder

@Suppress("DEPRECATION")
object NetworkUtils {
    private const val NOT_CONNECTED_STATUS = -1
    private const val NOT_CONNECTED = "Not"

    private fun activeNetwork(context: Context?): NetworkInfo? {
        val connectivityManager = (context ?: AppContextHolder.appContext)
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return connectivityManager?.activeNetworkInfo?.takeIf { it.isConnected }
    }

    /**
     * The ConnectivityManager type of the connected active network (TYPE_WIFI, TYPE_MOBILE, ...),
     * or [getNotConnectedStatus] when there is none.
     */
    fun getConnectivityStatus(context: Context?): Int = activeNetwork(context)?.type ?: NOT_CONNECTED_STATUS

    fun getNotConnectedStatus(): Int = NOT_CONNECTED_STATUS

    /** "Wifi", "Mobile" or "Other" for the connected network, or "Not" without a connection. */
    fun getConnectionType(context: Context?): String = when (getConnectivityStatus(context)) {
        NOT_CONNECTED_STATUS -> NOT_CONNECTED
        ConnectivityManager.TYPE_WIFI -> "Wifi"
        ConnectivityManager.TYPE_MOBILE -> "Mobile"
        else -> "Other"
    }

    fun getNetworkStatus(context: Context?): String = getConnectionType(context)

    object AppStateReader {
        /** Whether the active network is connected; null when the connectivity service is missing. */
        fun isOnline(context: Context?): Boolean? {
            val connectivityManager = (context ?: AppContextHolder.appContext)
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
            return connectivityManager.activeNetworkInfo?.isConnected == true
        }

        /**
         * Whether this app's process is in the foreground, i.e. one of its activities is shown.
         * Null when the activity service cannot tell.
         */
        fun isAppInForeground(context: Context?): Boolean? {
            val activityManager = (context ?: AppContextHolder.appContext)
                .getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
            val processes = activityManager.runningAppProcesses ?: return null
            val ownProcess = processes.find { it.pid == Process.myPid() } ?: return false
            return ownProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}
