package app.backup

import android.content.Context
import org.json.JSONObject
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * The backup's files on this device: the archive that the cloud sync downloads and uploads, and the folder it is
 * unpacked into while CalorieBackupRepository merges each file with the local data.
 */
object StorageUtils {

    private fun folder(context: Context) = File(context.filesDir, "backup").apply { mkdirs() }

    /** The downloaded backup archive, or null when there is none. */
    @JvmStatic
    fun getBackupFile(context: Context): File? = File(context.filesDir, "backup.zip").takeIf { it.isFile }

    /** Unpacks the archive into the merge folder. */
    @JvmStatic
    fun prepareBackupFiles(context: Context) {
        val archive = getBackupFile(context) ?: return
        val dir = folder(context)
        ZipInputStream(archive.inputStream()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(dir, entry.name)
                if (!entry.isDirectory && target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                    target.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }

    /** The text of the backup file [name], "" when the backup has none. */
    @JvmStatic
    fun readFile(context: Context, name: String): String {
        val file = File(folder(context), name)
        return if (file.isFile) file.readText(Charsets.UTF_8) else ""
    }

    /** Writes the merged data of [name] back into the folder, for the next upload. */
    @JvmStatic
    fun writeFile(context: Context, bytes: ByteArray, name: String) {
        File(folder(context), name).writeBytes(bytes)
    }

    /** The settings are written through as they are applied; the merged settings file is left as read. */
    @JvmStatic
    fun saveSettings(context: Context) {
    }

    /** Writes when each setting last changed (LongPrefStore), in the form the merge reads back. */
    @JvmStatic
    fun saveCounters(context: Context, upload: Boolean) {
        val times = JSONObject()
        for ((key, value) in LongPrefStore.get(context).cache) {
            times.put(key, value)
        }
        writeFile(context, times.toString().toByteArray(Charsets.UTF_8), CalorieBackupRepository.timestampsKey)
    }

    /** Drops the local backup files, so that the next sync starts from the cloud's. */
    @JvmStatic
    fun reset(context: Context) {
        folder(context).deleteRecursively()
        getBackupFile(context)?.delete()
    }

    /** Packs the merged folder into the archive that the upload sends. */
    @JvmStatic
    fun finishMerge(context: Context) {
        val dir = folder(context)
        ZipOutputStream(File(context.filesDir, "backup.zip").outputStream()).use { zip ->
            dir.listFiles()?.filter { it.isFile }?.forEach { file ->
                zip.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(zip) }
                zip.closeEntry()
            }
        }
    }
}
