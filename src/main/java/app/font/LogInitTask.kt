/*
 * Runnable that either reports a font retrieval failure or sets up the file logging configuration.
 * In logging mode it reads the current process name, builds a new LogConfig on LogWriter, and
 * gives secondary processes their own subdirectory. It then picks the storage directory, settles
 * the retained file count, chooses the current log file and prunes old logs.
 */
package app.font

import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import androidx.core.content.res.ResourcesCompat
import app.log.LogConfig
import app.log.LogWriter
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

internal class LogInitTask(private val maxSize: Int, private val mode: Int, private val context: Any) :
    Runnable {

    override fun run() {

        // In mode 0 the constructor's first argument is passed as the failure reason code, and
        // context must be a FontCallback.
        when (mode) {
            0 -> {

                (context as ResourcesCompat.FontCallback).onFontRetrievalFailed(maxSize)
            }

            else -> {
                // 初始化日志系统
                val c = context as Context

                if (c.applicationContext != null) {

                    val lastConfig = LogWriter.config

                    //使用kotlin读取当前进程名
                    val processName =
                        try {

                            // The cmdline file holds the process name followed by NUL bytes.
                            val mBufferedReader = "/proc/${Process.myPid()}/cmdline".let {
                                BufferedReader(FileReader(File(it)))
                            }

                            // Trimming every character at or below a space strips the trailing
                            // NULs. If readLine returns null, the resulting exception is caught
                            // and the process name becomes null.
                            val line = mBufferedReader.readLine().trim { it <= ' ' }
                            mBufferedReader.close()
                            line

                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    val packageName = c.packageName

                    // A fresh config replaces the previous one on every run, so earlier settings
                    // are not carried over.
                    LogWriter.config = LogConfig()

                    // 多进程情况下，以进程名区别
                    if (processName != packageName) {
                        // The package prefix is removed from the process name, so "com.x:push"
                        // under package "com.x" gives "/:push"; a null process name gives "/err".
                        LogWriter.config?.subDir = "/" + (processName?.replace(packageName, "") ?: "err")
                    }

                    // Out-of-range values fall back to 4 for the main process and 2 for any other,
                    // so maxSize 0 in the main process gives 4 and maxSize 5 stays 5.
                    val size = if (maxSize !in 2..10) {
                        //主进程日志适当保存的久一点
                        val bak = when (processName != packageName) {
                            true -> 2
                            else -> 4
                        }

                        bak

                    } else {
                        maxSize
                    }

                    LogWriter.config?.context = c.applicationContext

                    // Android 7.0 及以上改用设备加密存储的 Context
                    val context = when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && LogWriter.config?.context?.isDeviceProtectedStorage == false) {
                        true -> {
                            LogWriter.config?.context?.createDeviceProtectedStorageContext()
                        }
                        else -> LogWriter.config?.context
                    }

                    val filesDir = context?.filesDir?.absolutePath

                    // With no usable files directory, the run stops here, leaving maxFiles, the
                    // directories and currentFile unset.
                    if (!TextUtils.isEmpty(filesDir)) {

                        LogWriter.config?.maxFiles = size

                        LogWriter.config?.kvId = filesDir + "/log/"

                        // The log directory is the shared log root plus the per-process
                        // subdirectory, or the root alone for the main process.
                        LogWriter.config?.logDir = LogWriter.config?.let { config ->
                            config.kvId + (config.subDir ?: "")
                        }

                        val crashDirFile = if (TextUtils.isEmpty(LogWriter.config?.logDir)) {
                            null

                        } else {
                            File(LogWriter.config?.logDir!!).also {

                                if (!it.exists()) it.mkdirs()
                            }
                        }

                        var crashFile: File? = null
                        if (crashDirFile != null) {
                            val files = crashDirFile.listFiles()

                            // An empty directory, or one that cannot be listed, starts a new log
                            // at index 0.
                            if (files == null || files.isEmpty()) {
                                crashFile = LogWriter.LogFiles.createLogFile(0)
                            } else {
                                // files[0] is the starting candidate even if its name contains a
                                // dot. Only dotless names can then replace it, and the one with
                                // the highest parsed index wins.
                                var validFile = files[0]
                                files.forEach {
                                    // 跳过名称含“.”的文件，选出序号最大的日志文件
                                    if (!it.name.contains(".")) {
                                        if (LogWriter.LogFiles.parseLogIndex(validFile.name) < LogWriter.LogFiles.parseLogIndex(
                                                it.name
                                            )
                                        )
                                            validFile = it
                                    }
                                }
                                crashFile = validFile
                            }
                        }

                        // This stays null when no log directory could be built.
                        LogWriter.config?.currentFile = crashFile

                        // Pruning runs after the current file is chosen, using the retained count
                        // set above.
                        LogWriter.LogFiles.trimOldLogs(LogWriter.config?.maxFiles)
                    }
                }
            }
        }
    }
}
