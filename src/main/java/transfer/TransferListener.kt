package transfer

import android.content.Context

/** What the backup's upload and download report to their controller (BackupController). */
interface TransferListener {
    val context: Context

    /** The upload of [fileName] failed. */
    fun notifyPathSelected(fileName: String)

    /** A new sync starts from a clean state. */
    fun clearBackup()

    /** A backup was found in the cloud: restore it. */
    fun startRestore()

    /** The download of [fileName] failed. */
    fun notifyPathChosen(fileName: String)

    fun onBackupFinished()
}
