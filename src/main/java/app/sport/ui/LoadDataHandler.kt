package app.sport.ui

import app.coroutines.CoroutineUtils
import app.tasks.Dispatchers
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity

class LoadDataHandler(private val activity: CreateSportActivity) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            val h = activity
            h.clearEditTexts()
            CoroutineUtils.launch(Dispatchers.mainScope()) { h.loadSportData() }
        }
    }
}
