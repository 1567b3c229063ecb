/*
 * Completion listener for two kinds of task, chosen by kind: kind 0 forwards a success flag and
 * message to a (Boolean, String) callback, and any other kind finishes a FileUploadTask step.
 * target must match kind, since each branch casts it without a check.
 */
package app.backup

import app.photosync.FileUploadTask
import strings.StringDecoder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.StorageException

class ResultForwarder<T>(private val target: Any, private val kind: Int) : OnCompleteListener<T>
{
    override fun onComplete(task: Task<T>)
    {
        when (kind)
        {
            0 ->
            {
                @Suppress("UNCHECKED_CAST")
                val onResult = target as (Boolean, String) -> Unit
                if (task.isSuccessful)
                {
                    onResult(true, StringDecoder.decode("", ""))
                }
                else
                {
                    // On failure the exception's message is appended, which reads "null" when the
                    // task carries no exception.
                    onResult(
                        false,
                        StringDecoder.decode("", "") + task.exception?.message
                    )
                }
            }
            else ->
            {
                val uploadTask = target as FileUploadTask
                // -13040: the storage operation was canceled
                val message = if (!task.isSuccessful)
                {
                    val error = task.exception
                    if (error is StorageException && error.errorCode == -13040)
                    {
                        BackupController.KEY_PREFIX + StringDecoder.decode("", "")
                    }
                    else
                    {
                        BackupController.KEY_PREFIX + StringDecoder.decode("", "") + task.exception
                    }
                }
                else
                {
                    BackupController.KEY_PREFIX + StringDecoder.decode("", "")
                }
                // proceed() is called after success, failure and cancellation alike.
                uploadTask.proceed()
            }
        }
    }
}
