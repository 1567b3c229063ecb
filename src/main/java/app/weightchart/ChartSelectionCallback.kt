/*
 * Passes the Boolean to the optional callback and, when it is true, calls applyLabelMode(true) on
 * the owner.
 */
package app.weightchart

class ChartSelectionCallback(
    val callback: ((Boolean) -> Unit)?,
    val owner: PickerDialogHelper
) : (Boolean, Float, Float) -> Unit {

    override fun invoke(p1: Boolean, p2: Float, p3: Float) {
        callback?.invoke(p1)
        if (p1) owner.applyLabelMode(true)
    }
}
