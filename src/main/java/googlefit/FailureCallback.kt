/*
 * Logs a failed task under the owning manager's tag; when reportErrors is false it also reports a
 * GoalProgress of -1 and -1 to the goal callback.
 */
package googlefit

import android.util.Log
import app.model2.StepGoalLambda
import goals.GoalProgress
import com.google.android.gms.tasks.OnFailureListener

class FailureCallback(private val owner: GoogleFitDataManager,
                      private val block: StepGoalLambda) : OnFailureListener {

    private val reportErrors = true

    override fun onFailure(e: java.lang.Exception) {
        Log.e(owner.tag, "$e")
        if (!reportErrors) {
            block.invoke(GoalProgress(-1, -1), true)
        }
    }
}
