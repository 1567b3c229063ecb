package app.listeners

import app.prefs.AppSettings
import app.prefs.StartWeightSuspend
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.MainActivity

class SliderChangeAction(private val activity: MainActivity,private val dataSource: AppSettings) : (Float) -> Unit {
    override fun invoke(value: Float) {
        StartWeightSuspend.getInstance(activity).addOrUpdateUserWeight(value,dataSource.getAllWeightModels(),false)
    }

}
