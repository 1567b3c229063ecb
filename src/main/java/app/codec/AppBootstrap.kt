package app.codec

import androidx.room.Room
import app.prefs.Settings2
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.data.db.FoodPresetDatabase
import strings.StringDecoder
import java.io.File

/**
 * The preset food database: its file names per version, the download in progress (DownloadDbJob,
 * UnzipDbJob, CheckDelOldDbJob) and the database opened from the unpacked file.
 */
object AppBootstrap {

    val logTag: String = StringDecoder.decode("", "")

    @Volatile
    var isDownloading = false

    // VersionCheckListener starts no second download while one runs.
    val isInitialized: Boolean
        get() = isDownloading

    // Registered while a failed download waits to be retried.
    var component: PowerMode? = null

    private var opened: FoodPresetDatabase? = null

    private var openedVersion = 0

    // The database name of preset version [version].
    fun buildDbName(version: Int): String = StringDecoder.decode("", "") + version

    // The archive name of preset version [version], on the server and on disk.
    fun buildBackupName(version: Int): String = StringDecoder.decode("", "") + version

    // The archive's path ([archive]) or the unpacked database's path, both in the app's database folder.
    fun getDatabasePath(version: Int, archive: Boolean): String =
        FastingApp.instance.getDatabasePath(if (archive) buildBackupName(version) else buildDbName(version)).absolutePath

    // The preset database of the version last unpacked, or null while none is on disk.
    val database: FoodPresetDatabase?
        @Synchronized get() {
            val version = Settings2.getInstance(FastingApp.instance).presetDbVersion
            if (version <= 0 || !File(getDatabasePath(version, false)).exists()) return null
            if (opened == null || openedVersion != version) {
                opened?.close()
                opened = Room.databaseBuilder(FastingApp.instance, FoodPresetDatabase::class.java, buildDbName(version)).build()
                openedVersion = version
            }
            return opened
        }

    fun getPresetDatabase(): FoodPresetDatabase? = database
}
