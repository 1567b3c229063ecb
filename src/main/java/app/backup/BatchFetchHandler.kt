/*
 * Starts a delete for each file of one listed storage batch without waiting for any of them. Every
 * success listener shares one counter and every failure listener shares one flag, so the batch is
 * judged as a whole.
 */
package app.backup

import app.util2.CalendarUtils
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.ListResult

class BatchFetchHandler(
    private val helper: DeleteCloudDataHelper
) : (ListResult) -> Unit
{
    override fun invoke(batch: ListResult)
    {
        val failureState = kotlin.jvm.internal.Ref.BooleanRef()
        val doneCount = kotlin.jvm.internal.Ref.IntRef()
        // No deletion would ever report back for an empty batch, so completion is signalled here
        // at once.
        if (batch.items.isEmpty())
        {
            CalendarUtils.concat(StringBuilder(BackupController.KEY_PREFIX), "", "")
            helper.onToggle(false)
        }

        batch.items.forEachIndexed { i, item ->
            val task = item.delete()
            task.addOnSuccessListener(OnSuccessListener(BatchStepCompletion(doneCount, batch, helper)))
            task.addOnFailureListener(OnceErrorCallback(failureState, helper))
        }
    }
}
