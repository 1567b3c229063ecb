/*
 * Reads the step and heart-point goals out of a fetched goal list, saves each one that differs
 * from the goal passed in, and notifies the listener.
 */
package googlefit

import android.content.Context
import app.model2.StepGoalLambda
import com.google.android.gms.fitness.data.DataType
import com.google.android.gms.fitness.data.Goal
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import goals.GoalProgress

class GoalUpdateCallback(private val stepGoal: Int, private val context: FastingApp,
                         private val heartGoal: Int,
                         private val onResult: StepGoalLambda) : ((Any?) -> Unit) {
    private val forceNotify = true

    override fun invoke(result: Any?) {
        // A goal type that is missing from the list stays -1, so it counts as changed whenever the
        // goal passed in was not already -1.
        var newStepGoal = -1
        var newHeartGoal = -1
        // The result must be a List of Goal; any other value fails this cast.
        val list = result as List<Goal>
        // If a type appears more than once, the last matching entry wins.
        for (fitDataPoint in list) {
            val name = fitDataPoint.metricObjective.dataTypeName
            if (name == DataType.TYPE_HEART_POINTS.name){
                newHeartGoal = fitDataPoint.metricObjective.value.toInt()
            }else if (name == DataType.TYPE_STEP_COUNT_DELTA.name) {
                newStepGoal = fitDataPoint.metricObjective.value.toInt()
            }
        }
        // Example: stepGoal 6000 and heartGoal 20 with goals of 6000 and 20 keeps same true, so
        // nothing is saved and onResult is not called.
        var same = true
        if (newStepGoal != stepGoal) {
            same = false
            context.getSharedPreferences("GoogleFit_Sp",
                    Context.MODE_PRIVATE)
                    .edit().putInt("google_fit_step_goal", newStepGoal).apply()
        }
        if (newHeartGoal != heartGoal) {
            same = false
            context.getSharedPreferences("GoogleFit_Sp",
                    Context.MODE_PRIVATE)
                    .edit().putInt("google_fit_heart_goal", newHeartGoal).apply()
        }
        // While forceNotify is true, this reduces to !same, so the listener fires only when at
        // least one goal changed.
        if (!forceNotify || !same) {
            onResult.invoke(GoalProgress(newStepGoal, newHeartGoal), true)
        }
    }
}
