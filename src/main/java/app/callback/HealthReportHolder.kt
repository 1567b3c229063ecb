/*
 * Holds the health report row on the mine page: it passes the row view and fragment to
 * BaseFragment and attaches a click listener to that row.
 */
package app.callback

import android.view.View
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment

class HealthReportHolder(itemView: View, fragment: MineFragment): BaseFragment(itemView, fragment) {
    init {
        itemView.findViewById<View>(R.id.ll_health_report).setOnClickListener {
        }
    }
}
