/*
 * Checks whether ad media, ad thumbnails and a cover image are already on disk, and whether copies
 * in a Temp directory beside the ads or cover directory are older than two hours. Each path joins
 * an ad id or configured cover name with the extension cut from the last dot of the remote URL, so
 * a cached file is only found while the URL keeps the same extension. ensureDirectories prepares
 * the cover directory, a .nomedia marker and the Temp directory. saveResponseBody streams a
 * download into a temp file and copies it to its final place only when the size is complete.
 */
package com.pelsarix.rallatro.utils.data.utils

import android.os.Environment
import com.pelsarix.rallatro.utils.AppContextHolder
import com.pelsarix.rallatro.utils.data.models.Ads
import com.pelsarix.rallatro.utils.data.models.ConfigurationRallaTro
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Calendar
import java.util.Date
import okhttp3.ResponseBody

/**
 * Ad file storage and cache checks.
 *
 * Layout in the ads directory:
 * - {adId}_thumbnail_{ts}.{ext}   — ad thumbnails
 * - {adId}.{ext}                  — video ads
 * - {adId}/index.html             — HTML ads
 * - ../Temp/                      — temporary copies, checked against a 2h age
 *
 * Note: isThumbnailCached matches the "{adId}_thumbnail_" prefix and removes a
 * thumbnail whose timestamp differs from the current URL.
 */
class AdFileStorage {
    fun isMediaCached(ad: Ads): Boolean {
        val mediaDir = AdsStorage.getAdsDir()
        if (!mediaDir.exists()) return false

        // HTML ads resolve to {adId}/index.html, and all other types take the extension from
        // videoUrl; id "a1" with "clip.mp4" gives "a1.mp4". A non-HTML ad needs a non-null
        // videoUrl that contains a dot, or the !! or substring(-1) throws.
        val mediaPath = if (ad.type == "html") {
            "${AdsStorage.getAdsDir().path}${File.separator}${ad._id}${File.separator}index.html"
        } else {
            "${mediaDir.path}${File.separator}${ad._id}${ad.videoUrl!!.substring(ad.videoUrl!!.lastIndexOf("."))}"
        }
        return File(mediaPath).exists()
    }

    /**
     * Returns true only for a temp copy last modified more than two hours ago. A younger temp copy
     * is deleted and reported as false, like a missing one.
     */
    fun isTempMediaStale(ad: Ads): Boolean {
        val mediaDir = AdsStorage.getAdsDir()
        if (mediaDir.exists()) {
            val mediaPath = "${mediaDir.parent}${File.separator}Temp${File.separator}${ad._id}${ad.videoUrl!!.substring(ad.videoUrl!!.lastIndexOf("."))}"
            if (File(mediaPath).exists()) {
                // The cutoff is now minus two hours, so a file touched 150 minutes ago lies before
                // it and counts as stale.
                val twoHoursAgo = Calendar.getInstance().apply { time = Date(); add(Calendar.HOUR, -2) }.time
                if (Date(File(mediaPath).lastModified()).before(twoHoursAgo)) return true
                File(mediaPath).deleteRecursively()
            }
        }
        return false
    }

    fun isThumbnailCached(ad: Ads): Boolean {
        val thumbnailUrl = ad.thumbnailUrl!!
        val ext = thumbnailUrl.substring(thumbnailUrl.lastIndexOf("."))
        // For a URL ending "img_ts_1700.png", ext is ".png" and timestamp is "1700". Without
        // "_ts_", substringAfter returns the whole URL, and the timestamp becomes everything
        // before its first dot.
        val timestamp = thumbnailUrl.substringAfter("_ts_").substringBefore(".")

        val mediaDir = AdsStorage.getAdsDir()
        if (mediaDir.exists()) {
            // Only the first file containing the prefix is examined. A stored
            // "a1_thumbnail_1600.png" against URL timestamp "1700" is deleted, so the lookup below
            // misses and returns false.
            mediaDir.listFiles()?.find { it.name.contains("${ad._id}_thumbnail_") }?.let { existing ->
                val fileTimestamp = existing.name.substringAfter("_thumbnail_").substringBefore(".")
                if (existing.exists() && fileTimestamp != timestamp) existing.delete()
            }

            val mediaPath = "${mediaDir.path}${File.separator}${ad._id}_thumbnail_${timestamp}$ext"
            if (File(mediaPath).exists()) return true
        }
        return false
    }

    fun isThumbnailTempStale(ad: Ads): Boolean {
        val thumbnailUrl = ad.thumbnailUrl!!
        val ext = thumbnailUrl.substring(thumbnailUrl.lastIndexOf("."))
        val timestamp = thumbnailUrl.substringAfter("_ts_").substringBefore(".")

        val mediaDir = AdsStorage.getAdsDir()
        if (mediaDir.exists()) {
            // The temp thumbnail is keyed by the URL's timestamp and follows the same two-hour
            // rule as the temp media check.
            val mediaPath = "${mediaDir.parent}${File.separator}Temp${File.separator}${ad._id}_thumbnail_${timestamp}$ext"
            if (File(mediaPath).exists()) {
                val twoHoursAgo = Calendar.getInstance().apply { time = Date(); add(Calendar.HOUR, -2) }.time
                if (Date(File(mediaPath).lastModified()).before(twoHoursAgo)) return true
                File(mediaPath).deleteRecursively()
            }
        }
        return false
    }

