package com.pelsarix.rallatro.utils.utilities

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream

/**
 * Unpacks the zip at [zipPath] into [destinationPath], which is used as a prefix for each entry
 * name, so it should end with a separator. Existing files are overwritten; read and write errors
 * are thrown to the caller.
 */
class ZipExtractor(private val zipPath: String, private val destinationPath: String) {

    fun extract() {
        File(destinationPath).mkdirs()
        ZipInputStream(FileInputStream(zipPath)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(destinationPath + entry.name)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    FileOutputStream(target).use { out -> zip.copyTo(out) }
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
    }
}
