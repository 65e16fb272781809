package com.pelsarix.rallatro.utils.data.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.database.UserDao
import com.pelsarix.rallatro.utils.utilities.NetworkUtils
import java.io.File
import java.security.MessageDigest

/**
 * Device and storage facts the app reads everywhere: the device uuid the server knows this
 * install by, the stored user's msisdn, the app version, the folders ads are kept in, and the
 * network state. Methods without a Context use the application's.
 */
class AdsStorage {

    /**
     * The callers hand these results to the ad logic as its hasInternetConnection flag, so all
     * three answer whether an active network is connected.
     */
    fun isNetworkAvailable(context: Context?): Boolean = NetworkUtils.AppStateReader.isOnline(context) == true

    fun hasStorage(context: Context?): Boolean = isNetworkAvailable(context)

    fun isFreeSpaceAvailable(context: Context?): Boolean = isNetworkAvailable(context)

    companion object {
        private const val TAG = "AdsStorage"
        private const val ADS_ROOT_DIR = "RallaTro"

        private fun contextOrApp(context: Context?): Context = context ?: AppContextHolder.appContext

        /**
         * The device uuid (Settings.Secure.ANDROID_ID) sent to the server as "uuid" at
         * registration and with every later user call and registration event. Empty when the
         * device reports none.
         */
        @SuppressLint("HardwareIds")
        fun getDeviceId(context: Context?): String =
            Settings.Secure.getString(contextOrApp(context).contentResolver, Settings.Secure.ANDROID_ID)
                .orEmpty()

        // The callers below all pass the result on as the device uuid.
        fun getUuid(context: Context?): String = getDeviceId(context)

        fun getUserId(context: Context?): String = getDeviceId(context)

        fun getAdId(context: Context?): String = getDeviceId(context)

        fun getStorageKey(context: Context?): String = getDeviceId(context)

        fun getStoredNumber(context: Context?): String = getDeviceId(context)

        fun getStoredToken(context: Context?): String = getDeviceId(context)

        fun readStoredValue(context: Context?): String = getDeviceId(context)

        fun load(context: Context?): String = getDeviceId(context)

        /** The msisdn of the stored user, or null when no user is stored. */
        fun getMsisdn(context: Context?): String? = UserDao().getUser()?.msisdn

        /** Null when the package manager does not know this app. */
        @Suppress("DEPRECATION")
        fun getPackageInfo(): PackageInfo? {
            val context = AppContextHolder.appContext
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }

        /** The versionName, e.g. "2.4.1"; empty when it is unknown. */
        fun getAppVersion(): String = getPackageInfo()?.versionName.orEmpty()

        fun getVersion(): String = getAppVersion()

        /**
         * Downloaded ad media, one file (or one folder for html ads) per ad id. Its parent holds
         * the Temp and EmbeddedContent folders and the .nomedia file.
         */
        fun getMoviesDir(): File =
            File(AppContextHolder.appContext.filesDir, ADS_ROOT_DIR + File.separator + Environment.DIRECTORY_MOVIES)

        fun getAdsDir(): File = getMoviesDir()

        fun getAdsFolder(): File = getMoviesDir()

        /** The directory whose free space is reported to the server. */
        fun getStorageDirectory(): File = AppContextHolder.appContext.filesDir

        /** Whether the device is on a roaming network, as the telephony service reports it. */
        fun isRoaming(): Boolean {
            val telephonyManager = AppContextHolder.appContext
                .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
            return telephonyManager.isNetworkRoaming
        }

        /** Ad downloads are not started while roaming. */
        fun isDownloadBlocked(): Boolean = isRoaming()

        fun isServiceRunning(serviceClassName: String?): Boolean =
            ServiceUtils.isServiceRunning(serviceClassName)

        /**
         * Hands the registration request its integrity values. With the check enabled the request
         * hash is the SHA-256 of the msisdn in lowercase hex; otherwise both values are null. No
         * handle key is produced here, so it is always null.
         */
        fun generateRequestHash(
            context: Context?,
            msisdn: String?,
            integrityCheckEnabled: Boolean?,
            onResult: (requestHash: String?, handleKey: String?) -> Unit
        ) {
            val requestHash = if (integrityCheckEnabled == true && msisdn != null) sha256Hex(msisdn) else null
            onResult(requestHash, null)
        }

        private fun sha256Hex(value: String): String =
            MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
                .joinToString("") { "%02x".format(it) }

        /** Logs every file under the ads folder with its size. */
        fun printAdFiles() {
            getMoviesDir().walkTopDown().filter { it.isFile }.forEach {
                Log.d(TAG, "${it.path} (${it.length()} bytes)")
            }
        }
    }
}
