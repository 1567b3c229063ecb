/*
 * Failure callback for Play Services tasks that sends a text line and the exception to
 * LogAggregator under AppBootstrap.logTag, then prints the stack trace.
 */
package app.codec

import app.log.LogAggregator
import com.google.android.gms.tasks.OnFailureListener
import strings.StringDecoder

/**
 * 失败回调监听器，记录错误日志并输出异常堆栈信息
 */
class DownloadFailureListener : OnFailureListener {
    /**
     * 任务失败时的回调，记录日志并打印异常堆栈
     */
    override fun onFailure(e: Exception) {
        LogAggregator.log(StringDecoder.m("", ""), AppBootstrap.logTag)
        LogAggregator.logException(e, null, 6)

        StringDecoder.m("", "")
        StringDecoder.m("", "")
        e.printStackTrace()
    }
}
