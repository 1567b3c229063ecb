package app.model.food

// One row of the calorie report: its kind, icon, title, figure with its unit, and what it means.
class FoodItem {
    var type = 0
    var icon = 0
    var title = ""
    var value = ""
    var detail = ""
    var subtitle = ""
}
