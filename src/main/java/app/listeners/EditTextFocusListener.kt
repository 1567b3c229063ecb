/*
 * When an EditText gains focus and already holds text, this launches a coroutine on a new
 * MainScope with a job built from the activity and the field. Id 0 uses the food-editing
 * activity's job and any other id the sport activity's. The activity must be of the type its id
 * expects, or the cast throws.
 */
package app.listeners

import android.view.View
import android.widget.EditText
import app.coroutines.CoroutineUtils
import app.sport.ui.SelectAllJob
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.CreateModifyFoodActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.sports.CreateSportActivity
import kotlinx.coroutines.MainScope

class EditTextFocusListener(
    private val field: EditText?,
    private val activity: BaseActivity<*, *>,
    private val id: Int
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (id) {
            0 -> {
                val cmfa = activity as CreateModifyFoodActivity
                // Empty text skips the launch, and losing focus never launches.
                if (hasFocus && field?.text.toString().length > 0) {
                    CoroutineUtils.launch(MainScope(), null, SelectAllCoroutine(cmfa, field, null), 3)
                }
            }
            else -> {
                val csa = activity as CreateSportActivity
                if (hasFocus && field?.text.toString().length > 0) {
                    CoroutineUtils.launch(MainScope(), null, SelectAllJob(csa, field, null), 3)
                }
            }
        }
    }
}
