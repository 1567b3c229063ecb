package app.log

import android.text.TextUtils
import app.tasks.CrashLogRunnable
import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.util.Calendar
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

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

fun logWithCate(info: String, cateName: String) {
    logAsync(info, cateName)
}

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
                if (LogFiles.exceedsLimit(record.size, 0L)) {
                    cont.resumeResult(false)
                    return@Runnable
                }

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

fun switchFile(currentFile: File?): File? {
    val oldIndex = LogFiles.parseLogIndex(currentFile?.name)
    logDebug("${currentFile?.name}切换文件执行，oldFile = ")
    val newFile = LogFiles.createLogFile(oldIndex)
    LogFiles.trimOldLogs(config?.maxFiles)

    return newFile
}

fun CancellableContinuation<Boolean>.resumeResult(isSuccess: Boolean) {
    resume(isSuccess, IgnoreErrorAction)
}

fun closeFile(randomFile: RandomAccessFile?) {
    randomFile?.channel?.close()
    randomFile?.close()
}
