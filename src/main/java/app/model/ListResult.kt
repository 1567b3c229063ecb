package app.model

/** One page of sports: the total count and the page's items, as the sport loaders of app.model2 fill it. */
class ListResult {
    @JvmField
    var count: Int = 0

    @JvmField
    var items: ArrayList<Workout>? = null

    /** The page's recent sports (SessionRecord rows), when the page is of the recent list. */
    @JvmField
    var recentItems: ArrayList<*>? = null
}
