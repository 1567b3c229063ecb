/*
 * Ignores both Float arguments and calls applyLabelMode(true) on the owner only when the Boolean
 * is true.
 */
package app.weightchart

class ChartSelectionReload(
    val owner: PickerDialogHelper
) : (Boolean, Float, Float) -> Unit {

    override fun invoke(
        p1: Boolean,
        p2: Float,
        p3: Float
    ) {
        if (p1) owner.applyLabelMode(true)
    }


}
