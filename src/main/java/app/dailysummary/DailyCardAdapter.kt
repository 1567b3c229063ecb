package app.dailysummary

import app.listeners.HomeDailyFragment
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel

/** The cards of the home day summary, shown by [fragment]. */
class DailyCardAdapter(val fragment: HomeDailyFragment) {

    /** A card's model; [viewType] tells the card (1 calories, 3 water, 4 weight, 5 summary, 6 budget). */
    open class ItemHolder : BaseViewModel() {
        @JvmField
        var viewType: Int = 0
    }
}
