/*
 * Holds the logger's settings and the file being written. maxSize sets the spare bytes mapped per
 * region, and maxCount caps the bytes saved in one file.
 */
package app.log

import android.content.Context
import java.io.File
import java.util.Calendar

class LogConfig {
    @Volatile
    var currentFile: File? = null
    var context: Context? = null
    var logDir: String? = null
    var kvId: String? = null
    // 时间
    val calendar: Calendar = Calendar.getInstance()
    // maxSize
    val maxSize: Long = (1024 * 1024 * 0.1).toLong()
    // maxCount
    val maxCount: Int = (1024 * 1024).toInt()
    // maxFile
    var maxFiles: Int = 5
    var subDir: String? = "mainP/"
}
