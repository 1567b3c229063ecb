package app.callback

import androidx.lifecycle.Observer

/** The step chart card's event on LiveEventBus: reloads the card's step data. */
class ChartEventObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        (target as ChartCardHolder).requestCalorieData()
    }
}