    fun isCoverImageCached(appConfig: ConfigurationRallaTro): Boolean {
        val coverDir = getCoverImageDir()
        if (coverDir.exists()) {
            // The cover file name is coverImageName plus the extension of coverImageUrl, which
            // must be non-null and contain a dot.
            val path = "${coverDir.path}${File.separator}${appConfig.coverImageName}${appConfig.coverImageUrl!!.substring(appConfig.coverImageUrl!!.lastIndexOf("."))}"
            if (File(path).exists()) return true
        }
        return false
    }

    fun isCoverImageTempStale(appConfig: ConfigurationRallaTro): Boolean {
        val coverDir = getCoverImageDir()
        if (coverDir.exists()) {
            val tempPath = "${coverDir.parent}${File.separator}Temp${File.separator}${appConfig.coverImageName}${appConfig.coverImageUrl!!.substring(appConfig.coverImageUrl!!.lastIndexOf("."))}"
            if (File(tempPath).exists()) {
                val twoHoursAgo = Calendar.getInstance().apply { time = Date(); add(Calendar.HOUR, -2) }.time
                if (Date(File(tempPath).lastModified()).before(twoHoursAgo)) return true
                File(tempPath).deleteRecursively()
            }
        }
        return false
    }

    /**
     * Every failure is swallowed, so a directory that could not be created goes unreported. The
     * cover directory is made first, so its parent exists before .nomedia is created there and
     * Temp is created beside it.
     */
    fun ensureDirectories() {
        try {
            val coverDir = getCoverImageDir()
            if (!coverDir.exists()) coverDir.mkdirs()

            val noMediaFile = File(coverDir.parentFile.toString() + File.separator + ".nomedia")
            if (!noMediaFile.exists()) noMediaFile.createNewFile()

            File(coverDir.parent + File.separator + "Temp").also { if (!it.exists()) it.mkdirs() }
        } catch (_: Exception) {}
    }

    fun clearCoverImages() {
        try {
            val coverDir = getCoverImageDir()
            // listFiles returns null when the path is not a readable directory, and isNullOrEmpty
            // treats that like an empty one. The CoverImages directory itself is kept.
            if (!coverDir.listFiles().isNullOrEmpty()) {
                coverDir.listFiles()!!.forEach {
                    // Each entry is deleted inside its own try, so one failure does not stop the
                    // remaining deletions.
                    try { deleteFileOrDirectory(it) } catch (_: Exception) {}
                }
            }
        } catch (_: Exception) {}
    }

    /**
     * Children are removed depth-first because File.delete only removes an empty directory;
     * listFiles()!! throws if a directory cannot be listed.
     */
    fun deleteFileOrDirectory(fileOrDirectory: File) {
        if (fileOrDirectory.isDirectory) {
            for (child in fileOrDirectory.listFiles()!!) deleteFileOrDirectory(child)
        }
        fileOrDirectory.delete()
    }

    /**
     * While storage is mounted and getExternalFilesDirs returns at least two entries, the second
     * entry hosts .SmartAds; otherwise the app's internal filesDir does. A null entry throws on
     * absolutePath, which the catch turns into the internal path.
     */
    fun getCoverImageDir(): File {
        val context = AppContextHolder.get().applicationContext

        val isMediaAvailable = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
        val dir: File = run {
            val internalFilesDir = File(context.filesDir.absolutePath, ".SmartAds")
            if (isMediaAvailable) {
                val external = context.getExternalFilesDirs(null)
                try {
                    if (external != null && external.size >= 2) {
                        File(external[1].absolutePath, ".SmartAds")
                    } else {
                        internalFilesDir
                    }
                } catch (_: Throwable) {
                    internalFilesDir
                }
            } else {
                internalFilesDir
            }
        }

        return File(dir.toString() + File.separator + "CoverImages")
    }

    @Throws(IOException::class)
    fun saveResponseBody(
        body: ResponseBody?,
        tempFile: File,
        finalFile: File
    ): Boolean {
        if (body == null) return false

        var inputStream: InputStream? = null

        return try {
            inputStream = body.byteStream()

            tempFile.outputStream().use { os ->
                val buffer = ByteArray(4096)
                var read: Int
                // Copies 4096-byte chunks until read returns -1 at end of stream.
                while (inputStream.read(buffer).also { read = it } != -1) {
                    os.write(buffer, 0, read)
                }
                os.flush()
            }

            val downloadedBytes = tempFile.length()
            // OkHttp reports -1 when the length is unknown, so such a download never matches and
            // is discarded.
            val totalBytes = body.contentLength()
            val ok = downloadedBytes == totalBytes
            if (ok) {
                // overwrite = true replaces an earlier final file with the new download.
                tempFile.copyTo(finalFile, overwrite = true)
            }
            ok
        } catch (e: Exception) {
            false
        } finally {
            inputStream?.close()
            // The temp file is deleted on every outcome, so only finalFile keeps the downloaded
            // data.
            if (tempFile.exists()) tempFile.delete()
        }
    }

    companion object {
        private const val TAG = "StorageUtils"
        val tag: String get() = TAG
    }
}
