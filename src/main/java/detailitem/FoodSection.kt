package detailitem

import app.chart.ui.PieSlice

/** The food detail's summary row: the serving, its calories and the pie of fat, protein and carbohydrate. */
class FoodSection : DisplayItem(1) {
    var title: String = ""
    var detail: String = ""
    var slices: ArrayList<PieSlice> = ArrayList()
    var calories: String = ""
    var bluePercent: String = ""
    var orangePercent: String = ""
    var redPercent: String = ""
    var checked: Boolean = false
}
