package calorie.report

import androidx.lifecycle.MutableLiveData
import app.model.food.FoodItem
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/**
 * The basic-info page's view model (BasicInfoActivity, reached from the health report): the report's rows, the BMI
 * card and the body figures that a CalorieReportViewModel builds when the page is made, under the name its list binds
 * (ActionBarListBinding reads [items]).
 */
class FoodListViewModel : BaseViewModel() {

    private val report = CalorieReportViewModel()

    @JvmField
    val items: MutableLiveData<List<FoodItem>> = report.itemsLiveData

    override fun onViewCreated() = report.onViewCreated()
}
