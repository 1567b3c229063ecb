package app.model

/** A page of the diary's foods (products) or eaten records (tasks), with the total count of rows. */
class DayResult {
    @JvmField
    var products: MutableList<Product>? = null

    @JvmField
    var tasks: ArrayList<Task>? = null

    @JvmField
    var goal: Int = 0
}
