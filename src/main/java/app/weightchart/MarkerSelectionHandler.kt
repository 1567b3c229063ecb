/*
 * Marker selection callback for WeightMarkerView; it keeps the binder reference but never uses it.
 */
package app.weightchart

class MarkerSelectionHandler(
    val controller: WeightChartBinder
) : (String, Float) -> Unit{

    // 只接收回调，不做处理
    override fun invoke(
        p1: String,
        p2: Float
    ) {
    }

}
