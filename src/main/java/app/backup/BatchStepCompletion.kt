package app.backup

import app.util2.CalendarUtils
import app.tasks.ErrorReporter
import com.google.firebase.storage.ListResult

class BatchStepCompletion(
    private val index: Int,
    private val batch: ListResult,
    private val helper: DeleteCloudDataHelper
) : (Void?) -> Unit
{
    override fun invoke(v: Void?)
    {
        // The whole batch is done once the last item has been deleted
        if (index == batch.items.size - 1)
        {
            helper.onToggle(false)
            ErrorReporter.report("", "", CalendarUtils.concat(StringBuilder(BackupController.KEY_PREFIX), "", ""), "", "")
        }
    }
}
