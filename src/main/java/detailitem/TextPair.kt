package detailitem

/** A nutrient row of the food detail list: its name, amount text, the serving's scale and its nested nutrients. */
class TextPair : DisplayItem(3) {
    @JvmField var label: String = ""
    @JvmField var text: String = ""
    var scale: Float = 1f
    var children: ArrayList<IndentedItem>? = ArrayList()
}
