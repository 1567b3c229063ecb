package calorie.report

import androidx.lifecycle.MutableLiveData
import app.model.food.FoodItem

/**
 * The basic-info page's view model (BasicInfoActivity, reached from the health report): the report's rows, the BMI
 * card and the body figures that CalorieReportViewModel builds when the page is made, under the name its list binds
 * (ActionBarListBinding reads [items]).
 */
class FoodListViewModel : CalorieReportViewModel() {

    @JvmField
    val items: MutableLiveData<List<FoodItem>> = itemsLiveData
}
