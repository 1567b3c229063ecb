package detailitem

/** A section title in the food detail list. */
class HeaderItem : DisplayItem(2) {
    var text: String = ""
}
