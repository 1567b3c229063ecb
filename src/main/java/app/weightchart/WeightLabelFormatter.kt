/*
 * Serves as the chart marker's label callback, passing context, label text and unit straight to
 * the presenter's unitHelper.f and returning its result unchanged.
 */
package app.weightchart

import android.content.Context
import app.model.ui.UnitSystem2

class WeightLabelFormatter(
    private val chartController: WeightChartPresenter
) : (Context, String, UnitSystem2) -> Any {
    override fun invoke(context: Context, labelValue: String, unitSystem: UnitSystem2): Any {
        return chartController.unitHelper.f(context, labelValue, unitSystem)
    }
}
