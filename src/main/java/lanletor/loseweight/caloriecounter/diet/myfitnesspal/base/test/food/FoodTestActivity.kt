/*
 * Opens a food record's detail page from a list bound to CalorieViewModel. onCreate hands the
 * layout a ModelHolder whose click handler maps the clicked index to a record and launches
 * FoodDetailActivity with it.
 */
package lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.test.food

import android.os.Bundle
import android.view.View
import app.binding.TwoInputBinding
import app.model3.CalorieViewModel
import app.model3.ModelHolder
import app.model3.RecordData
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.FoodDetailActivity

class FoodTestActivity : BaseActivity<CalorieViewModel, TwoInputBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_food_test
    }

    override fun getViewModelClass(): Class<CalorieViewModel> {
        return CalorieViewModel::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val modelHolder =
            ModelHolder().apply {
                // i indexes into the current value of viewModel.records. If the view model, the
                // list value, the entry or the record's style title is null, the click does
                // nothing.
                clickHandler = { t: View, i: Int ->
                    val records = viewModel?.records?.value
                    records?.get(i)?.let { recordData: RecordData ->
                        val title: String = recordData.style?.title ?: return@let
                        // Only the record's position, weight and title carry over, while both
                        // positions are fixed at 0 and endTime is the click time. For example, a
                        // record at position 3 with weight 1.5 opens with index 3 and ratio 1.5.
                        FoodDetailActivity.Launcher.start(
                            this@FoodTestActivity,
                            FoodDetailActivity.FoodDetailParams(
                                index = recordData.position,
                                ratio = recordData.weight,
                                startPosition = 0,
                                endPosition = 0,
                                endTime = System.currentTimeMillis(),
                                label = title,
                            ),
                            requestCode = -1, query = "",
                        )
                    }
                }
            }
        setVariable(
            1, modelHolder
        )
    }
}
