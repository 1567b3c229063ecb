package analytics

/** The pages the user went through to reach the current one, oldest first. */
class PageStack {
    var items: MutableList<EventKey> = ArrayList()

    override fun toString(): String = items.joinToString(",") { it.name }
}
