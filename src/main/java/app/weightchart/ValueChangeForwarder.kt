/*
 * Relays a value from the marker view to the binder's onPointSelected, if one is set.
 */
package app.weightchart

class ValueChangeForwarder(
    val controller: WeightChartBinder
) : (Float) -> Unit{

    override fun invoke(
        value: Float
    ) {
        controller.onPointSelected?.invoke(value)
    }

}
