/*
 * Reports the ruler's selected value to the listener. The value is read when run executes, not
 * when the runnable is built.
 */
package app.chart.ui

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.view.RulerView

class RulerScrollRunnable(
    private val callback: RulerView.ValueChangeListener,
    private val ruler: RulerView,
    private val animated: Boolean,
) : Runnable {
    override fun run() {
        callback.onValueChanged(ruler.selectedValue, animated)
    }
}
