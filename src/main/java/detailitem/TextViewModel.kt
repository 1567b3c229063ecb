package detailitem

/** The food's note in the food detail list. */
class TextViewModel : DisplayItem(4) {
    @JvmField var text: String? = ""
}
