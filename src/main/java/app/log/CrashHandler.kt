/*
 * Writes log records into a memory-mapped file whose first 8 bytes hold, as a long, the number of
 * record bytes saved after them. writeToFile maps that header and a data region that starts at 8
 * plus the saved count into the shared headerBuffer and dataBuffer. writeRecord then appends each
 * record through those buffers. When the region or the per-file cap runs out, it remaps or moves
 * to a new file through switchFile. The header is advanced only after the cap is checked against
 * the saved count.
 */
package app.log

import android.text.TextUtils
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel

/**
 * Buffer的初始化
 *
 * @param file
 * @param occupiedSize
 * @param newCount
 */
@Throws(IOException::class)
fun mapBuffer(file: FileChannel?, occupiedSize: Long, newCount: Int) {
    // When storage is low, nothing is mapped and dataBuffer stays null, so later writes stop at
    // their null checks. The region length is newCount plus config.maxSize, so one mapping holds
    // several records: a 50-byte record with maxSize 104857 maps 104907 bytes, starting right
    // after the saved data.
    if (LogFiles.hasFreeSpace()) {
        dataBuffer = file?.map(
            FileChannel.MapMode.READ_WRITE, 8L + occupiedSize, newCount + (config?.maxSize ?: 0L)
        )
    } else {
        dataBuffer = null
    }
}

/**
 * 初始化Buffer
 *
 * @param record
 */
fun writeToFile(file: File?, record: ByteArray): Int {

    // Returns 0 when both buffers are mapped and -1 when this record would push the saved count
    // past the cap, which makes the caller switch files. Returns -2 for a missing parent, an open
    // failure or a failed mapping.
    if (file?.parentFile != null) {
        if (!file.exists()) {
            if (!file.parentFile.exists()) file.parentFile.mkdirs()
            file.createNewFile()
        }
        val randomFile = try {
            RandomAccessFile(file, "rw")
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        } ?: return -2

        randomFile.channel.let {
            // The header is mapped first because readSavedSize reads the saved count from it.
            headerBuffer = it.map(FileChannel.MapMode.READ_WRITE, 0, 8L)
            val saved = LogFiles.readSavedSize()
            if (LogFiles.exceedsLimit(record.size, saved)) {
                // Dropping the header marks this file as unusable, so writeRecord moves on to a
                // new file.
                headerBuffer = null
                return -1
            }
            mapBuffer(it, saved, record.size)
            logDebug("Buffer初始化成功，savedSize = $saved ,beginPosition = ${8L + saved}")
            // A mapped buffer stays usable after its channel and file are closed.
            closeFile(randomFile)
            return if (dataBuffer != null && headerBuffer != null) 0 else -2
        }
    }
    return -2
}

/**
 * 写入一条日志到当前文件
 */
fun writeRecord(info: String, tag: String, cateName: String = "common") {

    // The record is dropped silently when no current file is set, the category is empty or free
    // space is low.
    var currentFile = config?.currentFile
    if (currentFile == null || TextUtils.isEmpty(cateName) || !LogFiles.hasFreeSpace()) {
        return
    }
    // Each record is framed as "<S cate>", then ":tag", then the text, then "<E>" and a newline;
    // an empty tag leaves out the colon part.
    val record =
        "<S $cateName>${if (TextUtils.isEmpty(tag)) "" else ":$tag"}$info<E>\n".toByteArray()

    //如果要超过上限，旧文件写不进去，新文件也写不进去
    if (LogFiles.exceedsLimit(record.size, 0L)) return
    // On the first write, or after the buffers were reset, the current file is mapped; a result of
    // -1 means it is full, so the record goes to a freshly created file.
    if ((dataBuffer == null || headerBuffer == null) && writeToFile(currentFile, record) == -1) {
        //还有新文件就写到新文件
        currentFile = switchFile(currentFile)
        writeToFile(currentFile, record)
    }
    //能写进去就写,写不进去就新建写进去
    if (dataBuffer == null || headerBuffer == null) return

    // If the mapped region is too small, check the file itself: when the file cannot take the
    // record, drop the mappings and start a new file; otherwise remap from the current saved end.
    if ((dataBuffer?.remaining() ?: 0) < record.size) {
        if (LogFiles.exceedsLimit(record.size, LogFiles.readSavedSize())) {//如果要超过上限，新文件又写不进去
            headerBuffer = null
            dataBuffer = null
            writeToFile(switchFile(currentFile), record)
        } else {//能写进去写
            val randomFile = try {
                RandomAccessFile(currentFile!!, "rw")
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            }
            mapBuffer(randomFile?.channel, LogFiles.readSavedSize(), record.size)
            closeFile(randomFile)
        }
        if (dataBuffer == null || headerBuffer == null) return
    }

    // readSavedSize leaves the header position at 0, so the putLong below overwrites the count in
    // place.
    val saved = LogFiles.readSavedSize()

    // For example, a saved count of 200 and a 50-byte record store 250 in the header.
    val toSaveSize = record.size + saved

    try {
        headerBuffer?.putLong(toSaveSize)
        dataBuffer?.put(record)
    } catch (t: Throwable) {
        // If the write fails, the header is rewound and the old count is restored, so a partly
        // written record is not counted.
        try {
            headerBuffer?.clear()
            headerBuffer?.putLong(saved)
        } catch (t2: Throwable) {
            t2.printStackTrace()
        }
        t.printStackTrace()
    }
}
