/*
 * Overrides members of g_2 for chart display: f puts a string into the unit's label resource and p
 * maps a kilogram value for display, while b, c and e are left empty.
 */
package app.weightchart

import android.content.Context
import app.model.ui.UnitSystem
import app.util2.WeightUnits
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

class ChartDataSource : androidx.datastore.preferences.protobuf.g_2() {

    override fun b() {
    }

    override fun c() {
    }

    override fun e() {
    }

    /**
     * Any unit other than IMPERIAL falls through to daily_record_74.
     */
    override fun f(context: Context, s: String, unit: UnitSystem): String = if (unit == UnitSystem.IMPERIAL)
        context.getString(R.string.daily_record_72, s)
    else
        context.getString(R.string.daily_record_74, s)

    // Values of 250 and above map to a fixed 551.1
    override fun p(f: Float): Float = if (f >= 250f)
        551.1f
    else
        WeightUnits.kgToPounds(0, f.toDouble()).toFloat()
}
