package detailitem

/** A row of the food detail list; its type picks the row's layout (1 summary, 2 header, 3 nutrient, 4 note, 5 space). */
open class DisplayItem(var type: Int = 0)
