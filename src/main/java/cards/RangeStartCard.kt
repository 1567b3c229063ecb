package cards

/**
 * The first of the Mine tab's day-data cards: the weight card (view type 1 in MineViewModel's order). MineFragment
 * refreshes the rows from this card to [RangeEndCard].
 */
class RangeStartCard {
    val type = 1
}
