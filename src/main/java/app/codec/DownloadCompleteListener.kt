/*
 * Bridges a Play Services Task to a suspended coroutine: when the task finishes, its outcome
 * becomes a FileDownloader.DownloadResult and the waiting continuation is resumed with it.
 */
package app.codec

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 下载完成监听器，封装 Task 完成时的结果通知
 *
 * @param continuation 协程的 Continuation，用于将回调结果传递出去
 */
class DownloadCompleteListener<TResult>(
    val continuation: Continuation<FileDownloader.DownloadResult>
) : OnCompleteListener<TResult> {
    /**
     * 下载任务完成时的回调，根据任务结果构造对应的 DownloadResult 并恢复协程
     */
    override fun onComplete(task: Task<TResult>) {
        // 根据任务执行结果构造 DownloadResult：成功标记并附带空消息；
        // 失败则取异常消息（无消息则为空字符串），后续在 continuation 中恢复结果
        val result = if (task.isSuccessful) FileDownloader.DownloadResult(true, "") else FileDownloader.DownloadResult(false, task.exception?.message ?: "")
        // A continuation may be resumed only once, so this listener must be attached to a single
        // task per continuation.
        continuation.resume(result)
    }
}
