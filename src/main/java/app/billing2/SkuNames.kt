/*
 * Fixed product ids for the premium levels, split into the subscription list and the one-time
 * list, with a lookup from a level number to its id.
 */
package app.billing2

/**
 * The product ids of the premium levels. Levels 10 and 11 are one-time (in-app) products, the others
 * subscriptions; [name] gives the id of a level.
 */
object SkuNames {
    const val LEVEL_1_SKU = "level_1"
    const val LEVEL_1_SKU_ALT = "level_1_alt"
    const val LEVEL_2_SKU = "level_2"
    const val LEVEL_3_SKU = "level_3"
    const val LEVEL_4_SKU = "level_4"
    const val LEVEL_4_SKU_ALT = "level_4_alt"
    const val LEVEL_5_SKU = "level_5"
    const val LEVEL_6_SKU = "level_6"
    const val LEVEL_7_SKU = "level_7"
    const val LEVEL_10_SKU = "level_10"
    const val LEVEL_11_SKU = "level_11"
    const val LEVEL_12_SKU = "level_12"

    /**
     * Ten ids, including both alternate ids, which name() never returns.
     */
    val subSkus = arrayListOf(
        LEVEL_1_SKU, LEVEL_1_SKU_ALT, LEVEL_2_SKU, LEVEL_3_SKU, LEVEL_4_SKU, LEVEL_4_SKU_ALT,
        LEVEL_5_SKU, LEVEL_6_SKU, LEVEL_7_SKU, LEVEL_12_SKU
    )

    val inAppSkus = arrayListOf(LEVEL_10_SKU, LEVEL_11_SKU)

    /**
     * Any number without a branch gives an empty string, for example 8, 9, 0 or a negative level,
     * so callers get "" rather than an exception.
     */
    fun name(kind: Int): String = when (kind) {
        1 -> LEVEL_1_SKU
        2 -> LEVEL_2_SKU
        3 -> LEVEL_3_SKU
        4 -> LEVEL_4_SKU
        5 -> LEVEL_5_SKU
        6 -> LEVEL_6_SKU
        7 -> LEVEL_7_SKU
        10 -> LEVEL_10_SKU
        11 -> LEVEL_11_SKU
        12 -> LEVEL_12_SKU
        else -> ""
    }

    fun getSku(kind: Int): String = name(kind)
}

/**
 * A second name for the same object; both names reach the same constants.
 */
typealias SkuLists = SkuNames
