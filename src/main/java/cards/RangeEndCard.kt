package cards

/** The last of the Mine tab's day-data cards: the step card (view type 8 in MineViewModel's order). */
class RangeEndCard {
    val type = 8
}
