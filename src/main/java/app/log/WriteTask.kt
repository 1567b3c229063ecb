/*
 * Runnable queued by logAsync that writes one record, passing the timestamp as writeRecord's tag.
 */
package app.log

class WriteTask(
    val content: String,
    val currentTime: String,
    val cateName: String
) : Runnable {
    override fun run() {
        writeRecord(content, currentTime, cateName)
    }
}
