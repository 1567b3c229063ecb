/*
 * Holds the water card's chart and empty-state views, both found by id on first access. At
 * construction it wires two clicks: the whole card layout goes to a DispatchingClickListener with
 * code 4, and the start button to ClickDispatcher3 with code 5.
 */
package app.callback

import android.view.View
import app.ui.callback.DispatchingClickListener
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.water.WaterChartView
import app.click.ClickDispatcher3

class WaterCard(view: View, fragment: MineFragment) : BaseFragment(view, fragment) {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Reading either view before the card view holds these ids fails at first access.
     */
    val waterChart: WaterChartView by lazy { view.findViewById(R.id.water_chart) }
    val waterEmptyView: View by lazy { view.findViewById(R.id.water_empty_view) }

    init {
        view.findViewById<View>(R.id.water_mcv_layout)
            .setOnClickListener(DispatchingClickListener(this, 4))
        view.findViewById<View>(R.id.tv_bt_water_start)
            .setOnClickListener(
                ClickDispatcher3(this, 5)
            )
    }

}
