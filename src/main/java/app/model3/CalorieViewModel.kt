package app.model3

import androidx.lifecycle.MutableLiveData
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/**
 * The food test screen's model (base/test/food/FoodTestActivity, binding FoodSearchBinding5/TwoInputBinding):
 * its two inputs, the rows of foods shown and the result line.
 */
class CalorieViewModel : BaseViewModel() {
    @JvmField
    val firstText = MutableLiveData("")

    @JvmField
    val secondText = MutableLiveData("")

    @JvmField
    val items = MutableLiveData<List<RecordData>>()

    @JvmField
    val resultText = MutableLiveData("")

    // The activity reads the rows as records.
    val records: MutableLiveData<List<RecordData>>
        get() = items
}
