/*
 * Turns a Throwable into the full text of its stack trace and hands that text, the given time
 * string and the category to `LogUtils.writeRecord`. Printing into a StringWriter captures the
 * same output printStackTrace would send to the console.
 */
package app.tasks

import androidx.sqlite.db.SupportSQLiteDatabase
import app.log.LogUtils
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter

class CrashLogRunnable(val kind: Int, val throwable: Any, val cateName: Serializable, val currentTime: String) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val manager = throwable as SupportSQLiteDatabase
                throw NullPointerException()
            }
            else -> {
                val error = throwable as Throwable
                val category = cateName as String
                val sw = StringWriter()
                error.printStackTrace(PrintWriter(sw))
                val string = sw.toString()
                LogUtils.writeRecord(string, currentTime, category)
            }
        }
    }
}
