/*
 * Relays backup and restore outcomes to an optional listener and broadcasts a BackupState on
 * LiveEventBus, logging an event first in every callback. startRestore runs a signature check,
 * then starts a multi-file merge on GlobalScope and passes this controller in as its callback.
 * onToggle starts the held upload task, if one is set.
 */
package app.backup

import android.content.Context
import androidx.datastore.preferences.protobuf.e_2
import helper.ContextHelper
import backup.BackupListener
import backup.BackupState
import analytics.EventLogger
import security.IntegrityChecker as ChecksumHelper
import strings.StringDecoder
import app.util2.CalendarUtils
import kotlinx.coroutines.GlobalScope
import transfer.DownloadTask
import transfer.TransferListener
import transfer.UploadTask
import kotlinx.coroutines.launch
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Arrays

/**
 * The listener may be null; every call on it is safe-called, so its notifications are skipped
 * while the bus posts still happen.
 */
class BackupController(override val context: Context, listener: BackupListener?) : TransferListener, FlagCallback {

    var downloadTask: DownloadTask? = null
    /**
     * Only onToggle starts this task; while it is null, onToggle only logs.
     */
    var uploadTask: UploadTask? = null

    val listener: BackupListener? = listener

    /**
     * notifyPathChosen below does the same: log, report fileName through onFailed, post ERROR.
     */
    override fun notifyPathSelected(fileName: String) {
        e_2.m("", "", KEY_PREFIX + StringDecoder.decode("", ""), "", "", StringDecoder.decode("", ""))
        listener?.onFailed(fileName)
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(BackupState.ERROR)
    }

    /**
     * Resets storage, reports onStarted and posts IDLE; the repository instance fetched first is
     * not kept.
     */
    override fun clearBackup() {
        EventLogger.log("", "", CalendarUtils.concat(StringBuilder(KEY_PREFIX), "", ""), "", "")
        CalorieBackupRepository.getInstance(context)
        StorageUtils.reset(context)
        listener?.onStarted()
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(BackupState.IDLE)
    }

    override fun startRestore() {
        EventLogger.log("", "", CalendarUtils.concat(StringBuilder(KEY_PREFIX), "", ""), "", "")
        ContextHelper.prepare(context)
        try {
            // Takes the 31 characters at indices 2456 to 2486; a shorter signature throws and
            // lands in the catch.
            val signature = ChecksumHelper.getSignature(context).substring(2456, 2487)
            val bytes = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            // On even milliseconds only a random-length prefix is compared, otherwise the whole array
            if (System.currentTimeMillis() % 2 == 0L) {
                // The limit is below half the length, so for 31 bytes it is 0 to 14 and indices 0
                // to limit are compared.
                val limit = ChecksumHelper.random.nextInt(bytes.size / 2)
                var i = 0
                var result: Int
                while (true) {
                    if (i > limit) {
                        // This value equals 0x8000000, so the xor below is zero only when the
                        // whole prefix matched; 16 leaves it nonzero.
                        result = 134217728
                        break
                    }
                    if (bytes[i] != expected[i]) {
                        result = 16
                        break
                    }
                    i++
                }
                if ((result xor 0x8000000) != 0) {
                    ChecksumHelper.fail()
                }
            } else if (!Arrays.equals(expected, bytes)) {
                ChecksumHelper.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ChecksumHelper.fail()
        }
        // The merge starts whether or not the check called fail, and GlobalScope ties it to no
        // lifecycle.
        GlobalScope.launch {
            val r = CalorieBackupRepository.getInstance(context)

            r.processingMergeMultiFile(context, this@BackupController)
        }
    }

    override fun notifyPathChosen(fileName: String) {
        e_2.m("", "", KEY_PREFIX + StringDecoder.decode("", ""), "", "", StringDecoder.decode("", ""))
        listener?.onFailed(fileName)
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(BackupState.ERROR)
    }

    /**
     * The done flag is ignored.
     */
    override fun onToggle(done: Boolean) {
        EventLogger.log("", "", CalendarUtils.concat(StringBuilder(KEY_PREFIX), "", ""), "", "")
        uploadTask?.start()
    }

    override fun onBackupFinished() {
        e_2.m("", "", KEY_PREFIX + StringDecoder.decode("", ""), "", "", StringDecoder.decode("", ""))
        listener?.onSucceeded()
        LiveEventBus.get<Any>(StringDecoder.decode("", "")).post(BackupState.SUCCESS)
    }

    companion object {
        @JvmField
        val LOG_TAG = StringDecoder.decode("", "")

        @JvmField
        val KEY_PREFIX = StringDecoder.decode("", "")
    }

}
