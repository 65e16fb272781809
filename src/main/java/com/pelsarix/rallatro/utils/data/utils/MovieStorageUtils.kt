/*
 * Manages the movies directory given by AdsStorage and reads text from a zipped app asset.
 * clearMoviesDir deletes everything inside the directory but keeps the directory itself.
 * checkMedia makes sure the directory exists and that its parent holds a .nomedia file and a Temp
 * folder. getMoviePathFromZip returns null when nothing could be read.
 */
package com.pelsarix.rallatro.utils.data.utils

import android.app.Activity
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import org.apache.commons.io.IOUtils

class MovieStorageUtils {
    private fun deleteRecursively(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            // Children are deleted first because File.delete fails on a directory that is not
            // empty.
            for (child in fileOrDirectory.listFiles()) deleteRecursively(child)
        }
        fileOrDirectory.delete()
    }

    fun clearMoviesDir() {
        val moviesDir = AdsStorage.getMoviesDir()
        if (!moviesDir.exists() || moviesDir.listFiles().isEmpty()) return
        for (content in moviesDir.listFiles()) {
            try {
                deleteRecursively(content)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Reads the first non-empty file entry of the zipped asset as UTF-8 text.
    fun getMoviePathFromZip(sFileName: String, activity: Activity): String? {
        var sMoviePath: String? = null
        var isWrite = false

        val outUnzipAsset = ByteArrayOutputStream()
        try {
            ZipInputStream(activity.assets.open(sFileName)).use { binUnzip ->
                while (!isWrite) {
                    val zipentry: ZipEntry? = binUnzip.nextEntry
                    // The loop ends at the end of the archive or at the first directory entry. An
                    // empty file entry copies 0 bytes, so isWrite stays false and the next entry
                    // is tried.
                    if (zipentry == null || zipentry.isDirectory) break
                    isWrite = IOUtils.copyLarge(binUnzip, outUnzipAsset) > 0
                    binUnzip.closeEntry()
                }
            }

            if (isWrite) sMoviePath = outUnzipAsset.toString("UTF-8")
        } catch (e: Exception) {
            System.out.println("Error unzip: " + e.message)
        }
        return sMoviePath
    }

    fun checkMedia() {
        val moviesDir = AdsStorage.getMoviesDir()
        if (!moviesDir.exists()) moviesDir.mkdirs()
        val noMediaFile =
            File(moviesDir.parentFile.toString() + File.separator + ".nomedia")
        if (!noMediaFile.exists()) noMediaFile.createNewFile()
        val dirFile = File(moviesDir.parent + File.separator + "Temp")
        if (!dirFile.exists()) dirFile.mkdirs()
    }
}
