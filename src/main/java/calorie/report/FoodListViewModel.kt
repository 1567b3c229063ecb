package calorie.report

import androidx.lifecycle.MutableLiveData
import app.model.food.FoodItem
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/**
 * The basic-info page's view model (BasicInfoActivity, reached from the health report): the rows its list binds
 * (ActionBarListBinding reads [items]). No code of the first commit names the rows it posts, so it posts none.
 */
class FoodListViewModel : BaseViewModel() {

    @JvmField
    val items = MutableLiveData<List<FoodItem>>()
}
