/*
 * Metric or imperial units keyed by a stored int; code, id, unitId and indicatorCode all return
 * that same int.
 */
package app.model.ui

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R

enum class UnitSystem2(@JvmField val value: Int) {
    METRIC(0),
    IMPERIAL(1);

    val code: Int
        get() = value

    val id: Int
        get() = value

    val unitId: Int
        get() = value

    val indicatorCode: Int
        get() = value

    // The unit's name, as the unit setting row shows it.
    val labelRes: Int
        get() = if (this == IMPERIAL) R.string.unit_imperial else R.string.unit_metric

    companion object {
        @JvmField val KG = METRIC
        @JvmField val LB = IMPERIAL
        @JvmField val FIRST = METRIC
        @JvmField val SECOND = IMPERIAL
        @JvmField val PRIMARY = METRIC
        @JvmField val SECONDARY = IMPERIAL
        @JvmField val SI = METRIC
        @JvmField val Metric = METRIC

        /**
         * Only 1 gives IMPERIAL; any other value falls back to METRIC, so 0, 2 or -1 all give
         * METRIC, and fromCode and fromIndex follow the same rule.
         */
        @JvmStatic
        fun fromValue(value: Int): UnitSystem2 = if (value == IMPERIAL.value) IMPERIAL else METRIC

        @JvmStatic
        fun fromCode(code: Int): UnitSystem2 = fromValue(code)

        @JvmStatic
        fun fromIndex(index: Int): UnitSystem2 = fromValue(index)
    }
}
