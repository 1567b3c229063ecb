/*
 * A task that passes one record's content, time and category to writeRecord.
 */
package app.log

class LogTask(
    val kind: Int,
    val content: String,
    val currentTime: String,
    val cateName: String
) : Runnable {
    override fun run() {
        writeRecord(content, currentTime, cateName)
    }
}
