package app.model

/** One page of sports: the total count and the page's items, as the sport loaders of app.model2 fill it. */
class ListResult {
    @JvmField
    var count: Int = 0

    @JvmField
    var items: ArrayList<Workout>? = null
}
