package googlefit

import android.content.Context
import app.model2.StepGoalLambda
import com.google.android.gms.fitness.data.DataType
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.FastingApp
import goals.GoalProgress
import z8.d_2

class GoalUpdateCallback(private val stepGoal: Int, private val context: FastingApp,
                         private val heartGoal: Int,
                         private val onResult: StepGoalLambda) : ((Any?) -> Unit) {
    private val forceNotify = true

    override fun invoke(result: Any?) {
        var newStepGoal = -1
        var newHeartGoal = -1
        val list = result as List<d_2>
        for (fitDataPoint in list) {
            val name = fitDataPoint.I0().h
            if (name == DataType.P.h){
                newHeartGoal = fitDataPoint.I0().i.toInt()
            }else if (name == DataType.l.h) {
                newStepGoal = fitDataPoint.I0().i.toInt()
            }
        }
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
        if (!forceNotify || !same) {
            onResult.invoke(GoalProgress(newStepGoal, newHeartGoal), true)
        }
    }
}
