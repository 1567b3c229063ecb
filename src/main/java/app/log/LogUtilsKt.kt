/*
 * Entry points that timestamp a message on the calling thread and queue it on the single-thread
 * executor, where WriteTask or CrashLogRunnable writes it. The wrapper overloads, the LogUtils
 * object and its type aliases all lead into logAsync or logException. logKvAsync writes a whole
 * content file on the same executor and resumes the suspended caller with the outcome. switchFile
 * creates the next numbered log file and trims old ones.
 */
@file:JvmName("LogUtilsKt")

package app.log

import android.text.TextUtils
import app.tasks.CrashLogRunnable
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.util.Calendar
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Builds year-month-day hour:minute:second.millis, with months counted from 1 and no zero padding.
 * Falls back to raw epoch millis when config is unset.
 */
fun getTimestamp(): String {
    val calendar = config?.calendar
    return calendar?.let {
        calendar.timeInMillis = System.currentTimeMillis()
        "${it.get(Calendar.YEAR)}-${it.get(Calendar.MONTH) + 1}-${it.get(Calendar.DAY_OF_MONTH)} " +
                "${
                    it.get(Calendar.HOUR_OF_DAY)
                }:${it.get(Calendar.MINUTE)}:${it.get(Calendar.SECOND)}." +
                it.get(Calendar.MILLISECOND)
    } ?: System.currentTimeMillis().toString()
}

fun logCommon(info: String) {
    logAsync(info)
}

fun logCommon(a: String, b: String, info: String, c: String, d: String) {
    logAsync(info)
}

@JvmName("logCommonOf")
fun String.logCommon() {
    logAsync(this)
}

fun logWithCate(info: String, cateName: String) {
    logAsync(info, cateName)
}

/**
 * The timestamp is taken before queuing, so it records when the call was made, not when the write
 * runs. The executor drops the task without error when its 200000-slot queue is full.
 */
fun logAsync(info: String, cateName: String = "common", needTime: Boolean = true) {
    val string = if (needTime) getTimestamp() else ""
    executor.execute(WriteTask(info, string, cateName))
}

fun logException(
    t: Throwable,
    cateName: String = "common",
    needTime: Boolean = true
) {
    val string = if (needTime) getTimestamp() else ""
    executor.execute(CrashLogRunnable(1, t, cateName, string))
}

/**
 * Resumes with false for empty input, a subDir other than "mainP/", low space, a missing parent,
 * an unopenable file or content over the cap. Resumes with true once the file is written, and with
 * the thrown error on any other failure.
 */
suspend fun logKvAsync(path: String, content: String): Boolean {
    return suspendCancellableCoroutine { cont: CancellableContinuation<Boolean> ->
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(content)) {
            cont.resumeResult(false)
            return@suspendCancellableCoroutine
        }
        if (config?.subDir != "mainP/") {
            cont.resumeResult(false)
            return@suspendCancellableCoroutine
        }
        executor.execute(kotlinx.coroutines.Runnable {
            try {
                if (!LogFiles.hasFreeSpace()) {
                    cont.resumeResult(false)
                    return@Runnable
                }
                // Any existing file is deleted and recreated, so each call replaces the previous
                // content.
                val file = File("$path/kvContent/${config?.kvId ?: ""}")
                if (file.exists()) file.delete()

                if (file.parentFile == null) {
                    cont.resumeResult(false)
                    return@Runnable
                } else if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                file.createNewFile()

                val randomFile = try {
                    RandomAccessFile(file, "rw")
                } catch (t: Throwable) {
                    t.printStackTrace()
                    null
                }

                if (randomFile == null) {
                    cont.resumeResult(false)
                    return@Runnable
                }

                val record = content.toByteArray()
                val size = record.size.toLong()
                // The same per-file byte cap as log records applies here.
                if (LogFiles.exceedsLimit(record.size, 0L)) {
                    cont.resumeResult(false)
                    return@Runnable
                }

                // Same layout as the log files, an 8-byte length followed by the bytes: 12 bytes
                // of content map 20 bytes.
                val buffer = randomFile.channel.map(
                    FileChannel.MapMode.READ_WRITE, 0, 8L + record.size
                )
                buffer.putLong(size)
                buffer.put(record)
                closeFile(randomFile)
                cont.resumeResult(true)
            } catch (t: Throwable) {
                cont.resumeWith(Result.failure(t))
            }
        })
    }
}

/**
 * The new index is one above the current file's, or 1 when the name does not parse, so log_3_… is
 * followed by log_4_…. Trimming runs after creation, so the new file counts toward maxFiles.
 */
fun switchFile(currentFile: File?): File? {
    val oldIndex = LogFiles.parseLogIndex(currentFile?.name)
    logDebug("${currentFile?.name}切换文件执行，oldFile = ")
    val newFile = LogFiles.createLogFile(oldIndex)
    LogFiles.trimOldLogs(config?.maxFiles)

    return newFile
}

/**
 * If the coroutine was already cancelled, the value is dropped and IgnoreErrorAction receives the
 * cancellation.
 */
fun CancellableContinuation<Boolean>.resumeResult(isSuccess: Boolean) {
    resume(isSuccess, IgnoreErrorAction)
}

/**
 * Closes the channel before the file; a null file is skipped.
 */
fun closeFile(randomFile: RandomAccessFile?) {
    randomFile?.channel?.close()
    randomFile?.close()
}

fun Throwable.logException() {
    logException(this)
}

/** A category-less mask call: bit 1 set means the category was left to its default. */
fun logException(t: Throwable, cateName: String?, mask: Int) {
    // Mask 2 logs under "common" whatever cateName is; mask 0 with a null category also uses
    // "common".
    logException(t, if (mask and 2 != 0 || cateName == null) "common" else cateName)
}

/** The log file's entry points as one object, for the callers that name it. */
object LogUtils {

    fun d(info: String) {
        logDebug(info)
    }

    fun e(a: String, b: String, info: String, c: String, d: String) {
        app.log.logCommon(info)
    }

    fun log(info: String) {
        app.log.logCommon(info)
    }

    fun log(info: String, cateName: String) {
        app.log.logWithCate(info, cateName)
    }

    fun log(a: String, b: String, info: String, c: String, d: String) {
        app.log.logCommon(info)
    }

    fun log(a: String, b: String, info: String, c: String, d: String, e: String) {
        app.log.logCommon(info)
    }

    fun logCommon(info: String) {
        app.log.logCommon(info)
    }

    fun logCommon(a: String, b: String, info: String, c: String, d: String) {
        app.log.logCommon(info)
    }

    fun logWithCate(info: String, cateName: String) {
        app.log.logWithCate(info, cateName)
    }

    fun logException(t: Throwable, cateName: String?, mask: Int) {
        app.log.logException(t, cateName, mask)
    }

    fun writeRecord(info: String, tag: String, cateName: String) {
        app.log.writeRecord(info, tag, cateName)
    }
}

/**
 * Every alias names the same object, so calls through any of them reach the same functions.
 */
typealias CommPool = LogUtils
typealias ContextLog = LogUtils
typealias AppLog = LogUtils
typealias DebugLog = LogUtils
typealias LogHelper = LogUtils
typealias UtLogger = LogUtils
typealias FileLog = LogUtils
typealias LogTaskUtils = LogUtils
typealias LogAggregator = LogUtils

fun addLog(info: String) {
    logCommon(info)
}

// Debug messages are discarded in this build.
fun logDebug(a: String, b: String, c: String, d: String, e: String, f: String, g: String, h: String, info: String) {
}
