/*
 * Holds the views of the BMI card on MineFragment: the value and state texts, the BMIView gauge
 * and a cover shown when there is no data. The init block wires the edit icon and the input button
 * to two click dispatchers, told apart by codes 1 and 2.
 */
package app.callback

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.bmi.BMIView
import app.click.ClickDispatcher
import app.click.ClickDispatcher2

class BmiCard(view: View, fragment: MineFragment) : BaseFragment(view, fragment) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Each view is found by id on first access and then cached, so the card view must already hold
     * these ids when a property is first read.
     */
    val bmiValueText: AppCompatTextView by lazy { view.findViewById(R.id.tv_bmi_value) }
    val bmiStateText: AppCompatTextView by lazy { view.findViewById(R.id.tv_bmi_state) }
    val bmiView: BMIView by lazy { view.findViewById(R.id.bim_view) }
    val emptyCover: View by lazy { view.findViewById(R.id.ctl_empty_bmi_cover) }

    init {
        view.findViewById<View>(R.id.iv_bmi_edit).setOnClickListener(
            ClickDispatcher(this, 1)
        )
        view.findViewById<View>(R.id.tv_bt_input_bmi)
            .setOnClickListener(
                ClickDispatcher2(this, 2)
            )
    }

}
