/*
 * Adapts the marker view's three-argument label lookup to a call on the binder's dataSource,
 * passing the context, string and unit through unchanged.
 */
package app.weightchart

import android.content.Context
import app.model.ui.UnitSystem2

class MarkerLabelFunction(
    val controller: WeightChartBinder
) : Function3<Context, String, UnitSystem2, Any?>{

    override fun invoke(
        context: Context,
        extra: String,
        unitSystem2: UnitSystem2
    ): Any? {
        return controller.dataSource.f(context,extra,unitSystem2)
    }

}
