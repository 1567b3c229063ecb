/*
 * Extracts a downloaded archive into its own directory and then deletes the archive, whatever the
 * outcome. The preset database version is saved only when extraction finished and the database
 * file for that version exists and is non-empty. A log line records the success flag, the version
 * and the file length.
 */
package app.codec

import app.log.logCommon
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import app.prefs.Settings2
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class UnzipDbJob(private val zipFile: File, private val dbVersion: Int) {
    suspend fun run() {
        val dataDir = zipFile.parentFile
        var success = false
        if (dataDir != null) {
            val destDir = dataDir
            // use closes the stream chain even when an entry fails, but a missing archive throws
            // from the FileInputStream constructor, out of run.
            ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { zis ->
                try {
                    val buffer = ByteArray(8 * 1024)
                    var zipEntry: ZipEntry? = null
                    while (zis.getNextEntry().also { zipEntry = it } != null) {
                        val file = zipEntry!!.name
                        val dstFile = File(destDir, file)
                        // Both paths are canonicalized, so entry names with .. segments are
                        // resolved before the containment check.
                        val dstDirPath = dstFile.canonicalPath
                        val rootPath = destDir.canonicalPath
                        // skip entries that would end up outside the target directory
                        if (!dstDirPath.startsWith(rootPath)) continue
                        val dirToCreate = if (zipEntry!!.isDirectory) dstFile else dstFile.parentFile
                        // A parent that is neither a directory nor creatable aborts the whole
                        // extraction through the catch.
                        if (!dirToCreate.isDirectory && !dirToCreate.mkdirs()) {
                            throw FileNotFoundException(uf.a_2.m("", "") + dirToCreate.absolutePath)
                        }
                        if (!zipEntry!!.isDirectory) {
                            FileOutputStream(dstFile).use { fos ->
                                var count: Int
                                // Copies the current entry in 8 KB chunks until read returns -1 at
                                // the end of that entry.
                                while (zis.read(buffer).also { count = it } != -1) {
                                    fos.write(buffer, 0, count)
                                }
                            }
                        }
                    }
                    // This line is reached only when every entry was handled, so any single
                    // failure leaves success false.
                    success = true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        zipFile.delete()
        val path = AppBootstrap.getDatabasePath(dbVersion, false)
        val f = File(path)
        if (success) if (f.exists()) if (f.length() > 0) {
            Settings2.getInstance(FastingApp.instance).presetDbVersion = dbVersion
        }
        logCommon(uf.a_2.m("", "") + success + uf.a_2.m("", "") + dbVersion + uf.a_2.m("", "") + f.length())
    }
}
