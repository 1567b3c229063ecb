package app.fasting

import androidx.lifecycle.MutableLiveData
import app.model.guide.CalorieItem
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/** View model of the goal question: the goal choices (read by index by the binding) and which one is chosen. */
class CalorieCalculateViewModel : BaseViewModel() {

    @JvmField
    val calculateList = MutableLiveData<List<CalorieItem>>()

    /** Marks the choice at [index] as the chosen one and the others not. */
    fun updateGoal(index: Int) {
        val items = calculateList.value ?: return
        items.forEachIndexed { position, item -> item.selected = position == index }
        calculateList.value = items
    }
}
