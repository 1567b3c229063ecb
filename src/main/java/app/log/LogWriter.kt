/*
 * Holds the logger's shared state: config, the mapped header and data buffers, and a single-thread
 * executor on which queued writes run one at a time. LogFiles creates numbered files named
 * log_<index>_<millis>, reads the saved count from the header buffer and enforces the per-file cap
 * and the free-space floor. It also deletes the lowest-numbered files beyond maxFiles.
 * CrashHandler writes an uncaught exception's stack trace directly, then passes the exception on.
 */
package app.log

import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import app.stepcounter.utils.MathUtils
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.MappedByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

var config: LogConfig? = null

var statFs: StatFs? = null

var headerBuffer: MappedByteBuffer? = null

var dataBuffer: MappedByteBuffer? = null

/**
 * Uses one thread with a 200000-slot queue; DiscardPolicy drops any task beyond that silently.
 */
val executor =
    ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(200000),
        ThreadPoolExecutor.DiscardPolicy()
    )

// Debug messages are discarded in this build.
internal fun logDebug(content: String) {
}

object LogFiles {

    /**
     * Returns null, and clears config.currentFile, when logDir is unset, space is low or creation
     * fails. "log_" is appended to logDir directly, so logDir must end with a separator.
     */
    fun createLogFile(oldIndex: Int): File? {
        var current: File? = null
        val logDir = config?.logDir
        if (logDir != null && hasFreeSpace()) {
            try {
                val dir = File(logDir)
                if (!dir.exists()) dir.mkdirs()

                val newFile = File("${logDir}log_${oldIndex + 1}_${System.currentTimeMillis()}")
                newFile.createNewFile()
                current = newFile
            } catch (e: Exception) {
                logDebug("${oldIndex}文件创建失败！oldIndex = ")
                e.printStackTrace()
            }
        }
        // 更新currentFile
        config?.currentFile = current
        return current
    }

    /**
     * 读取已写入的大小
     */
    fun readSavedSize(): Long {
        // flip then clear sets position 0 and limit to capacity, so the long is read from the
        // start. The second pair resets position to 0 for the next putLong. Returns 0 when no
        // header is mapped.
        headerBuffer?.flip()
        headerBuffer?.clear()
        val size = headerBuffer?.long ?: 0L
        headerBuffer?.flip()
        headerBuffer?.clear()
        return size
    }

    /**
     * 保留适当数量的log,把多余的日志删除
     */
    fun trimOldLogs(maxFiles: Int? = config?.maxFiles) {
        // Files are sorted by parsed index in ascending order and the lowest are deleted: 7 files
        // with a limit of 5 lose the two lowest indexes. A name without three underscore-separated
        // parts counts as index 0 and is deleted first.
        val maxFileCount = maxFiles ?: 5
        val dir = File(config?.logDir ?: "")
        if (!dir.exists() || !dir.isDirectory) return
        val files = dir.listFiles() ?: return
        if (files.size <= maxFileCount) return

        if (files.size > 1) {
            files.sortWith { f1, f2 ->
                MathUtils.compare(
                    parseLogIndex(f1.name),
                    parseLogIndex(f2.name)
                )
            }
        }
        val number = files.size - maxFileCount
        logDebug("${number}将要删除多余的日志文件，个数=")
        if (number > 0) {
            for (i in 0 until number) {
                logDebug("${files[i].name}删除文件：")
                files[i].delete()
            }
        }
        logDebug("${dir.listFiles()?.size}删除完成，剩余日志文件个数：")
    }

    fun exceedsLimit(dataSize: Int, savedSize: Long): Boolean {
        // For example, a saved count of 1048500 plus a 100-byte record exceeds the 1048576 cap.
        return savedSize + dataSize > (config?.maxCount ?: 1048576)
    }

    /**
     * Requires more than 10 MiB free on the data partition; any error counts as no space. The
     * StatFs is created once and refreshed on each call.
     */
    fun hasFreeSpace(): Boolean {
        try {
            val path = Environment.getDataDirectory()
            if (statFs == null) {
                statFs = StatFs(path.path)
            }
            statFs?.restat(path.path)
            val availableSize = statFs?.availableBytes ?: 0L
            return availableSize > 1024 * 1024 * 10
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return false
    }

    /**
     * "log_4_123" gives 4; a middle part that is not a number throws NumberFormatException.
     */
    fun parseLogIndex(fileName: String?): Int {
        // log_${currentIndex}_${timestamp}
        if (fileName.isNullOrEmpty() || TextUtils.isEmpty(fileName) || !fileName.contains("_")) return 0
        val splitFiles = fileName.split("_")
        if (splitFiles.size != 3) return 0
        return splitFiles[1].toInt()
    }
}

class CrashHandler(val defaultHandler: Thread.UncaughtExceptionHandler?) :
    BaseCrashHandler() {

    /**
     * The trace is written under category "activity" with the timestamp as its tag. It runs on the
     * crashing thread rather than being queued, so it is stored before the default handler runs.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        val tag = "Thread:${t.name}_${t.id}==>"
        val sw = StringWriter()
        e.printStackTrace(PrintWriter(sw))
        val errorMessage = "$tag$sw"
        writeRecord(errorMessage, getTimestamp(), "activity")
        defaultHandler?.uncaughtException(t, e)
    }
}

/** The log file's state and writer as one object, for the callers that name it. */
object LogWriter {
    /**
     * Reads and writes go to the top-level config, so setting it here replaces the shared one.
     */
    var config: LogConfig?
        get() = app.log.config
        set(value) {
            app.log.config = value
        }

    val executor: ThreadPoolExecutor
        get() = app.log.executor

    val LogFiles = app.log.LogFiles

    @JvmStatic
    fun error(info: String, t: Throwable) {
        logException(t)
        logCommon(info)
    }

    @JvmStatic
    fun write(info: String) {
        logCommon(info)
    }
}

typealias LogCrashHandler = CrashHandler
typealias ExecutorHolder = LogWriter
