package app.model.ui

/**
 * The diet type chosen in the questionnaire, with the shares (in percent) of the daily
 * calories that come from fat, protein and carbs, and its name (the string the diet type page titles its card with).
 */
enum class NutritionSummary(
    @JvmField val value: Int,
    val fatPercent: Int,
    val proteinPercent: Int,
    val carbPercent: Int,
    @JvmField val nameRes: Int
) {
    BALANCED(0, 30, 20, 50, 2131820866),
    LOW_CARBS(1, 40, 35, 25, 2131820869),
    KETO(2, 70, 25, 5, 2131820868),
    HIGH_PROTEIN(3, 30, 30, 40, 2131820867),
    LOW_FAT(4, 20, 20, 60, 2131820870),
    VEGETARIAN(5, 25, 20, 55, 2131820873),

    // No diet type chosen yet: the plan row hides its diet category.
    NONE(-1, 0, 0, 0, 0);

    val fatRatio: Int
        get() = fatPercent

    val proteinRatio: Int
        get() = proteinPercent

    val carbRatio: Int
        get() = carbPercent

    companion object {
        // The six diet presets in their order, as the dashboard and the budget page list them.
        @JvmField val LEVEL_1 = BALANCED
        @JvmField val LEVEL_2 = LOW_CARBS
        @JvmField val LEVEL_3 = KETO
        @JvmField val LEVEL_4 = HIGH_PROTEIN
        @JvmField val LEVEL_5 = LOW_FAT
        @JvmField val LEVEL_6 = VEGETARIAN

        @JvmStatic
        fun from(name: String?): NutritionSummary = values().firstOrNull { it.name == name } ?: BALANCED

        @JvmStatic
        fun labelRes(summary: NutritionSummary): Int = summary.nameRes

        @JvmStatic
        fun fromValue(value: Int): NutritionSummary = values().firstOrNull { it.value == value } ?: BALANCED
    }
}
