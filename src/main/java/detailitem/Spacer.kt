package detailitem

/** The empty space that ends the food detail list. */
class Spacer : DisplayItem(5)
