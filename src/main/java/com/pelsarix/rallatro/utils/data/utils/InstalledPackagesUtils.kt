/*
 * Finds which packages from AdConfig's allowed list are installed, and formats the current local
 * time.
 */
package com.pelsarix.rallatro.utils.data.utils

import android.content.Context
import android.content.pm.PackageManager
import app.adconfig.AdConfig
import java.util.ArrayList
import java.util.Calendar

public class InstalledPackagesUtils {
    fun filterInstalledPackages(context: Context): ArrayList<String> {
        val packageList: Iterable<String> = AdConfig.getAllowedPackages()

        // Keeps the allowed names in list order and drops any name the package manager cannot
        // find.
        return ArrayList(packageList.filter { packageName ->
            isPackageInstalled(packageName, context.packageManager)
        }.toCollection(ArrayList()))
    }

    fun getCurrentTime(): String {
        val calendar = Calendar.getInstance()
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minutes = calendar[Calendar.MINUTE]
        // Hours are not padded but minutes are: 9:05 gives "9:05" and 14:30 gives "14:30".
        return hour.toString().plus(if (minutes < 10) ":0$minutes" else ":$minutes")
    }

    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
