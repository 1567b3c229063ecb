/*
 * Success listener for one file deletion in a batch; the last success to arrive ends the batch.
 */
package app.backup

import app.util2.CalendarUtils
import app.tasks.ErrorReporter
import com.google.firebase.storage.ListResult

class BatchStepCompletion(
    private val doneCount: kotlin.jvm.internal.Ref.IntRef,
    private val batch: ListResult,
    private val helper: DeleteCloudDataHelper
) : (Void?) -> Unit
{
    override fun invoke(v: Void?)
    {
        // The whole batch is done once every item has been deleted
        if (++doneCount.element == batch.items.size)
        {
            // With 3 items the shared count goes 1, 2, 3 and only the third call gets here; a
            // failed deletion never increments it, so the batch then never ends through this path.
            helper.onToggle(false)
            ErrorReporter.report("", "", CalendarUtils.concat(StringBuilder(BackupController.KEY_PREFIX), "", ""), "", "")
        }
    }
}
