/*
 * Downloads a file to a local path and reports the outcome as a DownloadResult holding a success
 * flag and a message that is empty on success. downloadFromStorage resolves the given path under
 * the root of the default Firebase Storage bucket and suspends until DownloadCompleteListener
 * resumes it with the task's outcome. downloadOverHttp reads the URL itself with HttpURLConnection
 * and does its blocking I/O on whatever thread calls it, since it never switches dispatcher. Both
 * finish with a success/failure branch that reads the result but returns it unchanged.
 */
package app.codec

import android.net.Uri
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import strings.StringDecoder
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 文件下载工具类，封装两种下载方式：通过存储下载任务下载和通过 HttpURLConnection 直接下载
 */
object FileDownloader {

    /**
     * 下载结果数据类，统一封装成功/失败两种状态
     */
    data class DownloadResult(val success: Boolean, val message: String)

    /**
     * 通过存储引用创建下载任务进行文件下载
     * @param downloadUrl 存储中的文件路径
     * @param targetPath 本地保存路径
     * @return DownloadResult 下载结果（成功或失败）
     */
    suspend fun downloadFromStorage(
        downloadUrl: String,
        targetPath: String
    ): DownloadResult = suspendCoroutine<DownloadResult> { continuation ->
            try {
                // 两项重试超时均设为 60 秒
                val httpConfig = FirebaseStorage.getInstance()
                StringDecoder.m("", "")
                // These limits are set on the shared FirebaseStorage instance from getInstance(),
                // so they also apply to every other use of that instance.
                httpConfig.maxDownloadRetryTimeMillis = 60_000L
                httpConfig.maxOperationRetryTimeMillis = 60_000L
                // child() treats downloadUrl as a path relative to the bucket root, not as a full
                // URL.
                val stubFile = httpConfig.reference.child(downloadUrl)
                StringDecoder.m("", "")

                // 获取或创建本地目标文件
                val localFile = File(targetPath).also { if (!it.exists()) it.createNewFile() }

                // 使用本地路径作为下载目标，创建并启动下载任务
                val downloadTask = stubFile.getFile(Uri.fromFile(localFile))
                StringDecoder.m("", "")
                // The continuation is handed to DownloadCompleteListener, which resumes it when
                // the task finishes, whether it succeeded or failed.
                downloadTask.addOnCompleteListener(DownloadCompleteListener<FileDownloadTask.TaskSnapshot>(continuation))
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception before the listener is attached, such as createNewFile throwing
                // IOException because the parent directory does not exist, resumes at once with
                // success=false and the exception message, or an empty string if there is none.
                continuation.resume(DownloadResult(false, e.message ?: ""))
            }
        }
        .also { result ->
            if (result.success) {
                // This block runs after the coroutine has resumed; its branches do not change the
                // result the caller receives.
                StringDecoder.m("", "")
                StringDecoder.m("", "")
                StringDecoder.m("", "")
            } else {
                val failureMessage = StringDecoder.m("", "") + result.message
                StringDecoder.m("", "")
            }
            StringDecoder.m("", "")
        }

    /**
     * 使用原生 HttpURLConnection 直接下载
     * 连接超时与读取超时均设为 30 秒，传输失败时自动删除不完整文件
     * @param url 文件直接下载地址
     * @param targetPath 本地保存路径
     * @return DownloadResult 下载结果（成功或失败）
     */
    suspend fun downloadOverHttp(
        url: String,
        targetPath: String
    ): DownloadResult {
        // The streams are declared outside the try so the catch and finally blocks can close
        // whichever of them was opened before a failure.
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        val targetFile = File(targetPath)

        // The try expression yields the result, from either the 200/non-200 branch or a catch;
        // finally runs afterwards, but its value is discarded.
        val result = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            connection.requestMethod = StringDecoder.m("", "")

            // Reading responseCode sends the request, so connection failures and timeouts surface
            // here and land in the Exception catch.
            val rc = connection.responseCode
            // Only 200 counts as success; any other status, such as 206 or 404, goes to the else
            // branch with the code appended to the message, e.g. prefix + "404".
            if (rc == HttpURLConnection.HTTP_OK) {
                // 创建本地文件并准备读写流
                if (!targetFile.exists() || targetFile.length() == 0L) targetFile.createNewFile()
                inputStream = connection.inputStream
                outputStream = FileOutputStream(targetFile)

                // 8KB 缓冲区逐块读写
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // read returns the number of bytes filled, at most 8192, or -1 at end of stream;
                // only that many are written, so a 1000-byte final chunk writes 1000 bytes, not
                // 8192.
                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                }
                outputStream.flush()
                // Success means the stream reached its end without an exception being thrown.
                DownloadResult(true, "")
            } else {
                // No local file is created or touched when the status is not 200.
                DownloadResult(false, StringDecoder.m("", "") + rc)
            }
        } catch (e: Exception) {
            // 下载异常时先关闭输出流，再删除可能已写入的不完整文件
            try {
                // The output stream is closed before the partial file is deleted; inputStream is
                // left to the finally block.
                outputStream?.close()
            } catch (closeError: IOException) {
                closeError.printStackTrace()
            }
            if (targetFile.exists()) targetFile.delete()
            e.printStackTrace()
            DownloadResult(false, e.message ?: "")
        } catch (e: Error) {
            try {
                outputStream?.close()
            } catch (closeError: IOException) {
                closeError.printStackTrace()
            }
            if (targetFile.exists()) targetFile.delete()
            e.printStackTrace()
            DownloadResult(false, e.message ?: "")
        } finally {
            // 依次关闭输出流和输入流，任一关闭失败时打印异常
            try {
                // outputStream may already have been closed in a catch block; calling close on a
                // FileOutputStream that is already closed has no effect.
                outputStream?.close()
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Same trailing success/failure branch as downloadFromStorage; result is returned
        // unchanged.
        if (result.success) {
            StringDecoder.m("", "")
            StringDecoder.m("", "")
            StringDecoder.m("", "")
        } else {
            val failureMessage = StringDecoder.m("", "") + result.message
            StringDecoder.m("", "")
        }
        StringDecoder.m("", "")
        return result
    }
}
