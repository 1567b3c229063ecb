/*
 * Failure listener that can share one BooleanRef with other listeners, so only the first failure
 * among them reaches the owner and ErrorReporter.
 */
package app.backup

import app.util2.CalendarUtils
import app.tasks.ErrorReporter
import kotlin.jvm.internal.Ref
import com.google.android.gms.tasks.OnFailureListener

// Reports only the first failure.
class OnceErrorCallback(private val flag: Ref.BooleanRef, private val owner: DeleteCloudDataHelper) : OnFailureListener {
    override fun onFailure(p0: Exception) {
        if (flag.element) return
        owner.reportError(p0.message.orEmpty())
        ErrorReporter.report(
            "", "",
            CalendarUtils.concat(StringBuilder(BackupController.KEY_PREFIX), "", ""),
            "", ""
        )
        // The flag is set only after both reports run, so an exception thrown while reporting
        // leaves it false.
        flag.element = true
    }
}
