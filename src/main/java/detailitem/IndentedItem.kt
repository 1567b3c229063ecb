package detailitem

import app.model.LayoutItem

/** A nested nutrient under a [TextPair], with its depth (0 to 2). */
class IndentedItem(val item: LayoutItem, val level: Int)
